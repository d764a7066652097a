/*
 * Turns Spring application events into BAM activity records. Each incoming event is matched by its
 * class name to activity definitions, and the event's state name is mapped through each
 * definition's lifecycle to an ActivityStatus. Activities are then created or updated and
 * announced to the dispatcher. Non-durable definitions yield activities that start and end at the
 * same moment. Durable ones are started on a lifecycle start state and cached under activity name
 * plus correlation id; later events continue them inside a transaction, from that cache or from
 * the database, until an end state closes them.
 */
package com.belvodex.ipb.bam.spring;

import com.belvodex.bam2.AbstractEventAdapter;
import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.bam.ActivityDefinitionsRegistry;
import com.belvodex.ipb.bam.RunInTransaction;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityDefinition;
import com.belvodex.ipb.bam.domain.ActivityLifecycle;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.event.ActivityCreatedEvent;
import com.belvodex.ipb.bam.event.ActivityUpdatedEvent;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

@Internal
public class SpringAppEventAdapter extends AbstractEventAdapter implements ApplicationListener<BamSpringEvent> {

	protected Logger log = LoggerFactory.getLogger(getClass());
	private ActivityDefinitionsRegistry registry;
	private EntityManager entityManager;
	/**
	 * Maps a key of activity name plus correlation id to a map from definition to the activities
	 * started for it. startActivities fills it and continueActivities drains it.
	 */
	private Cache cache;
	/**
	 * Wraps the continuation of durable activities so the cache or database lookup and the updates
	 * run in one transaction; start states bypass it.
	 */
	private RunInTransaction transactionalDelegate;
    /**
     * Optional; when null, activities get no performer id.
     */
    private CurrentUserService currentUserService;

    @Override
	public void onApplicationEvent(BamSpringEvent event) {
		String eventType = event.getClass().getName();
		// Definitions are looked up by the event's fully qualified class name, so subclasses of a
		// registered event type are not matched. A null set means this event type is not tracked.
		Set<ActivityDefinition> defs = getRegistry().getByKey(eventType);
		
		// 1. try to find defs registered under specified key by whole event class fully qualified name
		if (defs == null) {
			log.debug("No Activity definitions found for Spring event of type {}", eventType);
			return;
		}
		// state name carried by the event
		String stateName = event.getStateName();
		
		// 2. if defs were found, we should find related state name for the event.
		// If not exists, log it and ignore the event
		if (stateName == null) {
			String message = MessageFormat.format(
					"Activity State not found for Spring event of class {0}",
					eventType);
			log.debug(message);
			return;
		}
		// 3. find the lifecycle of each def for the event. It will return null if
		// corresponding lifecycle is not defined for known mapped type
		// of event - which is error case.
		for (ActivityDefinition def : defs) {
			ActivityLifecycle lifecycle = getLifecycle(def, eventType);
			if (lifecycle == null) {
				String message = MessageFormat
						.format(
								"No lifecycle is associated with Activity Definition {0} for event {1}. Check Activity definition configuration.",
								def.getActivityName(), eventType);
				RuntimeException rex = new RuntimeException(message);
				log.error(message, rex);
				throw rex;
			}
			// 4. look for activity status constant by its name in s-machine
			// definition
			String statusVal = lifecycle.getStatus(stateName);
			ActivityStatus status = null;
			try {
			  if(statusVal!=null){
			    status = ActivityStatus.valueOf(statusVal);
			  }
			} catch(Exception e) {
			  log.warn(MessageFormat
                    .format(
                        "No matching activity status exists for status name {0} "
                            + "defined in Activity Definition {1} for event type {2} in state {3}. Ignoring",
                        statusVal, def.getActivityName(), eventType,
                        stateName));       
			  return;
			}
			// A lifecycle that gives no status for this state skips only this definition; the loop
			// goes on to the next one.
			if (status == null) {
				log
						.debug(
								"No matching Activity status is found in Activity Definition {} for event type {} in state {}. Ignoring",
								new Object[] { def.getActivityName(),
										eventType, stateName });
				continue;
			}
			log
					.debug(
							"Activity status found in Activity Definition {} for event type {} in state {}",
							new Object[] { def.getActivityName(), eventType,
									stateName });

			if (def.isDurable()) {
				int stateType = 0;
				// 5. stateType: 1 for 'end-state', -1 for 'start-state',
				// 0 for intermediate states of the s-machine
				if (lifecycle.isEndState(stateName)) {
					stateType = 1;
				}
				else if (lifecycle.isStartState(stateName)) {
					stateType = -1;
				}
				// A state that is both start and end counts as end, because the end check runs
				// first.
				processDurable(def, event, status, stateType);
			}
			else {
				processTransaction(def, event, status);
			}
		}
	}

	/**
	 * Builds the key by appending the correlation id to the activity name: name "Order" and id 42
	 * give "Order42", the same form startActivities uses. Without a correlation id there is no
	 * key, so no lookup happens.
	 */
	protected String getCacheKey(ActivityDefinition def, BamSpringEvent event){
 		Long cid = event.getCorellationId(); 		
		if (cid == null) {
			return null;
		}
		return def.getActivityName() + cid.longValue();				
	}
	
	protected void processDurable(final ActivityDefinition def,
			final BamSpringEvent event, final ActivityStatus status, final int stateType) {
		
		// Start states create new activities outside the transactional delegate. Every other state
		// continues existing ones inside it.
		if(stateType == -1){
			startActivities(def, event, status);
		}
		else{
			transactionalDelegate.execute(new RunInTransaction.Command() {
								
				@Override
				public void execute() {
					continueActivities(def, event, status, stateType);					
				}
			});			
		}
	}

	@SuppressWarnings("unchecked")
	protected List<Activity> loadPersisted(ActivityDefinition def, long key) {
		log.debug("Loading from database activities of type {} and corellation ID {}",
				def.getActivityName(), key);
		// Matching on either id or corellationId finds the first activity of a start, whose own id
		// is the correlation id, together with its siblings that carry that id as corellationId.
		String queryStr = "select a from SpringAppActivity a where a.name=:name and (a.id=:cid or a.corellationId=:cid)";
		Query query = entityManager.createQuery(queryStr);
		query.setParameter("cid", key);
		query.setParameter("name", def.getActivityName());
		List<Activity> result = query.getResultList();
		// An empty result becomes null so the caller treats it the same as a cache miss.
		return result.size() > 0 ? result : null;
	}
	
	protected void initCommonAttributes(Activity activity, ActivityDefinition def,
	        ActivityStatus status, boolean setEndTime) {
		// update Activity object common properties
		activity.setName(def.getActivityName());
		// A message id already present on the activity is kept; the definition's message id only
		// fills a missing one.
		if (activity.getMessageId() == null) {
			activity.setMessageId(def.getMessageId());
		}
		activity.setLastStatus(status);
		assignPerformer(activity);
		// The start time and, when setEndTime is true, the end time share the same instant.
		Date created = new Date();
		activity.setStartedTime(created);
		if (setEndTime) {
			activity.setEndedTime(created);
		}
		else {
			long timeout = def.getTimeout();
			// The timeout is in seconds: 30 gives a validUntil 30000 ms after the start time. Zero
			// or a negative value leaves no expiry.
			Date validUntil = timeout > 0 ? new Date(created.getTime() + timeout * 1000) : null;
			activity.setValidUntil(validUntil);
		}
	}
	
	protected void assignPerformer(Activity activity) {
	    if (currentUserService != null) {
	        User user = currentUserService.getCurrentUser();
	        if (user != null) {
	            activity.setPerformerId(user.getName());
	        }
	    }
	}
	
	protected void startActivities(ActivityDefinition def, BamSpringEvent event,
			ActivityStatus status){
		log.debug("Starting durable activity {}", def.getActivityName());
        // The event is passed as the only argument, and the definition may produce several
        // activities from it.
        List<Activity> activities = def.create(new Object[] { event });
        Long corellationId = null;
        for (Activity activity : activities) {
            initCommonAttributes(activity, def, status, false);
            SpringAppActivity saa = (SpringAppActivity)activity;
            // The first activity gets no corellationId. Its id is read after its created event is
            // dispatched, becomes the correlation id, and is stamped on each later activity in the
            // list.
            if (corellationId != null) {
                saa.setCorellationId(corellationId);
            }
            getDispatcher().dispatch(new ActivityCreatedEvent(activity));
            if (corellationId == null) {
            	corellationId = saa.getId();
            }
        }
        // here we initialize corellation id of the spring event for
        // later lookup of another stage of the same activity
        event.setCorellationId(corellationId);
		// put created durable activities collection in cache for
		// further processing.
        // use activity name + corellation ID as cache key      
        Map<ActivityDefinition, List<Activity>> activitiesMap = 
        	new HashMap<ActivityDefinition, List<Activity>>();
        // The key is built the same way as in getCacheKey so that continueActivities finds it. The
        // map is put into the cache before the definition's list is added to it.
        Element container = new Element(def.getActivityName() + event.getCorellationId(), activitiesMap);
        cache.put(container);
        activitiesMap.put(def, activities);
	}
	
	public void continueActivities(ActivityDefinition def,
			BamSpringEvent event, ActivityStatus status, int stateType){
		log.debug("Continuing durable activity {}", def.getActivityName());
        // 6. the second stage of durable activity -- 
        // we should lookup for previously created activities, which
        // are cached or persisted
        String key = getCacheKey(def, event);
        List<Activity> activities = null;
        // If the event carries no correlation id, neither the cache nor the database is searched,
        // and the continuation is dropped below.
        if (key != null) {
            Element container = cache.get(key);
            Map<ActivityDefinition, List<Activity>> activitiesMap = 
            		container == null ? null : (Map<ActivityDefinition, List<Activity>>)container.getObjectValue();
            if (activitiesMap != null) {
                activities = activitiesMap.get(def);
                // Removing the entry means a later continuation for the same definition and
                // correlation id reads from the database instead of the cache.
                activitiesMap.remove(def);
            }
            if (activities == null) {
            	// not cached: load the persisted activities from DB
            	activities = loadPersisted(def, event.getCorellationId());
            }
        }
        if (activities == null) {
            String message = MessageFormat
                    .format(
                            "Activity {0} continuation bound to event {1} not found neither in "
                                    + "cache nor in database. Probably missconfiguration ... Ignoring",
                            def.getActivityName(), event.getClass().getName());
            log.warn(message);
            return;
        }
        // The definition may return a different list from the one passed in; only the returned
        // activities are updated and dispatched.
        activities = def.update(activities,  new Object[] { event });
        Date ended = new Date();
        for (Activity activity : activities) {
        	activity.setLastStatus(status);
            assignPerformer(activity);
            // Only an end state (stateType 1) closes the activity and clears its expiry.
            // Intermediate states only refresh the status and the performer.
            if (stateType > 0) {
            	// last stage
                activity.setEndedTime(ended);
                activity.setValidUntil(null);
            }
            getDispatcher().dispatch(new ActivityUpdatedEvent(activity));
        }
	}
	
	protected void processTransaction(ActivityDefinition def,
	        ApplicationEvent event, ActivityStatus status) {
		// Non-durable activities are complete at once: initCommonAttributes sets the end time
		// equal to the start time and leaves validUntil unset.
		List<Activity> activities = def.create(new Object[] { event });
		for (Activity activity : activities) {
			initCommonAttributes(activity, def, status, true);  
			getDispatcher().dispatch(new ActivityCreatedEvent(activity));
		}	    
	}

	protected ActivityLifecycle getLifecycle(ActivityDefinition def, String key) {
		// Bindings are keyed by event class name. A definition registered for this event but with
		// no binding yields null, and onApplicationEvent then throws.
		Map<String, ActivityLifecycle> bindings = def == null ? null : def.getBindings();
		return bindings == null ? null : bindings.get(key);
	}
	
	@Required
	public ActivityDefinitionsRegistry getRegistry() {
		return registry;
	}

	public void setRegistry(ActivityDefinitionsRegistry registry) {
		this.registry = registry;
	}

	/**
	 * The setter name differs from the field, so the bean property is activityCache.
	 */
	public void setActivityCache(Cache cache) {
		this.cache = cache;
	}

	/**
	 * The persistence context injects the EntityManager; loadPersisted is its only user.
	 */
	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public CurrentUserService getCurrentUserService() {
        return currentUserService;
    }

    public void setCurrentUserService(CurrentUserService currentUserService) {
        this.currentUserService = currentUserService;
    }
    
	public void setTransactionalDelegate(RunInTransaction transactionalDelegate) {
		this.transactionalDelegate = transactionalDelegate;
	}
}
