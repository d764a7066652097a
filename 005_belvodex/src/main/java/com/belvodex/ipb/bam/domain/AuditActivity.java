/*
 * Activity subclass that carries typed audit parameters in four maps (string, integer, date and
 * boolean), each keyed by parameter name. All four maps use the same AuditActivityParam table,
 * joined on Activity_ID and keyed by paramName, and each map writes its own value column. That
 * shared key column is why one parameter name should be used in only one map. The maps load
 * eagerly with the activity, and Hibernate's DELETE_ORPHAN removes rows for entries dropped from a
 * map. Getters create an empty HashMap on first use, so callers can put values without null
 * checks.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.MapKeyColumn;

import org.hibernate.annotations.Cascade;

/**
 * Activity intended to be used for configurable user activity audit.
 * Use field attribute's name as paramName to avoid clash of names from different field types.
 */
@Entity
@CanExtend
@CanInvoke
public class AuditActivity extends Activity {

    private static final long serialVersionUID = 1L;

    /**
     * Map for String attributes
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @JoinTable(name = "AuditActivityParam", joinColumns = @JoinColumn(name = "Activity_ID"))
    @Column(name = "stringValue")
    @org.hibernate.annotations.ForeignKey(name = "FK_AuditActivity_AuditParam")
    @MapKeyColumn(name = "paramName")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
    private Map<String, String> stringValues;

    /**
     * Map with Integer attributes
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @JoinTable(name = "AuditActivityParam", joinColumns = @JoinColumn(name = "Activity_ID"))
    @Column(name = "intValue")
    @org.hibernate.annotations.ForeignKey(name = "FK_AuditActivity_AuditParam")
    @MapKeyColumn(name = "paramName")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
    private Map<String, Integer> intValues;

    /**
     * Map with Date attributes
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @JoinTable(name = "AuditActivityParam", joinColumns = @JoinColumn(name = "Activity_ID"))
    @Column(name = "dateValue")
    @org.hibernate.annotations.ForeignKey(name = "FK_AuditActivity_AuditParam")
    @MapKeyColumn(name = "paramName")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
    private Map<String, Date> dateValues;

    /**
     * Map with Boolean attributes
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @JoinTable(name = "AuditActivityParam", joinColumns = @JoinColumn(name = "Activity_ID"))
    @Column(name = "booleanValue")
    @org.hibernate.annotations.ForeignKey(name = "FK_AuditActivity_AuditParam")
    @MapKeyColumn(name = "paramName")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
    private Map<String, Boolean> booleanValues;

    /**
     * Returns the field's own map, not a copy, so entries put into it are saved with the activity.
     * Creating it lazily gives a new activity an empty map instead of null.
     */
    public Map<String, String> getStringValues() {
        if (stringValues == null) {
            stringValues = new HashMap<String, String>();
        }
        return stringValues;
    }

    /**
     * Replaces the whole map. Passing null makes the next getStringValues call start a fresh empty
     * map.
     */
    public void setStringValues(Map<String, String> stringValues) {
        this.stringValues = stringValues;
    }

    /**
     * Same lazy creation as getStringValues, for integer parameters in the intValue column.
     */
    public Map<String, Integer> getIntValues() {
        if (intValues == null) {
            intValues = new HashMap<String, Integer>();
        }
        return intValues;
    }

    public void setIntValues(Map<String, Integer> intValues) {
        this.intValues = intValues;
    }

    /**
     * Same lazy creation, for date parameters in the dateValue column.
     */
    public Map<String, Date> getDateValues() {
        if (dateValues == null) {
            dateValues = new HashMap<String, Date>();
        }
        return dateValues;
    }

    public void setDateValues(Map<String, Date> dateValues) {
        this.dateValues = dateValues;
    }

    /**
     * Same lazy creation, for boolean parameters in the booleanValue column.
     */
    public Map<String, Boolean> getBooleanValues() {
        if (booleanValues == null) {
            booleanValues = new HashMap<String, Boolean>();
        }
        return booleanValues;
    }

    /**
     * Replacing the map drops the old entries, and DELETE_ORPHAN removes their rows on the next
     * save.
     */
    public void setBooleanValues(Map<String, Boolean> booleanValues) {
        this.booleanValues = booleanValues;
    }
}
