package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Basic serializable view-model context class
 */
@CanExtend
@CanInvoke
public interface ViewModelContext {

}
