package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.dto.UserAlertDto;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.EntityRef;

import java.util.List;

import org.springframework.security.access.annotation.Secured;

/**
 * Alert manager allows to update/view user alerts.
 */
@CanInvoke
public interface UserAlertManager {

    /**
     * Creates new user alert.
     *
     * @param alert alert to be created.
     */
    @Secured("Add Note")
    void create(UserAlertDto alert);

    /**
     * Loads specific user alerts for specified primary entity. Normally should have only one entry in the list. List may be empty if
     * not user alerts were found
     *
     * @param entity primary entity ref
     * @return list of user alerts for specified primary entity.
     */
    @Secured({"Advance Alert", "Alert Inquiry"})
    List<UserAlertDto> load(EntityRef entity);

    /**
     * Updates existing user alert.
     *
     * @param alert alert to be updated. If alert ID not available {@link IllegalArgumentException} is thrown
     */
    @Secured("Advance Alert")
    void update(UserAlertDto alert);

    /**
     * @deprecated Use delete method instead.
     *
     * @param alert alert to be removed. If alert ID not available {@link IllegalArgumentException} is thrown
     */
    @Deprecated
    @Secured("Advance Alert")
    void archive(UserAlertDto alert);
    
    /**
     * Delete alert for target entities.
     * 
     * @param alert alert to be deleted
     */
    @Secured("Advance Alert")
    void delete(UserAlertDto alert);
    
    /**
     * Checks primary entity has an existing alerts
     *
     * @param entity primary entity ref
     * @return true if there is an existing alerts.
     */
    boolean hasAlerts(EntityRef entity);
}
