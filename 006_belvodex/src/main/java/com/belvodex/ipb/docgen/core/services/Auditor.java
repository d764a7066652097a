package com.belvodex.ipb.docgen.core.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.Messenger;

/**
 * Auditor facility.
 * 
 * @deprecated
 */
@Internal
@Deprecated
public interface Auditor extends Messenger {

}
