package com.belvodex.ipb.docgen.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belvodex.ipb.docgen.mgmt.dao.DocgenStorageDao;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;
import com.belvodex.scheduler.JobResults;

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
    private DocgenStorageDao docgenStorageDao;

    @Autowired
    private PlatformTransactionManager transactionManager;

    private Long store(int year) {
        DocgenStorage storage = new DocgenStorage();
        storage.setYear(year);
        storage.setCreatedAt(new Date());
        return new TransactionTemplate(transactionManager).execute(status -> docgenStorageDao.save(storage).getId());
    }

    @Test
    public void instructionsOfYearsBeforeTheGivenOneArePurgedAndAMissingPeriodFailsTheJob() throws Exception {
        Long old = store(2014);
        Long kept = store(2015);

        assertEquals(JobResults.JOB_SUCCESSFUL, docgenCleanupJob.execute(Collections.singletonMap("JOB_UI_PARAMS", "year:2015")));
        assertNull(docgenStorageDao.findById(old));
        assertNotNull(docgenStorageDao.findById(kept));

        assertEquals(JobResults.JOB_FAILED, docgenCleanupJob.execute(Collections.singletonMap("JOB_UI_PARAMS", "month:1")));
    }

}
