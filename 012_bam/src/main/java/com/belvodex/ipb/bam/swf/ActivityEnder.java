/*
 * When a Spring Web Flow conversation ends, this takes the map of still-open activities stored
 * under SWFEventAdapter.CONVERSATION_ACTIVITIES in the conversation's "scope" attribute. If that
 * map is non-empty, it logs a warning and passes the activities to the configured
 * InterruptedActivityHandler. A missing scope or an empty map ends the method silently. The
 * handler must be set through setEventAdapter before a conversation with open activities ends.
 */
package com.belvodex.ipb.bam.swf;

import com.belvodex.base.ui.flow.conversation.ConversationListener;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.text.MessageFormat;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.webflow.conversation.Conversation;
import org.springframework.webflow.core.collection.AttributeMap;

/**
 * Activity state synchronizer. Once SWF conversation ends it ensures there are
 * no activities still running and if so notifies the given event adapter via
 * {@link InterruptedActivityHandler#interruptActivity(Collection)} method
 * 
 */
@CanExtend
public class ActivityEnder implements ConversationListener {
	protected Logger log = LoggerFactory.getLogger(getClass());

	protected int scopeAttributeLookupStatus = 0;

	/**
	 * Receives the leftover activities. SWFEventAdapter implements this interface and marks each
	 * of them INTERRUPTED and ended.
	 */
	protected InterruptedActivityHandler eventAdapter;

	@SuppressWarnings("unchecked")
	@Override
	public void conversationEnded(Conversation conversation) {
		AttributeMap scope = (AttributeMap) conversation.getAttribute("scope");
		if (scope == null) {
			return;
		}
		Map<Long, Activity> activities = (Map<Long, Activity>) scope.get(SWFEventAdapter.CONVERSATION_ACTIVITIES);
		if (activities == null || activities.size() == 0) {
			return;
		}
		// Picks singular or plural wording: one activity reads "There is 1 unfinished activity",
		// three read "There are 3 unfinished activities".
		boolean many = activities.size() > 1;
		String message = MessageFormat.format(
				"There {0} {1} unfinished activit{2} in SWF Conversation {3}. These activities will be marked as interrupted",
				many ? "are" : "is", activities.size(), many ? "ies" : "y", conversation.getId());
		log.warn(message);
		getEventAdapter().interruptActivity(activities.values());
	}

	public InterruptedActivityHandler getEventAdapter() {
		return eventAdapter;
	}

	public void setEventAdapter(InterruptedActivityHandler eventAdapter) {
		this.eventAdapter = eventAdapter;
	}

}
