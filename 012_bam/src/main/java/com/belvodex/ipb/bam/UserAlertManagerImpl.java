/*
 * Converts alert DTOs to Alert entities for the DAO and back. create and delete also publish a
 * finished activity through the event dispatcher, so each change is recorded as BAM activity.
 * Every public method runs under the class-level transaction, except load, which only joins one if
 * present. The alert performer defaults to the current user when the DTO carries none, while the
 * published activity always names the current user. A dispatch failure is rethrown as a
 * RuntimeException, which under Spring's default rules rolls back the save or delete made in the
 * same transaction.
 */
package com.belvodex.ipb.bam;

import com.belvodex.bam2.EventDispatcher;
import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.bam.activity.ArchiveAlertActivity;
import com.belvodex.ipb.bam.activity.CreateNoteOrAlertActivity;
import com.belvodex.ipb.bam.activity.DeleteAlertActivity;
import com.belvodex.ipb.bam.activity.NoteActivity;
import com.belvodex.ipb.bam.alert.dao.AlertDao;
import com.belvodex.ipb.bam.alert.dao.AlertJpaDao;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.domain.Alert;
import com.belvodex.ipb.bam.dto.UserAlertDto;
import com.belvodex.ipb.bam.event.ActivityCreatedEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Default implementation of {@link UserAlertManager}.
 */
@Transactional
@CanInvoke
public class UserAlertManagerImpl implements UserAlertManager {
    
    /**
     * Activity names and message ids used for the two kinds of published activities.
     */
    private static final String DELETE_ALERT_ACTIVITY = "deleteAlertActivity";
    private static final String DELETE_ALERT = "Delete Alert";
    private static final String CREATE_NOTE_OR_ALERT_ACTIVITY = "createNoteOrAlertActivity";
    private static final String CREATE_NOTE_OR_ALERT = "Create Note or Alert";

    private CurrentUserService currentUserService;
	
	private EventDispatcher bamDispatcher;
	
    private static final Logger LOG = LoggerFactory.getLogger(UserAlertManagerImpl.class);

    private AlertDao alertDao;

    @Override
    @Transactional
    public void create(UserAlertDto userAlert) {
        Assert.notNull(userAlert, "Alert cannot be null");

        // check inconsistency: alert already exists
        EntityRef entity = EntityRef.create(null, userAlert.getEntityType(), userAlert.getEntityRefNo());
        // An existing alert is only logged; the new alert is still saved.
        if (hasAlerts(entity)) {
            LOG.error("Error, inconsistency detected: active Alert already exists for {}", entity);
        }

        Alert alert = convertToAlertObject(userAlert);
        alertDao.save(alert);
        // Runs after the save, so a publishing failure also undoes the save through the
        // transaction rollback.
        publishAlertCreatedActivity(userAlert);
    }
    
    @Override
    public boolean hasAlerts(EntityRef entity) {
        return alertDao.hasAlerts(entity);
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<UserAlertDto> load(EntityRef entity) {
        Assert.notNull(entity, "EntityRef cannot be null");

        List<Alert> alerts = alertDao.loadAlert(entity);

        // Each entity becomes a new DTO in the same order; an empty result gives an empty list.
        return convertAlertsObjToDtos(alerts);
    }

    @Override
	@Transactional
    public void update(UserAlertDto userAlert) {
        Assert.notNull(userAlert, "Alert cannot be null");
        Assert.notNull(userAlert.getId(), "Alert ID cannot be null");

        Alert alert = convertToAlertObject(userAlert);

        // Unlike create and delete, an update publishes no activity.
        alertDao.update(alert);
    }

    @Override
	@Deprecated
    @Transactional
    public void archive(UserAlertDto userAlert) {
        // Delegates to delete, so archiving publishes a "Delete Alert" activity.
        delete(userAlert);
    }
    
    @Override
	@Transactional
	public void delete(UserAlertDto userAlertDto) {
		Assert.notNull(userAlertDto, "Alert cannot be null");
		Assert.notNull(userAlertDto.getId(), "Alert ID cannot be null");

		Alert userAlert = convertToAlertObject(userAlertDto);
		alertDao.delete(userAlert);
		publishAlertDeletedActivity(userAlertDto);
	}

    protected Alert convertToAlertObject(UserAlertDto alertDto) {

        Alert alert = new Alert();
        alert.setId(alertDto.getId());
        alert.setPrimaryEntityClass(alertDto.getEntityType());
        alert.setPrimaryEntityId(alertDto.getEntityRefNo());
        alert.setCategory(alertDto.getCategory());
        alert.setUserText(alertDto.getText());
        // Must run before the next line: it may fill the DTO's performer from the current user,
        // and the DTO passed in is changed in place.
        assignPerformer(alertDto);
        alert.setPerformerId(alertDto.getPerformerId());
        alert.setUpdatedOn(alertDto.getUpdatedOn());
        alert.setVersion(alertDto.getVersion());
        alert.setMessageId(alertDto.getMessageId());

        return alert;
    }

    protected UserAlertDto convertAlertObjToDto(Alert alert) {

        UserAlertDto alertDto = new UserAlertDto();
        alertDto.setId(alert.getId());
        alertDto.setEntityType(alert.getPrimaryEntityClass());
        alertDto.setEntityRefNo(alert.getPrimaryEntityId());
        alertDto.setCategory(alert.getCategory());
        alertDto.setText(alert.getUserText());
        alertDto.setPerformerId(alert.getPerformerId());
        alertDto.setUpdatedOn(alert.getUpdatedOn());
        alertDto.setVersion(alert.getVersion());
        alertDto.setMessageId(alert.getMessageId());

        return alertDto;
    }

    private void publishAlertCreatedActivity(UserAlertDto alertDto) {
        CreateNoteOrAlertActivity activity = new CreateNoteOrAlertActivity();
        populateActivityData(alertDto, activity, CREATE_NOTE_OR_ALERT, CREATE_NOTE_OR_ALERT_ACTIVITY);
    	publishActivity(activity);
    }

    private void publishAlertDeletedActivity(UserAlertDto alertDto) {
        DeleteAlertActivity activity = new DeleteAlertActivity();
        populateActivityData(alertDto, activity, DELETE_ALERT, DELETE_ALERT_ACTIVITY);
    	publishActivity(activity);
	}

    /**
     * The performer is always the current user and not the alert's performer. Start and end come
     * from two separate timestamp calls.
     */
    private void populateActivityData(UserAlertDto alertDto, Activity activity, String name, String messageId) {
        activity.setName(name);
        activity.setMessageId(messageId);
        activity.setPrimaryEntityClass(alertDto.getEntityType());
        activity.setPrimaryEntityId(alertDto.getEntityRefNo());
        activity.setLastStatus(ActivityStatus.FINISHED);
        activity.setPerformerId(getChangeAuthorName());
        activity.setStartedTime(DateUtils.getCurrentTimestamp());
        activity.setEndedTime(DateUtils.getCurrentTimestamp());
        // Note text is copied only for these three activity types; any other type is published
        // without it.
        if (activity instanceof NoteActivity) {
            ((NoteActivity) activity).setNote(alertDto.getText());
		} else if (activity instanceof DeleteAlertActivity) {
            ((DeleteAlertActivity) activity).setNote(alertDto.getText());
		} else if (activity instanceof ArchiveAlertActivity) {
            ((ArchiveAlertActivity) activity).setNote(alertDto.getText());
		}
    }

    private List<UserAlertDto> convertAlertsObjToDtos(List<Alert> alerts) {

        List<UserAlertDto> userAlertDtos = new ArrayList<UserAlertDto>();

        for (Alert alert : alerts) {
            userAlertDtos.add(convertAlertObjToDto(alert));
        }

        return userAlertDtos;
    }
    
    private void publishActivity(Activity activity) {

		try {
			bamDispatcher.dispatch(new ActivityCreatedEvent(activity));
		} catch (Exception ex) {
			String message = MessageFormat.format("Failed to publish activity. Name: {0}", activity.getName());
			LOG.error(message, ex);
			throw new RuntimeException(message, ex);
		}
	}
    
	private void assignPerformer(UserAlertDto userAlertDto) {
		// exit on user id provided against data
		if (userAlertDto.getPerformerId() != null) {
			return;
		}
		// fall back to the current user when no performer was provided
		if (currentUserService != null) {
			User user = currentUserService.getCurrentUser();

			// If there is no service or no current user, the performer stays null.
			if (user != null) {
				userAlertDto.setPerformerId(user.getName());
			}
		}

	}

    /**
     * Return current user name.
     *
     * @return current user name
     */
    private String getChangeAuthorName() {
        UserProfile currentUser = currentUserService.getCurrentUser();
        return currentUser.getName();
    }

    @Required
	public void setCurrentUserService(CurrentUserService currentUserService) {
		this.currentUserService = currentUserService;
	}
	
	@Required
	public void setBamDispatcher(EventDispatcher bamDispatcher) {
		this.bamDispatcher = bamDispatcher;
	}

    @Required
    public void setAlertDao(AlertJpaDao alertDao) {
        this.alertDao = alertDao;
    }
}
