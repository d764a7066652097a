/*
 * Stores the activities carried by events. A created activity is persisted and an updated one is
 * merged. After that, the optional ActivityExtensionService gets the matching after-save or
 * after-update callback. The class is @Transactional, so the write and the callback share one
 * transaction. Any failure is rethrown as a RuntimeException, which by Spring's default rolls that
 * transaction back.
 */
package com.belvodex.ipb.bam;

import com.belvodex.bam2.EventProcessor;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.event.ActivityEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.text.MessageFormat;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
@CanExtend
public class ActivityPersister implements EventProcessor {
	protected Logger log = LoggerFactory.getLogger(getClass());
	private EntityManager entityManager;
	private ActivityExtensionService activityExtensionService;

	@Override
	public void process(Object event) {
		if (!(event instanceof ActivityEvent)) {
			String msg = MessageFormat.format("Cannot process event of type {0} because neither {1} nor its subclass",
					event.getClass().getName(), Activity.class.getName());
			log.warn(msg);
			return;
		}
		ActivityEvent activityEvent = (ActivityEvent) event;
		EntityManager eManager = getEntityManager();
		try {
			Activity a = activityEvent.getActivity();
			// Event types other than CREATED and UPDATED fall into the default branch and change
			// nothing, so no hook runs for them.
			switch (activityEvent.getType()) {
				case CREATED:
					eManager.persist(a);
					afterActivityCreate(a);
					break;
				case UPDATED:
					// merge returns a managed copy that is not kept here, so the callback receives
					// the instance taken from the event.
					eManager.merge(a);
					afterActivityUpdate(a);
					break;
				default:
					break;
			}
		} catch (Exception e) {
			throw new RuntimeException("Activity persistence failed: " + e, e);
		}
	}

	private void afterActivityCreate(Activity activity) {
		// The extension service is optional. When no setter call has supplied one, the hooks are
		// skipped.
		if (activityExtensionService != null) {
			activityExtensionService.afterActivitySave(activity);
		}
	}

	private void afterActivityUpdate(Activity activity) {
		if (activityExtensionService != null) {
			activityExtensionService.afterActivityUpdate(activity);
		}
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public void setActivityExtensionService(ActivityExtensionService activityExtensionService) {
		this.activityExtensionService = activityExtensionService;
	}

}
