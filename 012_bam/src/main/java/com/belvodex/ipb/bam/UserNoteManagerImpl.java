/*
 * Creates, updates, removes, imports, archives and queries user notes, and publishes note events.
 * Writes stamp times, default the confidential flag and name, fill in the performer from the
 * current user, validate with task-note or user-note rules depending on whether a task id is set,
 * persist, then notify the optional activity extension service. Reads hide confidential notes from
 * callers without the view privilege and, when the resolver supplies a RunAsManager, run the DAO
 * call inside a Runnable under the current user, which keeps the result in a field for reading
 * afterwards. Archiving copies a note's ACTIVITY row into ACTIVITY_HISTORY with native SQL built
 * from live table metadata, then deletes it.
 */
package com.belvodex.ipb.bam;

import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.event.BaseNoteEvent;
import com.belvodex.ipb.bam.event.CreateNoteEvent;
import com.belvodex.ipb.bam.event.NoteActivityStatus;
import com.belvodex.ipb.bam.event.UpdateNoteEvent;
import com.belvodex.ipb.bam.notes.dao.TaskNoteDao;
import com.belvodex.ipb.bam.notes.dao.UserNoteDao;
import com.belvodex.ipb.bam.notes.dto.UserNoteFilterCriteria;
import com.belvodex.ipb.bam.spring.BamRunAsManagerResolver;
import com.belvodex.ipb.bam.validator.TaskNoteValidator;
import com.belvodex.ipb.bam.validator.UserNoteValidator;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.security.CurrentUserService;
import com.belvodex.ipb.security.RunAsManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.security.access.annotation.Secured;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Default implementation of user note manager service
 */
@Internal
@Transactional
public class UserNoteManagerImpl implements UserNoteManager, ApplicationEventPublisherAware {

    protected Logger log = LoggerFactory.getLogger(UserNoteManagerImpl.class);
    /**
     * Injected through setEntityManager; import, remove, load and archive use it directly, while
     * add and update go through userNoteDao.
     */
    private EntityManager em;
    /**
     * Optional: assignPerformer tolerates null, but retrieveNotes and countNotes call it whenever
     * a RunAsManager is resolved.
     */
    private CurrentUserService currentUserService;
    /**
     * Used only by getActivityTableColumns, which reads table metadata over a plain JDBC
     * connection outside the entity manager.
     */
    private DataSource dataSource;
    /**
     * Optional; each after* hook checks it for null before calling it.
     */
    private ActivityExtensionService activityExtensionService;
    private UserNoteValidator userNoteValidator;
    private TaskNoteValidator taskNoteValidator;
    private UserNoteDao userNoteDao;
    /**
     * Supplied by Spring through ApplicationEventPublisherAware before any fire*Event call.
     */
    private ApplicationEventPublisher eventPublisher;
    private TaskNoteDao taskNoteDao;
    /**
     * Decides whether reads and counts run through a RunAsManager or straight against the DAO.
     */
    private BamRunAsManagerResolver bamRunAsManagerResolver;


    @Override
    public void addUserNote(UserNote note) throws ValidationException {
        // One Date instance makes started, updated and ended times identical, so a new note is
        // recorded as a zero-length activity.
        Date date = new Date();
        note.setStartedTime(date);
        note.setUpdatedOn(date);
        note.setEndedTime(date);
        // Null is stored as false so that filters asking for non-confidential notes still match
        // this note.
        if (note.getConfidential() == null) {
            note.setConfidential(false);
        }
        if (note.getName() == null) {
            note.setName("USER_NOTE");
        }
        // The performer is filled in before validation so the validators see it; a performer set
        // by the caller is kept.
        assignPerformer(note);
        // A task id selects the task-note rules, and its absence selects the plain user-note
        // rules.
        if (note.getTaskId() != null) {
            taskNoteValidator.createTaskNoteValidation(note);
        } else {
            userNoteValidator.createUserNoteValidation(note);
        }
        userNoteDao.save(note);
        // The extension hook runs only after the save, so it sees the persisted note.
        afterUserNoteCreate(note);
    }

    @Override
    @Deprecated
    public void importUserNote(UserNote note) {
        // Any failure, including the missing-time check below, is logged and rethrown as a
        // RuntimeException naming performer and text.
        try {
            if (note.getName() == null) {
                note.setName("USER_NOTE");
            }

            // At least one of startedTime and updatedOn must be present, and a missing one is
            // copied from the other along with endedTime; for example, startedTime null and
            // updatedOn 10:00 gives started and ended 10:00. When both are present, endedTime is
            // left as given.
            if (note.getStartedTime() == null && note.getUpdatedOn() == null) {
                throw new Exception("StartedTime and UpdateOn time are missing.");
            } else if (note.getStartedTime() == null && note.getUpdatedOn() != null) {
                note.setStartedTime(note.getUpdatedOn());
                note.setEndedTime(note.getUpdatedOn());
            } else if (note.getStartedTime() != null && note.getUpdatedOn() == null) {
                note.setUpdatedOn(note.getStartedTime());
                note.setEndedTime(note.getStartedTime());
            }
            assignPerformer(note);
            // Persisted straight through the entity manager, so neither validator runs on imported
            // notes.
            em.persist(note);
            afterUserNoteCreate(note);
        } catch (Exception ex) {
            String message = MessageFormat.format(
                    "Failed to import UserNote. User {0}, Text: {1}",
                    note.getPerformerId(), note.getUserText());
            log.error(message, ex);
            throw new RuntimeException(message, ex);
        }
    }


    @Override
    public void removeUserNote(UserNote note) {
        try {
            // The note is re-fetched by class and id because em.remove needs a managed instance,
            // not the caller's copy.
            UserNote target = load(note);
            em.remove(target);
            afterUserNoteDelete(target);
            // Clearing the id after deletion leaves the caller's object without a reference to the
            // deleted row.
            note.setId(null);
        } catch (Exception ex) {
            String message = MessageFormat.format(
                    "Failed to remove UserNote. User {0}, Text: {1}",
                    note.getPerformerId(), note.getUserText());
            log.error(message, ex);
            throw new RuntimeException(message, ex);
        }
    }

    @Override
    public void updateUserNote(UserNote note) throws ValidationException {
        Date date = new Date();
        // Only updatedOn is restamped; startedTime and endedTime keep their stored values.
        note.setUpdatedOn(date);
        assignPerformer(note);
        if (note.getConfidential() == null) {
            note.setConfidential(false);
        }

        if (note.getTaskId() != null) {
            taskNoteValidator.updateTaskNoteValidation(note);
        } else {
            userNoteValidator.updateUserNoteValidation(note);
        }
        userNoteDao.update(note);
        afterUserNoteUpdate(note);
    }

    /**
     * Fills the performer id from the current user's name only when it is empty; with no service
     * or no current user it stays null and validation decides.
     */
    protected void assignPerformer(Activity activity) {
        if (activity.getPerformerId() != null) {
            return;
        }
        if (currentUserService != null) {
            User user = currentUserService.getCurrentUser();
            if (user != null) {
                activity.setPerformerId(user.getName());
            }
        }
    }

    @Override
    @Secured("Notes Inquiry")
    public UserNote findUserNoteById(Long id) {
        // Goes through retrieveNotes, so a confidential note comes back as null to a caller
        // without the view privilege, and the run-as path applies.
        UserNoteFilterCriteria filter = new UserNoteFilterCriteria();
        filter.setNoteId(id);
        List<UserNote> notes = retrieveNotes(filter);
        if (notes.isEmpty()) {
            return null;
        }
        return notes.get(0);
    }

    @Override
    @Secured("Notes Inquiry")
    public List<UserNote> retrieveNotes(UserNoteFilterCriteria filterCriteria) {
        // This changes the caller's criteria object, forcing the search to non-confidential notes
        // only.
        if (!userNoteValidator.isViewConfidentialNotePrivilegeGranted()) {
            filterCriteria.setConfidential(false);
        }
        RunAsManager runAsManager = bamRunAsManagerResolver.getRunAsManager();
        if (runAsManager != null) {
            // Runnable cannot return a value, so the runnable stores the list and it is read right
            // after runAs returns.
            FilterUserNotesRunnable runnable = new FilterUserNotesRunnable(userNoteDao, filterCriteria);
            runAsManager.runAs(currentUserService.getCurrentUser(), runnable);
            return runnable.getNotes();
        }
        return userNoteDao.retrieveNotes(filterCriteria);
    }

    /**
     * Carries the DAO and criteria in and the result list out; notes stays null until run
     * executes.
     */
    @Internal
    private class FilterUserNotesRunnable implements Runnable {

        private UserNoteDao userNoteDao;
        private UserNoteFilterCriteria filterCriteria;
        private List<UserNote> notes;

        public FilterUserNotesRunnable(UserNoteDao userNoteDao, UserNoteFilterCriteria filterCriteria) {
            this.userNoteDao = userNoteDao;
            this.filterCriteria = filterCriteria;
        }

        @Override
        public void run() {
            this.notes = userNoteDao.retrieveNotes(filterCriteria);
        }

        public List<UserNote> getNotes() {
            return notes;
        }

    }

    @Override
    public long countNotes(UserNoteFilterCriteria filterCriteria) {
        Assert.notNull(filterCriteria, "filterCriteria cannot be null");
        // A count needs a note id or an entity reference number; unlike retrieveNotes, the
        // criteria's confidential flag is left as the caller set it.
        if (filterCriteria.getNoteId() == null && filterCriteria.getEntityRefNo() == null) {
            throw new IllegalArgumentException("Filter criteria must containt note id or entity reference number.");
        }
        RunAsManager runAsManager = bamRunAsManagerResolver.getRunAsManager();
        if (runAsManager != null) {
            CountUserNotesRunnable runnable = new CountUserNotesRunnable(userNoteDao, filterCriteria);
            runAsManager.runAs(currentUserService.getCurrentUser(), runnable);
            return runnable.getCount();
        }
        return userNoteDao.count(filterCriteria);
    }

    /**
     * Same pattern as FilterUserNotesRunnable, holding a count that stays 0 until run executes.
     */
    @Internal
    private class CountUserNotesRunnable implements Runnable {

        private UserNoteDao userNoteDao;
        private UserNoteFilterCriteria filterCriteria;
        private long count;

        public CountUserNotesRunnable(UserNoteDao userNoteDao, UserNoteFilterCriteria filterCriteria) {
            this.userNoteDao = userNoteDao;
            this.filterCriteria = filterCriteria;
        }

        @Override
        public void run() {
            this.count = userNoteDao.count(filterCriteria);
        }

        public long getCount() {
            return count;
        }

    }

    @Override
    @Secured("Notes Inquiry")
    public UserNote findTaskNoteByTaskAndNoteId(String taskId, Long noteId) {
        List<UserNote> userNotes = taskNoteDao.findTaskNoteByTaskAndNoteId(taskId, noteId);
        if (userNotes.isEmpty()) {
            return null;
        }
        // Only the first match is checked; a null confidential flag counts as not confidential
        // because Boolean.TRUE.equals(null) is false.
        if (Boolean.TRUE.equals(userNotes.get(0).getConfidential())
                && !userNoteValidator.isViewConfidentialNotePrivilegeGranted()) {
            return null;
        }
        return userNotes.get(0);
    }

    @Override
    @Secured("Notes Inquiry")
    public List<UserNote> findTaskNotesByTaskId(String taskId) {
        // The privilege check becomes the DAO's flag: false excludes confidential notes, true
        // includes them.
        if (!userNoteValidator.isViewConfidentialNotePrivilegeGranted()) {
            return taskNoteDao.findTaskNotesByTaskId(taskId, false);
        }
        return taskNoteDao.findTaskNotesByTaskId(taskId, true);
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.em = entityManager;
    }

    /**
     * SUPPORTS joins a running transaction if one exists and otherwise runs without one; the
     * result is null when no row has that id.
     */
    @Transactional(propagation = Propagation.SUPPORTS)
    public UserNote load(UserNote note) {
        return em.find(note.getClass(), note.getId());
    }

    public void setCurrentUserService(CurrentUserService currentUserService) {
        this.currentUserService = currentUserService;
    }

    /**
     * Copy note record into ACTIVITY_HISTORY table. Irrevocable action performed by
     * instant removing this note from ACTIVITY table.
     *
     * @param note for archiving
     */
    @Deprecated
    @Override
    public void archiveUserNote(UserNote note) {

        // Only columns present in both tables are used, because getActivityTableColumns throws
        // otherwise.
        Set<String> activityCols = getActivityTableColumns();

        StringBuffer columns = new StringBuffer();

        // Joins the set with commas, for example {ID,NAME} gives "ID,NAME"; the set order is
        // arbitrary, but the same string is used on both sides of the insert, so the columns line
        // up.
        for (String column : activityCols) {
            if (columns.length() > 0) {
                columns.append(",");
            }
            columns.append(column);
        }

        // Loaded before the insert so the managed instance supplies the id and can be removed
        // afterwards.
        UserNote target = load(note);

        StringBuffer insertQuery = new StringBuffer();
        insertQuery.append(" insert into ACTIVITY_HISTORY (");
        // The result reads "insert into ACTIVITY_HISTORY (ID,NAME) select ID,NAME from ACTIVITY
        // where id=?", copying the row inside the database.
        insertQuery.append(columns).append(") select ").append(columns).append(
                " from ACTIVITY where id=?");

        log.info("Executing insert query: {}", insertQuery.toString());

        Query q = em.createNativeQuery(insertQuery.toString());
        q.setParameter(1, target.getId());
        q.executeUpdate();

        // Removal follows the insert, because the insert reads the ACTIVITY row it copies.
        em.remove(target);
        afterUserNoteDelete(target);
        note.setId(null);
    }


    /**
     * Returns the ACTIVITY column names after checking that each one also exists in
     * ACTIVITY_HISTORY. The "where 1=2" queries return no rows but still carry column metadata.
     * Both queries share one statement, so each result set's metadata is read before the next
     * execute.
     */
    protected Set<String> getActivityTableColumns() {

        Set<String> activityCols = new HashSet<String>();
        Set<String> activityHistoryCols = new HashSet<String>();

        Connection conn = null;
        Statement st = null;

        try {

            conn = dataSource.getConnection();
            st = conn.createStatement();

            String sql = "select * from ACTIVITY where 1=2";
            ResultSet rs = st.executeQuery(sql);

            fillColumnsFromMetadata(rs.getMetaData(), activityCols);

            sql = "select * from ACTIVITY_HISTORY where 1=2";
            rs = st.executeQuery(sql);

            fillColumnsFromMetadata(rs.getMetaData(), activityHistoryCols);

        } catch (SQLException ex) {
        	// Metadata failures become unchecked, so archiveUserNote stops before any insert is
        	// attempted.
        	throw new RuntimeException("Error obtaining ACTIVITY table metadata", ex);
        } finally {
            // Closing the statement and connection in finally releases them whether or not the
            // queries succeeded; a failure while closing is only logged.
            try {
                if (st != null) {
                    st.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                log.error("Failed to close obtained database connection", ex);
            }
        }

        // Verify that all columns of ACTIVITY table are exist in ACTIVITY_HISTORY
        for (String column : activityCols) {
            if (!activityHistoryCols.contains(column)) {
                throw new RuntimeException("ACTIVITY_HISTORY table structure valiadtion failed. Table is missing column "+column);
            }
        }

        return activityCols;
    }

    /**
     * Fill column list from ResultSet meta data
     *
     * @param metaData - ResultSet meta data
     * @param columns  - Set
     */
    protected void fillColumnsFromMetadata(ResultSetMetaData metaData, Set<String> columns) throws SQLException {

        int columnCount = metaData.getColumnCount();

        // JDBC column indexes start at 1, so the loop runs from 1 to columnCount inclusive.
        for (int i = 1; i <= columnCount; i++) {
            columns.add(metaData.getColumnName(i));
        }
    }

    /**
     * Hooks that forward to the extension service only when one is configured; without one, saves,
     * updates and deletes proceed silently.
     */
    private void afterUserNoteCreate(UserNote userNote) {
        if (activityExtensionService != null) {
            activityExtensionService.afterActivitySave(userNote);
        }
    }

    private void afterUserNoteUpdate(UserNote userNote) {
        if (activityExtensionService != null) {
            activityExtensionService.afterActivityUpdate(userNote);
        }
    }

    private void afterUserNoteDelete(UserNote userNote) {
        if (activityExtensionService != null) {
            activityExtensionService.afterActivityDelete(userNote);
        }
    }

    @Override
    public void fireCreateNoteEvent(UserNote userNote) {

        // The same event instance is published twice, only its status changing from Started to
        // Completed, so a listener that keeps a reference will later see Completed.
        BaseNoteEvent event = new CreateNoteEvent();

        event.setEntityRefNo(userNote.getPrimaryEntityId());
        event.setEntityType(userNote.getPrimaryEntityClass());
        event.setTaskId(userNote.getTaskId());
        event.setNote(userNote.getUserText());
        event.setStatus(NoteActivityStatus.Started);

        eventPublisher.publishEvent(event);

        event.setStatus(NoteActivityStatus.Completed);

        eventPublisher.publishEvent(event);
    }

    @Override
    public void fireUpdateNoteEvent(UserNote userNote) {

        UpdateNoteEvent event = new UpdateNoteEvent();

        event.setEntityType(userNote.getPrimaryEntityClass());
        event.setEntityRefNo(userNote.getPrimaryEntityId());
        event.setTaskId(userNote.getTaskId());
        event.setNote(userNote.getUserText());
        // Unlike the create event, the update event also carries the note's creation time.
        event.setNoteCreationDate(userNote.getCreateTime());
        event.setStatus(NoteActivityStatus.Started);

        eventPublisher.publishEvent(event);

        event.setStatus(NoteActivityStatus.Completed);

        eventPublisher.publishEvent(event);
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setActivityExtensionService(ActivityExtensionService activityExtensionService) {
        this.activityExtensionService = activityExtensionService;
    }

    @Required
    public void setUserNoteValidator(UserNoteValidator userNoteValidator) {
        this.userNoteValidator = userNoteValidator;
    }

    @Required
    public void setUserNoteDao(UserNoteDao userNoteDao) {
        this.userNoteDao = userNoteDao;
    }

    @Required
    public void setTaskNoteValidator(TaskNoteValidator taskNoteValidator) {
        this.taskNoteValidator = taskNoteValidator;
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        this.eventPublisher = applicationEventPublisher;
    }

    @Required
    public void setTaskNoteDao(TaskNoteDao taskNoteDao) {
        this.taskNoteDao = taskNoteDao;
    }

    @Required
    public void setBamRunAsManagerResolver(BamRunAsManagerResolver bamRunAsManagerResolver) {
        this.bamRunAsManagerResolver = bamRunAsManagerResolver;
    }

}
