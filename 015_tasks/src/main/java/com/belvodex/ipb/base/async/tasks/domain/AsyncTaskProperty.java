/*
 * A JPA entity for one stored task property: a name and a text, number or date value, with its id
 * taken from BaseEntity.
 */
package com.belvodex.ipb.base.async.tasks.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A named property of an {@link AsyncTask}. ASYNCTASK_ID is the owning task's id, written through
 * the task's properties map and read here by the queue queries.
 */
@Entity
@CanInvoke
public class AsyncTaskProperty extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Text values may be up to 2000 characters long.
     */
    @Column(length = 2000)
    private String txtValue;

    private BigDecimal numericValue;

    private Date dateValue;

    @Column(name = "ASYNCTASK_ID", insertable = false, updatable = false)
    private Long ASYNCTASK_ID;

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
