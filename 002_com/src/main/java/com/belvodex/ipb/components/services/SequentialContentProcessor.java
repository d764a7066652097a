package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataGatherContext;

/**
 * Hook that post-processes a data gather context; process says when it runs.
 */
@Internal
public interface SequentialContentProcessor {
	
	/**
	 * Process additional logic to DTO tree.
	 * This method is called right after initialization of the structure and before markers/credentials security.
	 * @param content data gather context to be processed
	 */
	void process(final DataGatherContext content);
}
