// Replacement (stand-in) for the outside EIS work type com.belvodex.eis.work.dto.BusinessEvent, which no registry
// serves: only the members the project calls.
package com.belvodex.eis.work.dto;

/**
 * An event of a business process: the business context it happened in and the security context it ran under.
 */
public interface BusinessEvent {

    BusinessContext getBusinessContext();

    SecurityContext getSecurityContext();
}
