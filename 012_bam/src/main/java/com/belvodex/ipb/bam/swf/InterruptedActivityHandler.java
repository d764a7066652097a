package com.belvodex.ipb.bam.swf;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

/**
 * Simple interface to process activities that were in unfinished state at the
 * time flow was ended
 * 
 */
@CanInvoke
@CanExtend
public interface InterruptedActivityHandler {
	/**
	 * Receives non-finalized activities and finalizes them accordingly
	 */
	public void interruptActivity(Collection<Activity> activities);
}
