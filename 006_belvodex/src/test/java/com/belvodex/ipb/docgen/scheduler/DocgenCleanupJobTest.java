/*
 * Runs the storage cleanup job against the full Spring context, once directly with JOB_UI_PARAMS
 * and once through its scheduled runner. Records are first saved in their own transactions, then
 * looked up again by id to see which were purged. The month-only parameter and the empty year
 * value are expected to make execute report JOB_FAILED.
 */
package com.belvodex.ipb.docgen.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belvodex.ipb.docgen.mgmt.dao.DocgenStorageDao;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;
import com.belvodex.scheduler.JobResults;
import com.belvodex.scheduler.ScheduledJobRunner;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DocgenCleanupJobTest {

    @Autowired
    private DocgenCleanupJob docgenCleanupJob;

    @Autowired
    private ScheduledJobRunner docgenCleanupJobRunner;

    @Autowired
    private DocgenStorageDao docgenStorageDao;

    @Autowired
    private PlatformTransactionManager transactionManager;

    private Long store(int year, int daysAgo) {
        DocgenStorage storage = new DocgenStorage();
        storage.setYear(year);
        // daysAgo is multiplied by a long count of milliseconds per day, so the product is
        // computed in long; 31 days is 2,678,400,000 ms, which would overflow int.
        storage.setCreatedAt(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        // Saving inside a TransactionTemplate commits the record before the job reads it; the new
        // id is returned for the later lookups.
        return new TransactionTemplate(transactionManager).execute(status -> docgenStorageDao.save(storage).getId());
    }

    @Test
    public void instructionsOfYearsBeforeTheGivenOneOrOfTheScheduledPeriodArePurgedAndAMissingPeriodFailsTheJob() throws Exception {
        Long old = store(2014, 0);
        Long stale = store(2015, 31);
        Long kept = store(2015, 0);

        // "year:2015" must purge the 2014 record, while both 2015 records are still needed for the
        // runner's run below.
        assertEquals(JobResults.JOB_SUCCESSFUL, docgenCleanupJob.execute(Collections.singletonMap("JOB_UI_PARAMS", "year:2015")));
        assertNull(docgenStorageDao.findById(old));
        // The runner's run must remove the 2015 record created 31 days ago and leave the one
        // created now.
        docgenCleanupJobRunner.run();
        assertNull(docgenStorageDao.findById(stale));
        assertNotNull(docgenStorageDao.findById(kept));

        assertEquals(JobResults.JOB_FAILED, docgenCleanupJob.execute(Collections.singletonMap("JOB_UI_PARAMS", "month:1")));
    }

    @Test
    public void aParameterWithoutAValueFailsTheJob() throws Exception {
        assertEquals(JobResults.JOB_FAILED, docgenCleanupJob.execute(Collections.singletonMap("JOB_UI_PARAMS", "year:")));
    }

}
