/*
 * Turns Spring Web Flow listener callbacks into BAM activity events. On each non-end state entered
 * and on each ended flow session, it gathers the activity definitions registered for the flow and
 * the current action. Non-durable definitions fire one-shot activities. Durable ones are opened,
 * updated and closed, with their lists kept in the flow-session scope under ACTIVITY and in the
 * conversation scope under CONVERSATION_ACTIVITIES. Statuses, end states, start states and sync
 * points come from the definition's lifecycle bound to the flow id, else from state attributes and
 * naming conventions. interruptActivity lets a conversation-end handler close whatever is left
 * open.
 */
package com.belvodex.ipb.bam.swf;

import com.belvodex.bam2.EventAdapter;
import com.belvodex.bam2.EventDispatcher;
import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.bam.ActivityDefinitionsRegistry;
import com.belvodex.ipb.bam.RunInTransaction;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityDefinition;
import com.belvodex.ipb.bam.domain.ActivityLifecycle;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.event.ActivityCreatedEvent;
import com.belvodex.ipb.bam.event.ActivityUpdatedEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.webflow.core.collection.AttributeMap;
import org.springframework.webflow.core.collection.MutableAttributeMap;
import org.springframework.webflow.definition.FlowDefinition;
import org.springframework.webflow.definition.StateDefinition;
import org.springframework.webflow.engine.EndState;
import org.springframework.webflow.execution.Event;
import org.springframework.webflow.execution.FlowExecutionListenerAdapter;
import org.springframework.webflow.execution.FlowSession;
import org.springframework.webflow.execution.RequestContext;

/**
 * Captures Spring Web Flow events and dispatches them via
 * {@link EventDispatcher} in terms of BAM event API. Associates activity
 * definitions with the flow either programmatically via
 * {@link ActivityDefinitionsRegistry} either declaratively via
 * {@link ActionStateDefinition#setAttributes(Map)} and
 * {@link EndStateDefinition#setAttributes(Map)}.
 * 
 * 
 */
@CanExtend
public class SWFEventAdapter extends FlowExecutionListenerAdapter implements EventAdapter, InterruptedActivityHandler {

	protected Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Values for stateType. START_STATE is passed when a flow's first state is entered,
	 * INTERMEDIATE_STATE for later states, and END_STATE when a flow session ends. isStartState
	 * falls back on START_STATE, and synchronizeActivity treats END_STATE as an end.
	 */
	private static final int START_STATE = -1;

	private static final int INTERMEDIATE_STATE = 0;

	private static final int END_STATE = 1;

	/**
	 * Runs the continuation and forced-finish steps of processDurable as commands. It must be set
	 * before any durable definition is processed, since the non-start path always calls it.
	 */
	private RunInTransaction transactionalDelegate;

	private ActivityDefinitionsRegistry registry;

	private EventDispatcher dispatcher;

	/**
	 * Used only by reloadFromDb, to fetch current persistent copies of activities before they are
	 * updated.
	 */
	@PersistenceContext
	private EntityManager eManager;

	/**
	 * Conversation-scope key for a map from activity id to an open durable activity. The map is
	 * filled when an activity starts and emptied when it ends. ActivityEnder looks this key up in
	 * the conversation's "scope" attribute when the conversation ends, so anything still listed
	 * gets interrupted.
	 */
	public static final String CONVERSATION_ACTIVITIES = "_bam_conversation_activities";

	private CurrentUserService currentUserService;

	/**
	 * Key for declarative definition of transaction
	 */
	public static final String ACTIVITY = "__bamActivity";

	/**
	 * Key for declarative definition of status name
	 */
	public static final String ACTIVITY_STATUS = "__bamActivityStatus";

	/**
	 * Key for declarative definition of whether it is the end of durable
	 * activity
	 */
	public static final String ACTIVITY_END = "__bamActivityEnd";

	/**
	 * Key for declarative definition of whether it is synch point of context
	 */
	public static final String ACTIVITY_UPDATE_CONTEXT = "__bamActivityUpdateContext";

	/**
	 * Flow-session scope attribute naming the current action. findActivityDefinitions appends it
	 * to the flow id to find action-specific definitions.
	 */
	public static final String FLOW_ACTION_NAME_ATTR = "actionName";

	/**
	 * Fallback naming conventions, used when neither a bound lifecycle nor a state attribute
	 * decides.
	 */
	private DefaultActivityLifecycle defaultLifecycle = new DefaultActivityLifecycle();;

	/**
	 * Unites the definitions registered under "<flowId>.<actionName>" with those under the bare
	 * flow id. For example, flow "order" with action "submit" looks up "order.submit" and then
	 * "order". The set drops duplicates, and null is returned instead of an empty set, which
	 * synchronizeActivity reads as nothing to do.
	 */
	protected Set<ActivityDefinition> findActivityDefinitions(FlowSession session) {
		FlowDefinition flowDef = session.getDefinition();
		String flowId = flowDef.getId();
		/*
		 * Activity definitions for the current action
		 */
		String actionName = session.getScope().getString(FLOW_ACTION_NAME_ATTR);
		Set<ActivityDefinition> all = new HashSet<ActivityDefinition>();
		if (actionName != null) {
			String key = new StringBuilder(flowId).append('.').append(actionName).toString();
			Set<ActivityDefinition> keyDefinitions = getRegistry().getByKey(key);
			if (keyDefinitions != null) {
				all.addAll(keyDefinitions);
			}

		}
		/*
		 * Activity definitions for the flow
		 */
		Set<ActivityDefinition> flowDefinitions = getRegistry().getByKey(flowId);
		if (flowDefinitions != null) {
			all.addAll(flowDefinitions);
		}
		return all.size() == 0 ? null : all;

	}

	/**
	 * Stamps the current user's name as performer. Without a user service or a current user, the
	 * performer is left unchanged.
	 */
	protected void assignPerformer(Activity activity) {
		if (currentUserService != null) {
			User user = currentUserService.getCurrentUser();
			if (user != null) {
				activity.setPerformerId(user.getName());
			}
		}

	}

	/**
	 * Only FlowActivity instances carry a flow id; other activity types are left untouched.
	 */
	protected void assignFlowId(String flowId, Activity activity) {
		// Assigning flow id
		if (activity instanceof FlowActivity) {
			((FlowActivity) activity).setFlowId(flowId);
		}

	}

	/**
	 * Fires transactional activities
	 */
	@SuppressWarnings("unchecked")
	protected void processTransaction(RequestContext context, FlowSession session, ActivityDefinition activityDefinition) {
		// A non-durable activity lives for one state. The status for the current state and event
		// is resolved first, and if none resolves, nothing is created.
		StateDefinition stateDefinition = session.getState();
		String flowId = session.getDefinition().getId();

		ActivityLifecycle alc = getLifecycle(activityDefinition, flowId);
		ActivityStatus status = getStatus(alc, stateDefinition, context);

		if (status == null) {
			if (log.isDebugEnabled()) {
				log.debug(MessageFormat.format("Status not found for state {0} for Transaction {1} bound to flow {2}",
						stateDefinition.getId(), activityDefinition.getActivityName(), flowId));
			}
			return;
		}

		if (log.isDebugEnabled()) {
			log.debug(MessageFormat.format("Transaction {0} creating with status {1}", activityDefinition.getActivityName(),
					status));
		}

		List<Activity> activities = activityDefinition.create(new Object[] { context, session });

		for (Activity activity : activities) {
			activity.setName(activityDefinition.getActivityName());
			if (activity.getMessageId() == null) {
				activity.setMessageId(activityDefinition.getMessageId());
			}

			// Start and end share one timestamp, so the activity is recorded as already finished
			// by the same event that creates it.
			Date created = new Date();
			activity.setStartedTime(created);
			activity.setEndedTime(created);
			activity.setLastStatus(status);

			assignFlowId(flowId, activity);

			assignPerformer(activity);

			// Only a created event is dispatched. Nothing is kept in session or conversation
			// scope, so no later update or interruption reaches these activities.
			getDispatcher().dispatch(new ActivityCreatedEvent(activity));
		}

		if (log.isDebugEnabled()) {
			log.debug(MessageFormat.format("Transaction {0} processed", activityDefinition.getActivityName()));
		}

	}

	/*
	 * 
	 * Flow listener interface implementation
	 * 
	 */
	@Override
	public void sessionEnded(RequestContext context, FlowSession session, String outcome, AttributeMap output) {
		log.debug("ADAPTER: Session ended");
		// A flow session ending counts as END_STATE for every definition of the flow. Durable
		// activities still open get closed if a status resolves for the final state, and
		// non-durable definitions fire once more.
		synchronizeActivity(context, session, END_STATE);
	}

	@Override
	public void stateEntered(RequestContext context, StateDefinition previousState, StateDefinition newState) {
		/*
		 * It is meaningless to perform listener on end-state: either state for
		 * durable processing has already ended or will be processed in
		 * sessionEnded()
		 */
		if (newState instanceof EndState) {
			return;
		}
		// A null previous state means the flow has just started, which is what isStartState falls
		// back on when no lifecycle decides. Definitions are looked up for the active session.
		synchronizeActivity(context, context.getFlowExecutionContext().getActiveSession(),
				previousState == null ? START_STATE : INTERMEDIATE_STATE);
	}

	protected void synchronizeActivity(RequestContext context, FlowSession session, int stateType) {
		Set<ActivityDefinition> activityDefinitions = findActivityDefinitions(session);
		if (activityDefinitions == null /* No definitions */) {
			return;
		}

		// Durable definitions open, continue or close tracked activities. Other definitions fire a
		// one-shot activity on every state whose status resolves.
		for (ActivityDefinition ad : activityDefinitions) {
			if (ad.isDurable()) {
				processDurable(context, session, stateType, ad);
			} else {
				processTransaction(context, session, ad);
			}
		}
	}

	/**
	 * Manages durable transactions: localizes those in session scope and
	 * processes them if required
	 */
	@SuppressWarnings("unchecked")
	protected void processDurable(final RequestContext context, final FlowSession session, final int stateType,
			final ActivityDefinition activityDefinition) {

		String flowId = session.getDefinition().getId();
		StateDefinition stateDef = session.getState();

		ActivityLifecycle alc = getLifecycle(activityDefinition, flowId);

		// If the lifecycle (or, lacking an answer, the START_STATE type) does not mark this state
		// as a start, the state can only continue an open activity of this definition. That update
		// runs inside the transactional delegate, and the method stops.
		if (!isStartState(alc, stateDef, stateType)) {
			if (log.isDebugEnabled()) {
				String message = MessageFormat
						.format("State {0} of flow {1} is not configured to be start of Activity {2}. Checking continuation ...",
								stateDef.getId(), flowId, activityDefinition.getActivityName());
				log.debug(message);
			}
			transactionalDelegate.execute(new RunInTransaction.Command() {
				@Override
				public void execute() {
					synchronizeActivity(context, session, stateType, activityDefinition, null);
				}

			});

			return;
		}

		// Reaching this point with END_STATE means a lifecycle marks the final state as a start. A
		// final state cannot open an activity, so processing fails with a RuntimeException.
		if (stateType == END_STATE) {

			String message = MessageFormat
					.format("State is {0} is end state of flow {1} thus it cannot be start state for durable activity Activity {2}",
							stateDef.getId(), flowId, activityDefinition.getActivityName());
			log.error(message);

			throw new RuntimeException(message);
		}

		if (log.isDebugEnabled()) {
			String message = MessageFormat.format("Starting Activity {0} from state {1} of flow {2} ", activityDefinition.getActivityName(), stateDef.getId(), flowId);
			log.debug(message);
		}
		// Finalizing possible unfinished transactions

		Map<ActivityDefinition, List<Activity>> processingActivities = (Map<ActivityDefinition, List<Activity>>) session
				.getScope().get(ACTIVITY);

		// Before the new activity starts, the first definition found in the ACTIVITY map is
		// force-finished with status FINISHED. Any other entries in the map are not touched here.
		if (processingActivities != null && processingActivities.size() != 0) {
			final ActivityDefinition incomplete = processingActivities.keySet().iterator().next();

			if (log.isDebugEnabled()) {
				String message = MessageFormat
						.format("There is unfinished activity {0} in a flow {1}. This is now will be forced to complete because new activity is going to start.",
								incomplete.getActivityName(), flowId);
				log.debug(message);
			}
			transactionalDelegate.execute(new RunInTransaction.Command() {
				@Override
				public void execute() {
					synchronizeActivity(context, session, END_STATE, incomplete, ActivityStatus.FINISHED);
				}

			});

		}

		List<Activity> activities = activityDefinition.create(new Object[] { context, session });

		for (Activity activity : activities) {
			activity.setName(activityDefinition.getActivityName());
			if (activity.getMessageId() == null) {
				activity.setMessageId(activityDefinition.getMessageId());
			}

			Date created = new Date();
			long timeout = activityDefinition.getTimeout();
			// The timeout is in seconds. For example, 300 gives validUntil 300000 ms after
			// creation, while zero or a negative value leaves no deadline.
			Date validUntil = timeout > 0 ? new Date(created.getTime() + timeout * 1000) : null;

			activity.setStartedTime(created);
			activity.setValidUntil(validUntil);

			assignFlowId(flowId, activity);

			assignPerformer(activity);

			getDispatcher().dispatch(new ActivityCreatedEvent(activity));
		}

		// The map is read again because the forced finish above removes the ACTIVITY attribute
		// once it has emptied the map.
		processingActivities = (Map<ActivityDefinition, List<Activity>>) session.getScope().get(ACTIVITY);
		if (processingActivities == null) {
			processingActivities = new HashMap<ActivityDefinition, List<Activity>>();

			session.getScope().put(ACTIVITY, processingActivities);
		}

		// The map is keyed by definition, so starting the same definition again replaces its
		// stored list.
		processingActivities.put(activityDefinition, activities);

		// Registering by id lets ActivityEnder find these activities if the conversation ends
		// before they are closed.
		registerWithConversation(context, activities);

		if (log.isDebugEnabled()) {
			log.debug(MessageFormat.format("Activity {0} created", activityDefinition.getActivityName()));
		}
	}

	/**
	 * Updates/closes durable transaction
	 */
	@SuppressWarnings("unchecked")
	public void synchronizeActivity(RequestContext context, FlowSession session, int stateType,
			ActivityDefinition activityDefinition, ActivityStatus forcedStatus) {

		// Continues or closes the durable activities stored for this definition in the
		// flow-session scope. Without a stored map or list, nothing happens.
		Map<ActivityDefinition, List<Activity>> processingActivities = (Map<ActivityDefinition, List<Activity>>) session
				.getScope().get(ACTIVITY);

		if (processingActivities == null /* nothing to perform */) {
			return;
		}

		List<Activity> activities = processingActivities.get(activityDefinition);

		if (activities == null /* nothing to perform */) {
			return;
		}

		StateDefinition stateDefinition = session.getState();
		String flowId = session.getDefinition().getId();

		ActivityLifecycle alc = getLifecycle(activityDefinition, flowId);

		// A forced status, as used when a new durable activity pre-empts this one, overrides
		// whatever the state and event would give.
		ActivityStatus status = forcedStatus != null ? forcedStatus : getStatus(alc, stateDefinition, context);

		// END_STATE from sessionEnded makes this an end whatever the lifecycle says about the
		// state.
		boolean endState = stateType == END_STATE || isEndState(alc, stateDefinition);

		// An end with no resolvable status is only logged. The activities stay in scope and remain
		// registered with the conversation.
		if (status == null && endState) {
			String message = MessageFormat
					.format("Tracking activity for Flow {0} is started but no activity status corresponding to end-state {1} is found. Giving up...",
							flowId, stateDefinition.getId());
			log.error(message);
			return;
		}

		// Any state that yields a status counts as a sync point. The check below therefore skips
		// only states that give no status and are not marked as sync points.
		boolean syncPoint = endState || status != null || isSynchronizationPoint(alc, stateDefinition);

		// Do nothing for states that neither change status nor synchronize context
		if (status == null && !syncPoint) {
			return;
		}

		// Reloading makes the definition update current persistent copies rather than the
		// instances held in scope.
		activities = reloadFromDb(activities);

		activities = activityDefinition.update(activities, new Object[] { context, session });
		// status is null for a pure sync point. In that case the last status is kept, and only the
		// context update and an updated event happen.
		synchronizeActivity(activities, status, endState);

		// Closing removes this definition's entry, drops the ACTIVITY attribute once the map is
		// empty, and unregisters the activities so ActivityEnder will not interrupt them.
		// Otherwise the refreshed list replaces the stored one.
		if (endState) {
			processingActivities.remove(activityDefinition);

			if (processingActivities.size() == 0) {
				session.getScope().remove(ACTIVITY);
			}
			unregisterWithConversation(context, activities);
		} else {
			processingActivities.put(activityDefinition, activities);
		}

	}

	/**
	 * Builds one IN query with a positional parameter per activity. For example, three activities
	 * give "where a.id in (?,?,?)" bound to parameters 1 to 3. An empty input returns an empty
	 * list without touching the entity manager.
	 */
	protected List<Activity> reloadFromDb(Collection<Activity> activities) {
		if (activities.isEmpty()) {
			return new ArrayList<Activity>();
		}
		StringBuilder queryStr = new StringBuilder("select a from Activity a where a.id in (");
		for (int i = 0; i < activities.size(); i++) {
			if (i > 0) {
				queryStr.append(',');
			}
			queryStr.append('?');
		}
		queryStr.append(')');

		Query query = eManager.createQuery(queryStr.toString());
		int i = 1;
		for (Activity activity : activities) {
			query.setParameter(i++, activity.getId());
		}
		return query.getResultList();
	}

	@Override
	@Transactional
	public void interruptActivity(Collection<Activity> activities) {
		// Called by ActivityEnder. Reloads the leftovers inside a transaction, marks them
		// INTERRUPTED and ended, and dispatches an update for each.
		synchronizeActivity(reloadFromDb(activities), ActivityStatus.INTERRUPTED, true);
	}

	/**
	 * Applies the status if one is given, stamps the end time and clears validUntil if ended,
	 * refreshes the performer, and dispatches an ActivityUpdatedEvent for each activity.
	 */
	protected void synchronizeActivity(Collection<Activity> activities, ActivityStatus status, boolean ended) {
		for (Activity activity : activities) {
			if (status != null) {
				activity.setLastStatus(status);

				if (log.isDebugEnabled()) {
					log.debug(MessageFormat.format("Changing status of activity <{0}>:<{1}> to {2}", activity.getName(),
							activity.getId(), status));
				}
			}
			if (ended) {
				activity.setEndedTime(new Date());
				activity.setValidUntil(null);
			}

			assignPerformer(activity);

			getDispatcher().dispatch(new ActivityUpdatedEvent(activity));
		}
	}

	/**
	 * With a bound lifecycle, the key "<state>.<eventId>" is tried first, then the bare state id.
	 * For example, state "review" with event "approve" tries "review.approve", then "review".
	 * Without a current event, the first lookup gets a null key.
	 */
	protected ActivityStatus getStatus(ActivityLifecycle alc, StateDefinition stateDefinition, RequestContext context) {
		String state = stateDefinition.getId();

		Event event = context.getCurrentEvent();
		String fullKey = event == null ? null : new StringBuilder(state).append('.').append(event.getId()).toString();

		String statusStr = null;

		if (alc != null) {
			statusStr = alc.getStatus(fullKey);
			if (statusStr == null) {
				statusStr = alc.getStatus(state);
			}
		}
		// The ACTIVITY_STATUS state attribute, and after it the default suffix convention, are
		// consulted only when no lifecycle is bound. If a bound lifecycle yields nothing, the else
		// branch receives null and the result is null.
		if (statusStr == null && (alc == null || statusStr != null)) {
			statusStr = stateDefinition.getAttributes().getString(ACTIVITY_STATUS);
			if (statusStr != null) {
				return getStatusByName(statusStr);
			} else {
				statusStr = getDefaultLifecycle().getStatus(state);
				return getStatusByName(statusStr);
			}
		} else {
			return getStatusByName(statusStr);
		}
	}

	/**
	 * Matches by upper-casing the name, so "finished" becomes ActivityStatus.FINISHED. Null means
	 * no status, while a name with no matching constant is logged and thrown as a
	 * RuntimeException.
	 */
	protected ActivityStatus getStatusByName(String statusStr) {
		if (statusStr == null) {
			return null;
		}
		try {
			return ActivityStatus.valueOf(statusStr.toUpperCase());
		} catch (IllegalArgumentException e) {
			// not an ActivityStatus name: reported below
		}

		String message = MessageFormat.format("Status {0} is not supported. Check for available statuses in {1}",
				statusStr, ActivityStatus.class.getName());
		log.error(message);
		throw new RuntimeException(message);
	}

	/**
	 * With a bound lifecycle, its answer decides. Otherwise the ACTIVITY_END attribute decides,
	 * parsed by Boolean.valueOf so that only "true" in any letter case counts. If that is not
	 * true, the __finished and __canceled suffixes decide.
	 */
	protected boolean isEndState(ActivityLifecycle alc, StateDefinition stateDefinition) {
		String state = stateDefinition.getId();

		Boolean isEndState = alc == null ? false : alc.isEndState(state);

		if (!isEndState && (alc == null || isEndState)) {
			String endStateStr = stateDefinition.getAttributes().getString(ACTIVITY_END);
			isEndState = Boolean.valueOf(endStateStr);
			if (isEndState) {
				return isEndState;
			}

			return getDefaultLifecycle().isEndState(state);

		} else {
			return isEndState;
		}

	};

	/**
	 * A non-null answer from the lifecycle wins. Otherwise only the flow's first state, passed as
	 * START_STATE, can start a durable activity. The default lifecycle is not consulted here.
	 */
	protected boolean isStartState(ActivityLifecycle alc, StateDefinition stateDefinition, int stateType) {
		String state = stateDefinition.getId();
		Boolean startState = null;

		if (alc != null) {
			startState = alc.isStartState(state);

		}
		if (startState != null) {
			return startState;
		}

		return stateType == START_STATE;

	};

	/**
	 * Same precedence as isEndState: the bound lifecycle decides, else a true
	 * ACTIVITY_UPDATE_CONTEXT boolean attribute, else the __synch suffix.
	 */
	protected boolean isSynchronizationPoint(ActivityLifecycle alc, StateDefinition stateDefinition) {
		String state = stateDefinition.getId();

		Boolean isContextSynchPoint = alc == null ? false : alc.isContextSynchPoint(state);

		if (!isContextSynchPoint && (alc == null || isContextSynchPoint)) {
			isContextSynchPoint = stateDefinition.getAttributes().getBoolean(ACTIVITY_UPDATE_CONTEXT);
			if (isContextSynchPoint != null && isContextSynchPoint) {
				return isContextSynchPoint;
			}
			return getDefaultLifecycle().isContextSynchPoint(state);
		} else {
			return isContextSynchPoint;
		}

	};

	@Required
	public ActivityDefinitionsRegistry getRegistry() {
		return registry;
	}

	public void setRegistry(ActivityDefinitionsRegistry registry) {
		this.registry = registry;
	}

	public EventDispatcher getDispatcher() {
		return this.dispatcher;
	}

	@Required
	public void setDispatcher(EventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void setCurrentUserService(CurrentUserService currentUserService) {
		this.currentUserService = currentUserService;
	}

	/*
	 * 
	 * Support methods
	 */

	@SuppressWarnings("unchecked")
	protected void registerWithConversation(RequestContext context, Collection<Activity> activities) {
		// Creates the id-keyed map lazily in conversation scope. An activity whose id is already
		// present replaces the earlier entry.
		MutableAttributeMap conversationAttrs = context.getConversationScope();
		Map<Long, Activity> c_activities = (Map<Long, Activity>) conversationAttrs.get(CONVERSATION_ACTIVITIES);
		if (c_activities == null) {
			c_activities = new HashMap<Long, Activity>();
			conversationAttrs.put(CONVERSATION_ACTIVITIES, c_activities);
		}

		for (Activity activity : activities) {
			c_activities.put(activity.getId(), activity);
		}
	}

	@SuppressWarnings("unchecked")
	protected void unregisterWithConversation(RequestContext context, Collection<Activity> activities) {
		MutableAttributeMap conversationAttrs = context.getConversationScope();
		Map<Long, Activity> c_activities = (Map<Long, Activity>) conversationAttrs.get(CONVERSATION_ACTIVITIES);
		// If nothing was ever registered, there is nothing to remove.
		if (c_activities == null) {
			return;
		}
		for (Activity activity : activities) {
			c_activities.remove(activity.getId());
		}
	}

	protected ActivityLifecycle getDefaultLifecycle() {
		return defaultLifecycle;
	}

	/**
	 * A lifecycle is bound per flow id. A null definition, missing bindings or no binding for this
	 * flow all yield null, which callers treat as having no lifecycle.
	 */
	protected ActivityLifecycle getLifecycle(ActivityDefinition def, String key) {
		if (def == null) {
			return null;
		}
		Map<String, ActivityLifecycle> bindings = def.getBindings();
		return bindings == null ? null : bindings.get(key);
	}

	/**
	 * Provides default convention logic
	 * 
	 */
	@Internal
	private static class DefaultActivityLifecycle implements ActivityLifecycle {
		/*
		 * State name suffixes: __finished and __canceled end an activity,
		 * __status_<name> sets the status, __synch marks a context
		 * synchronization point
		 */
		private Pattern defaultOkState = Pattern.compile(".*__finished", Pattern.CASE_INSENSITIVE);

		private Pattern defaultFailureState = Pattern.compile(".*__canceled", Pattern.CASE_INSENSITIVE);

		private Pattern defaultStatusUpdateState = Pattern.compile(".*__status_.*", Pattern.CASE_INSENSITIVE);

		private Pattern defaultSynchState = Pattern.compile(".*__synch", Pattern.CASE_INSENSITIVE);

		/**
		 * Status-setting and end states take the text after the last underscore. For example,
		 * "review__status_approved" gives "approved" and "pay__finished" gives "finished". The
		 * patterns must match the whole id and ignore case.
		 */
		public String getStatus(String state) {
			if (defaultStatusUpdateState != null && defaultStatusUpdateState.matcher(state).matches()
					|| isEndState(state)) {
				return state.substring(state.lastIndexOf('_') + 1);
			}
			return null;
		}

		public Boolean isContextSynchPoint(String state) {

			return defaultSynchState != null && defaultSynchState.matcher(state).matches();

		};

		public Boolean isEndState(String state) {
			return defaultOkState != null && defaultOkState.matcher(state).matches() || defaultFailureState != null
					&& defaultFailureState.matcher(state).matches();
		};

		/**
		 * Gives no start-state answer, so start detection falls back on the state type.
		 */
		public Boolean isStartState(String state) {

			return null;
		};
	}

	public void setTransactionalDelegate(RunInTransaction transactionalDelegate) {
		this.transactionalDelegate = transactionalDelegate;
	}


}
