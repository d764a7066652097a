package com.belvodex.ipb.components.plugin.packaging;

import com.belvodex.ipb.base.annotations.CanExtend;

/**
 * Base implementation for {@link PackagingPlugin}
 * 
 * @see PredicateFactory
 * @see FormatConfiguration
 */
@CanExtend
public abstract class BasePackagingPlugin implements PackagingPlugin{

	/**
	 * Returns null unless a subclass overrides it, so callers of either getter must allow for
	 * null.
	 */
	@Override
	public PredicateFactory getPredicateFactory() {
		return null;
	}

	/**
	 * Returns null unless overridden.
	 */
	@Override
	public FormatConfiguration getFormatConfiguration() {
		return null;
	}
	
}
