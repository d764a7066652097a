/*
 * Before the parent resolves a message, fills in the task details URL on an ActivityInfo first
 * argument that navigates to a task, using the configured navigation service. The parent's
 * expressions and WorkTaskNavigationFormater then read that URL from the activity.
 */
package com.belvodex.ipb.bam.messages;

import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.ui.BamTaskNavigationService;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Locale;

import org.springframework.util.ObjectUtils;

/**
 * Like {@link BamMessageSource BamMessageSource} expects that message template contains task navigation reference or somethig like that.
 *
 * @see BamMessageSource
 */
@CanInvoke
@CanExtend
public class TaskBamMessageSource extends BamMessageSource {

	private BamTaskNavigationService taskNavigationService;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getMessageInternal(String code, Object[] args, Locale locale) {
		if (!ObjectUtils.isEmpty(args) && args[0] instanceof ActivityInfo) {
			// Called only for its side effect on the activity. The returned value is ignored.
			getEvaluationContext((ActivityInfo) args[0]);
		}
		return super.getMessageInternal(code, args, locale);
	}

	@Override
	protected Object getEvaluationContext(ActivityInfo activity) {

		// Without a service, or for an activity that does not navigate to a task, the URL is left
		// as it was.
		if (this.taskNavigationService != null && activity.isNavigatesToTask()) {
			activity.setTaskDetailsUrl(this.taskNavigationService.getTaskDetailsUrl(activity.getTaskNavigationRef()));
		}
		return activity;
	}


	public void setTaskNavigationService(BamTaskNavigationService taskNavigationService) {
		this.taskNavigationService = taskNavigationService;
	}
}
