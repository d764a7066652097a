package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.context.ApplicationEvent;

/**
 * Published when the local id of an entity of the given schema changes from oldId to newId.
 */
@CanInvoke
public class LocalIdChangedEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    private final Long oldId;

    private final Long newId;

    private final String schemaName;

    public LocalIdChangedEvent(Object source, Long oldId, Long newId, String schemaName) {
        super(source);
        this.oldId = oldId;
        this.newId = newId;
        this.schemaName = schemaName;
    }

    public Long getOldId() {
        return oldId;
    }

    public Long getNewId() {
        return newId;
    }

    public String getSchemaName() {
        return schemaName;
    }
}
