package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.caseprofile.enrollment.domain.EnrollmentCensusRecord;

/**
 * Prevalidation receives the record itself, while processing receives only its id. A processing
 * hook must therefore load the record on its own.
 */
@CanInvoke

/**
 * The service allows to add customized logic for enrollment file prevalidation and processing
 */
public interface GroupEnrollmentProcessingHandler {

    /**
     * Implement this method in case you need to add customized logic for the enrollment record prevalidation
     * @param enrollmentCensusRecord record to prevalidate
     */
    void onEnrollmentRecordPrevalidation(EnrollmentCensusRecord enrollmentCensusRecord);

    /**
     * Implement this method in case you need to add customized logic for the enrollment record processing
     * @param enrollmentCensusRecordId id of the record to process
     */
    void onEnrollmentRecordProcessing(Long enrollmentCensusRecordId);
}
