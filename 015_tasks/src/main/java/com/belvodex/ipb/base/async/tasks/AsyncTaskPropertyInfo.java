/*
 * A serializable holder for one task property as adaptors see it inside AsyncTaskInfo's properties
 * map. It carries the same name and values as the stored AsyncTaskProperty, without the owning
 * task's id.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A named task property holding a text, a number or a date value.
 */
@CanInvoke
public class AsyncTaskPropertyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Which of the three value fields is filled is not checked; any number of them, none included,
     * may hold a value.
     */
    private String txtValue;

    private BigDecimal numericValue;

    private Date dateValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTxtValue() {
        return txtValue;
    }

    public void setTxtValue(String txtValue) {
        this.txtValue = txtValue;
    }

    public BigDecimal getNumericValue() {
        return numericValue;
    }

    public void setNumericValue(BigDecimal numericValue) {
        this.numericValue = numericValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

}
