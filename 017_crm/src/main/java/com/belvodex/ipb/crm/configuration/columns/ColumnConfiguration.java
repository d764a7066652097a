/*
 * Describes one column of a table and whether it is hidden, as an entity that JAXB maps to and
 * from an XML column element through its fields directly. ColumnConfigurationService lists and
 * saves these per configuration name and answers hidden checks by table and column.
 */
package com.belvodex.ipb.crm.configuration.columns;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "column")
@XmlType(name = "")
@XmlAccessorType(XmlAccessType.FIELD)
@CanInvoke
@CanExtend
public class ColumnConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String columnName;
    private String tableName;
    /**
     * A Boolean wrapper, so it may be null as well as true or false.
     */
    private Boolean hidden;

    public ColumnConfiguration() {

    }

    /**
     * Copies only the three fields declared here, so the copy shares the same String and Boolean
     * values. The argument must not be null.
     */
    public ColumnConfiguration(ColumnConfiguration column) {
        this.columnName = column.columnName;
        this.tableName = column.tableName;
        this.hidden = column.hidden;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

}
