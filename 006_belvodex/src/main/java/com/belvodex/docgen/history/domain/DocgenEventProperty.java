/*
 * One name/value pair of a DocgenEventEntity, stored as its own row. The parent's properties
 * mapping writes the parentEvent_id link, and the unique constraint allows each name only once for
 * each parent.
 */
package com.belvodex.docgen.history.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Internal
@Entity
@Table(name = "EPB_OP_DOCGEN_EVENT_PROP",
		uniqueConstraints = @UniqueConstraint(columnNames = {"parentEvent_id", "propName"}))
public class DocgenEventProperty extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	// Matches the join column of DocgenEventEntity.properties and the unique constraint above.
	public static final String FK_COL_NAME = "parentEvent_id";

	// Also the map key in DocgenEventEntity.properties; never null.
	@Column(nullable = false, length = 50)
	private String propName;
	
	@Column(length = 255)
	private String propValue;

	public DocgenEventProperty() {
	}
	
	public DocgenEventProperty(String propName, String propValue) {
	    this.propName = propName;
	    this.propValue = propValue;
    }

	public String getPropName() {
		return propName;
	}

	public String getPropValue() {
		return propValue;
	}
}
