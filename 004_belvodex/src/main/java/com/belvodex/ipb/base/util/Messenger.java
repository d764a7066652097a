package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A sink for the progress and error messages of a service (see {@link LogMessenger}).
 */
@CanInvoke
@CanExtend
public interface Messenger {

}
