package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * An entry of a workspace banner.
 */
@CanInvoke
public class BannerConfigurationEntry extends BaseEntity {

	private static final long serialVersionUID = 1L;
}
