package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Collection;

/**
 * Nodes that search matches against by keyword.
 */
@Internal
public interface Searchable {

	/**
	 * Returns keywords for search locating.
	 * 
	 * @return Keywords for search locating.
	 */
	public Collection<String> getKeywords();

}
