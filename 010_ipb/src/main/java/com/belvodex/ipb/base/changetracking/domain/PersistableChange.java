package com.belvodex.ipb.base.changetracking.domain;

import com.belvodex.ipb.aspects.changetracking.ChangeKind;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * Represents the change that was done in one or many parts of the object
 * aggregate.
 * 
 * Each change of object aggregate has the following columns, which identify each of the objects in the aggregate:
 * rootRefId - Refid of the object aggregate, whose part was modified
 * <p>
 * ownerRefId - Refid of the object, whose property was modified
 */

@Entity
@CanInvoke
public class PersistableChange extends BaseEntity {
	
	/**
	 * JPA optimistic-lock counter, managed by the provider and not by the setters here. Saving a
	 * stale copy of the same row fails.
	 */
	@Version
	private int version;
	
	private Long rootRefId;//set when created
	
	/**
	 * Version number of the root object with which the change has occurred.
	 * Changes done in different versions of the same object differ in this number.
	 * value is set by aspect.
	 */
	private int rootVersionNo;
	
	/**
	 * Pending version number of the root object with which the change has occurred.
	 * Changes done in different versions of the same object differ in this number.
	 * value is set by aspect.
	 */
	private int rootPendingVersionNo;	
	
	/**
	 * Refid of the object whose property changed, which may be a member inside the aggregate
	 * rather than the root.
	 */
	private Long ownerRefId;
	
	/**
	 * Version number of the owner object when the change occurred. Like the other version numbers
	 * it is a primitive, so it reads 0 when never set.
	 */
	private int ownerVersionNo;
	
	/**
	 * Pending version number of the owner object with which the change has occurred.
	 * value is set by aspect.
	 */
	private int ownerPendingVersionNo;
	
	public int getOwnerPendingVersionNo() {
		return ownerPendingVersionNo;
	}

	public void setOwnerPendingVersionNo(int ownerPendingVersionNo) {
		this.ownerPendingVersionNo = ownerPendingVersionNo;
	}

	public int getOwnerVersionNo() {
		return ownerVersionNo;
	}

	public void setOwnerVersionNo(int ownerVersionNo) {
		this.ownerVersionNo = ownerVersionNo;
	}

	public int getRootPendingVersionNo() {
		return rootPendingVersionNo;
	}

	public void setRootPendingVersionNo(int rootPendingVersionNo) {
		this.rootPendingVersionNo = rootPendingVersionNo;
	}

	public int getRootVersionNo() {
		return rootVersionNo;
	}

	public void setRootVersionNo(int rootVersionNo) {
		this.rootVersionNo = rootVersionNo;
	}

	/**
	 * Name of the modified property on the owner object.
	 */
	private String propertyName;
	
	private String entityType; 
	
	private String propertyType;//type of property of collection in which changed member is retained	
	
	/**
	 * Old and new values are kept as strings, whatever the property's type.
	 */
	private String oldValueString;
	
	private String newValueString;
	
	private String xPath;//set when created
	
	private String queryXPath;//set when created
	
	/**
	 * Stays -1 unless setIndex is called, which marks a change with no list position.
	 */
	@Column(name="indexx")
	private int index = -1;
	
	/**
	 * Key of the collection entry.
	 * For map collections key and value are separate properties of one row.
	 * value is set by aspect.
	 */
	@Column(name="mapkey")
	private String key;
	
	/**
	 * oid of collection entry
	 */
	private String listElementOid;
	
	
	/**
	 * Key by which related changes are associated with each other,
	 * e.g. a removed and an added collection entry.
	 * value is set by aspect.
	 */
	private String associatedKey;
	
	/**
	 * User by whom change was done.
	 * Value is set by aspect.
	 */
	private String currentUser;
	
	/**
	 * Kind of the change.
	 */
	@Enumerated(EnumType.STRING)
	private ChangeKind changeKind;

	/**
	 * Stored with both date and time, not the date alone.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date timestamp;

	/**
	 * Points to data in other system where old value can be placed.
	 * value is set by aspect
	 */
	private String bookmark;
	
	/**
	 * Timestamp of the bookmarked value.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date bookmarkTimestamp;
	
	/**
	 * Exposes the currentUser field under the name user.
	 */
	public String getUser() {
		return currentUser;
	}

	public void setUser(String user) {
		this.currentUser = user;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public ChangeKind getChangeKind() {
		return changeKind;
	}

	public void setChangeKind(ChangeKind changeKind) {
		this.changeKind = changeKind;
	}


	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public String getAssociatedKey() {
		return associatedKey;
	}

	public void setAssociatedKey(String associatedKey) {
		this.associatedKey = associatedKey;
	}

	public Long getOwnerRefId() {
		return ownerRefId;
	}

	public void setOwnerRefId(Long ownerRefId) {
		this.ownerRefId = ownerRefId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Long getRootRefId() {
		return rootRefId;
	}

	public void setRootRefId(Long rootRefId) {
		this.rootRefId = rootRefId;
	}

	public String getXPath() {
		return xPath;
	}

	public void setXPath(String path) {
		this.xPath = path;
	}

	public String getQueryXPath() {
		return queryXPath;
	}

	public void setQueryXPath(String queryXPath) {
		this.queryXPath = queryXPath;
	}
	
	public void setTimestamp(Date date) {
		this.timestamp = date;
	}
	
	public Date getTimestamp() {
		return this.timestamp;
	}

	public void setBookmark(String bookmark) {
		this.bookmark = bookmark;		
	}

	public String getBookmark() {
		return bookmark;
	}

	public void setBookmarkTimestamp(Date timestamp) {
		this.bookmarkTimestamp = timestamp;		
	}
	
	public Date getBookmarkTimestamp() {
		return this.bookmarkTimestamp;
	}
	
	public void setOldValueString(String value) {
		this.oldValueString = value;
	}
	
	public String getOldValueString() {
		return oldValueString;
	}
	
	public void setNewValueString(String value) {
		this.newValueString = value;
	}
	
	public String getNewValueString() {
		return newValueString;
	}
	
	public void setIndex(int idx) {
		this.index = idx; 
	}
	
	public int getIndex() {
		return index;
	}

	public String getListElementOid() {
		return listElementOid;
	}

	public void setListElementOid(String listElementOid) {
		this.listElementOid = listElementOid;
	}
}
