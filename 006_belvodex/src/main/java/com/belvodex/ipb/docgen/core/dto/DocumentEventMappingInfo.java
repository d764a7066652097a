/*
 * Holds the row id, the id of the parent package and the name of the event that triggers that
 * package, all set once by the constructor. There are no setters, so an instance cannot change
 * after construction.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * An event that triggers a stored package.
 */
@CanInvoke
public class DocumentEventMappingInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentPackageId;
    private String eventName;

    public DocumentEventMappingInfo(Long id, Long parentPackageId, String eventName) {
        this.id = id;
        this.parentPackageId = parentPackageId;
        this.eventName = eventName;
    }

    public Long getId() {
        return id;
    }

    public Long getParentPackageId() {
        return parentPackageId;
    }

    public String getEventName() {
        return eventName;
    }

}
