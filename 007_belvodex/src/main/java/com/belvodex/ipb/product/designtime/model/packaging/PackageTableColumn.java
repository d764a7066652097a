package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.DataType;
import com.belvodex.ipb.product.designtime.model.Identifiable;

import java.io.Serializable;

@CanInvoke
public interface PackageTableColumn extends Identifiable, Serializable {

    /**
     * A free string, separate from getDataType, which returns a DataType.
     */
    String getType();

    void setType(String type);

    String getLabel();

    void setLabel(String label);

    /**
     * Each column carries its own expression alongside its type and data type.
     */
    String getExpression();

    void setExpression(String expression);

    DataType getDataType();

    void setDataType(DataType dataType);
}
