// Replacement (stand-in) for the outside EIS work type com.belvodex.eis.work.dto.BusinessContext, which no registry
// serves: only the members the project calls.
package com.belvodex.eis.work.dto;

import java.io.Serializable;

/**
 * The business context of an event: a reference to the entity the event is about.
 */
public class BusinessContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object entityRef;

    public Object getEntityRef() {
        return entityRef;
    }

    public void setEntityRef(Object entityRef) {
        this.entityRef = entityRef;
    }
}
