package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * A tab of the detail view of an entity configuration.
 */
@CanInvoke
public class DetailViewTab extends BaseEntity {

	private static final long serialVersionUID = 1L;
}
