/*
 * Persistent component info with no fields of its own beyond embedded instance metadata and
 * generic spare slots: two each of string, date, integer and decimal. The metadata getter creates
 * an empty instance on first read, so callers of the ComponentInfo contract never receive null
 * from it.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;

@Entity
@CanInvoke
public class ExtensionEntity extends BaseEntity implements ComponentInfo {
	
	public static final String FK_NAME = "ExtensionEntity_ID";

	private static final long serialVersionUID = -4642400571576172787L;

	/**
	 * Embedded, so the metadata's fields are mapped into this entity's own table rather than a
	 * separate one.
	 */
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;
	
	// we support at most 2 extra values
	private String extraString1;
	private String extraString2;
	
	private Date extraDate1;
	private Date extraDate2;
	
	private Integer extraInt1;
	private Integer extraInt2;
	
	/**
	 * Precision 6 with scale 4 leaves two digits before the point: 12.3456 fits, while 123.5 needs
	 * seven digits and exceeds the column.
	 */
	@Column(precision=6, scale=4)
	private BigDecimal extraDecimal1;
	
	@Column(precision=6, scale=4)
	private BigDecimal extraDecimal2;

	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		// Lazy default: a null passed to setInstanceMetadata is replaced by a new empty metadata
		// object on the next read.
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}

	public String getExtraString1() {
		return extraString1;
	}

	public void setExtraString1(String extraString1) {
		this.extraString1 = extraString1;
	}

	public String getExtraString2() {
		return extraString2;
	}

	public void setExtraString2(String extraString2) {
		this.extraString2 = extraString2;
	}

	public Date getExtraDate1() {
		return extraDate1;
	}

	public void setExtraDate1(Date extraDate1) {
		this.extraDate1 = extraDate1;
	}

	public Date getExtraDate2() {
		return extraDate2;
	}

	public void setExtraDate2(Date extraDate2) {
		this.extraDate2 = extraDate2;
	}

	public Integer getExtraInt1() {
		return extraInt1;
	}

	public void setExtraInt1(Integer extraInt1) {
		this.extraInt1 = extraInt1;
	}

	public Integer getExtraInt2() {
		return extraInt2;
	}

	public void setExtraInt2(Integer extraInt2) {
		this.extraInt2 = extraInt2;
	}

	public BigDecimal getExtraDecimal1() {
		return extraDecimal1;
	}

	public void setExtraDecimal1(BigDecimal extraDecimal1) {
		this.extraDecimal1 = extraDecimal1;
	}

	public BigDecimal getExtraDecimal2() {
		return extraDecimal2;
	}

	public void setExtraDecimal2(BigDecimal extraDecimal2) {
		this.extraDecimal2 = extraDecimal2;
	}

}
