/*
 * Holds one package table column, with type, label, expression and data type each null until set,
 * and a random UUID fixed at construction.
 */
package com.belvodex.ipb.product.designtime.model.mock.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.DataType;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;

@Internal
public class MockPackageTableColumn implements PackageTableColumn {
    private static final long serialVersionUID = 1L;

    /**
     * Each column draws its own UUID from the UUIDGenerator singleton; only a getter exposes it.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String type;
    private String label;
    private String expression;
    /**
     * Null until setDataType is called; nothing here derives it from type.
     */
    private DataType dataType;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public DataType getDataType() {
        return dataType;
    }

    @Override
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }
}
