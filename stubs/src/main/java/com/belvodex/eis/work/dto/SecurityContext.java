// Replacement (stand-in) for the outside EIS work type com.belvodex.eis.work.dto.SecurityContext, which no registry
// serves: only the members the project calls (none beyond the constructor).
package com.belvodex.eis.work.dto;

import java.io.Serializable;

/**
 * The security context an event ran under.
 */
public class SecurityContext implements Serializable {

    private static final long serialVersionUID = 1L;
}
