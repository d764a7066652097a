/*
 * Writes one auditor info line for each distinct activity name and last status, with the number of
 * activities in that group, for example Activity Create Note RUNNING: 3. The query and the loop
 * run in one read-only transaction, and both the entity manager and the auditor must be set first.
 */
package com.belvodex.ipb.bam.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.scheduler.audit.Auditor;

import java.text.MessageFormat;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Summarizes the activities to the auditor: how many there are of each activity name in each status.
 */
@Internal
public class ActivitySummarizationImpl implements ActivitySummarization {

    private EntityManager entityManager;

    private Auditor auditor;

    @Override
    @Transactional(readOnly = true)
    @SuppressWarnings("unchecked")
    public void summarizeActivityDetails() {
        List<Object[]> rows = entityManager.createQuery("select a.name, a.lastStatus, count(a) from Activity a "
                + "group by a.name, a.lastStatus order by a.name, a.lastStatus").getResultList();
        for (Object[] row : rows) {
            // MessageFormat formats the count for the default locale, so large counts may carry
            // grouping separators.
            auditor.info(MessageFormat.format("Activity {0} {1}: {2}", row[0], row[1], row[2]));
        }
    }

    @Override
    public void setAuditor(Auditor auditor) {
        this.auditor = auditor;
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }
}
