package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * A dimension of a package definition.
 */
@CanInvoke
public class DimensionDefinition extends BaseEntity {

	private static final long serialVersionUID = 1L;
}
