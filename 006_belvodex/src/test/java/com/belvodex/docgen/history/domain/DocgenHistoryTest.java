/*
 * Saves a history record with one document item, updates that item's emailed flag through its own
 * DAO, then reloads the record and expects exactly one document. Each DAO step runs in its own
 * TransactionTemplate transaction.
 */
package com.belvodex.docgen.history.domain;

import static org.junit.Assert.assertEquals;

import com.belvodex.docgen.history.dao.DocgenHistoryDao;
import com.belvodex.docgen.history.dao.DocgenHistoryDocItemDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** A history record and its document items, as the history DAOs store them. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DocgenHistoryTest {

    @Autowired
    private DocgenHistoryDao docgenHistoryDao;

    @Autowired
    private DocgenHistoryDocItemDao docgenHistoryDocItemDao;

    @Autowired
    private PlatformTransactionManager transactionManager;

    @Test
    public void aDocumentAddedBeforeItsRecordIsSavedStaysInTheRecordAfterItsFlagsAreUpdated() {
        DocgenHistory record = new DocgenHistory();
        record.setPackageName("Home");
        DocgenHistoryDocItem item = new DocgenHistoryDocItem("SampleLetter");
        // The item is attached before the record is saved, which is the ordering the test name
        // singles out.
        record.addDocument(item);
        TransactionTemplate tx = new TransactionTemplate(transactionManager);
        tx.execute(status -> docgenHistoryDao.save(record));

        item.setEmailedInd(Boolean.TRUE);
        // The update runs in a new transaction, separate from the save.
        tx.execute(status -> docgenHistoryDocItemDao.update(item));

        // The lookup and the document count run in one transaction, so the list is read while it
        // is still open; any count other than one fails the test.
        assertEquals(1, (int) tx.execute(status -> docgenHistoryDao.findById(record.getId()).getDocuments().size()));
    }
}
