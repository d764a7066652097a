package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * An attribute shown by a component reference of a detail view tab.
 */
@CanInvoke
public class DetailViewAttributeReference extends BaseEntity {

	private static final long serialVersionUID = 1L;
}
