/*
 * Turns an Activity domain object into an ActivityInfo for display. All three convert overloads
 * end in the UserRef version. That version picks a UserNoteInfo for user notes and a plain
 * ActivityInfo otherwise, then copies the shared activity fields and attaches the activity itself
 * as the source. Non-note results also get a localized description from the message source, looked
 * up first under a group-prefixed key. The i18n, message source and user manager setters are
 * marked required, because conversion reads all three.
 */
package com.belvodex.ipb.bam.converters;

import com.belvodex.epb.security.dto.UserHelper;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.domain.UserNoteAlert;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.parties.services.UserManager;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.MessageSource;

@CanInvoke
@CanExtend
public class ActivityInfoConverter {

    private I18n i18n;
    private MessageSource messageSource;
    private UserManager userManagerService;

    /**
     *
     * @param activity activity to convert
     * @param activityGroup activity configuration name
     * @return ActivityInfo
     */
    public ActivityInfo convert(Activity activity, String activityGroup) {
        // The cast picks the UserRef overload, since a bare null would match both the UserRef and
        // UserProfile versions.
        return convert(activity, activityGroup, (UserRef)null);
    }

    /**
     *
     * @param activity a domain Activity
     * @param activityGroup activity configuration name
     * @param performer the user profile
     * @return ActivityInfo
     */
    @Deprecated
    public ActivityInfo convert(Activity activity, String activityGroup, UserProfile performer) {
        // The profile is reduced to a reference so the main overload does all the work.
        return convert(activity, activityGroup, UserHelper.asRef(performer));
    }

    /**
     *
     * @param activity a domain Activity
     * @param activityGroup activity configuration name
     * @param performer the user reference
     * @return ActivityInfo
     */
    public ActivityInfo convert(Activity activity, String activityGroup, UserRef performer) {
        // Missing activity or group fail at once, because both are dereferenced below.
        if (activity == null) {
            throw new NullPointerException("No activity specified");
        }
        if (activityGroup == null) {
            throw new NullPointerException("No activity group specified");
        }
        // When no performer is given, it is resolved from the activity's performer id through the
        // user manager.
        if (performer == null) {
            performer = getUserProfile(activity.getPerformerId());
        }
        ActivityInfo activityInfo = null;
        if (activity instanceof UserNote) {
            activityInfo = convertUserNote((UserNote) activity);
        } else {
            activityInfo = new ActivityInfo();
        }
        // Shared fields are set after the type-specific object is built, so notes and plain
        // activities get the same values.
        activityInfo.setCreationDate(activity.getStartedTime());
        activityInfo.setMessageId(activity.getMessageId());
        activityInfo.setEntityRefNo(activity.getPrimaryEntityId());
        activityInfo.setEntityType(activity.getPrimaryEntityClass());
        activityInfo.setId(activity.getId());
        activityInfo.setName(activity.getName());
        activityInfo.setPerformer(performer);
        activityInfo.setStatus(activity.getLastStatus());
        activityInfo.setTaskId(activity.getTaskId());
        activityInfo.setProcessId(activity.getProcessId());

        // Only activities that implement ProductCodeAware carry a product code; others leave it
        // unset.
        if (activity instanceof ProductCodeAware) {
        	activityInfo.setProductCd(((ProductCodeAware) activity).getProductCd());
        }

        // The entity class is both key and default, so a class with no bundle entry, such as
        // Payment, gets the description Payment.
        String primaryEntityClassDesc = ResourceBundleUtils.getString("META-INF/bundles/bam/bundles/activity_primaryEntityClassDesc",
        		activity.getPrimaryEntityClass(), activity.getPrimaryEntityClass());
        // This writes to the source activity, not the result, and the activity is then attached as
        // the source.
        activity.setPrimaryEntityClassDesc(primaryEntityClassDesc);
        activityInfo.setSource(activity);

        if (!activityInfo.isNote()) {
            activityInfo.setDescription(getDescription(activity.getMessageId(), activityInfo, activityGroup));
        }

        return activityInfo;
    }

    protected UserNoteInfo convertUserNote(UserNote userNote) {
        UserNoteInfo userNoteInfo = new UserNoteInfo();
        userNoteInfo.setTitle(userNote.getTitle());
        userNoteInfo.setText(userNote.getUserText());
        // UserNoteAlert instances are tagged with the alert type name; every other note gets the
        // note type name.
        userNoteInfo.setNoteType(((Object) userNote instanceof UserNoteAlert) ?
                                                                    UserNoteInfo.NoteTypeEnum.alert.name() :
                                                                    UserNoteInfo.NoteTypeEnum.note.name());
        userNoteInfo.setCategory(userNote.getCategory());
        userNoteInfo.setConfidential(userNote.getConfidential());
        return userNoteInfo;
    }

    protected UserRef getUserProfile(String userId) {
        return getUserManagerService().getUserRefByLogin(userId);
    }

    /**
     * For message id created and group payments, created resolves first, falling back to No
     * message [created]. Then payments.created is tried, with that text as its default. The
     * ActivityInfo is the single message argument.
     */
    protected String getDescription(String messageId, ActivityInfo activityInfo, String activityGroup) {
        Object[] args = { activityInfo };
        Locale locale = getI18n().getLocale();
        String defaultMessage = "No message [" + messageId + "]";
        String plainMessage = getMessageSource().getMessage(messageId, args, defaultMessage, locale);
        // getting extended message
        String extendedMessageId = activityGroup + "." + messageId;
        String extendedMessage = getMessageSource().getMessage(extendedMessageId, args, plainMessage, locale);

        return extendedMessage;
    }

    protected I18n getI18n() {
        return i18n;
    }

    /**
     * Sets locale source.
     * @param i18n locale source
     */
    @Required
    public void setI18n(I18n i18n) {
        this.i18n = i18n;
    }

    protected MessageSource getMessageSource() {
        return messageSource;
    }

    /**
     * Sets message source.
     * @param messageSource message source
     */
    @Required
    public void setMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    protected UserManager getUserManagerService() {
        return userManagerService;
    }

    /**
     * Sets user service.
     * @param userManagerService User Service
     */
    @Required
    public void setUserManagerService(UserManager userManagerService) {
        this.userManagerService = userManagerService;
    }

}
