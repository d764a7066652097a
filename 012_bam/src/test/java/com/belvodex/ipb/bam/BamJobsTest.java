/*
 * Runs the BAM services inside the application's Spring context, with each test signed in as the
 * seeded admin and the context cleared afterwards. Activities come from dispatched
 * ActivityCreatedEvents, from published note events, or as side effects of the note, alert and
 * quick-note managers. They are read back inside the transaction template. Distinct reference
 * numbers (J1, J3, J7…) keep each test's rows apart. The jobs are called directly: the timeout job
 * through its runner, and the summarization job with an auditor that collects its lines.
 */
package com.belvodex.ipb.bam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvodex.bam2.EventDispatcher;
import com.belvodex.epb.security.authentication.EpbUsernamePasswordAuthenticationToken;
import com.belvodex.ipb.bam.activity.CreateNoteActivity;
import com.belvodex.ipb.bam.activity.QuickNoteDisableActivity;
import com.belvodex.ipb.bam.converters.UserNoteConverter;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityDefinition;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.dto.UserAlertDto;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.bam.event.ActivityCreatedEvent;
import com.belvodex.ipb.bam.event.CreateNoteOrAlertEvent;
import com.belvodex.ipb.bam.event.NoteActivityStatus;
import com.belvodex.ipb.bam.jobs.ActivitySummarizationJob;
import com.belvodex.ipb.bam.notes.UserNotesCategoryResolver;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.dto.UserNoteFilterCriteria;
import com.belvodex.ipb.bam.notes.ui.QuickNotesActionBean;
import com.belvodex.ipb.bam.notes.ui.QuickNotesFlowBeanHolder;
import com.belvodex.ipb.bam.services.ActivityLookupService;
import com.belvodex.ipb.bam.services.UserNoteLookupService;
import com.belvodex.ipb.bam.spring.BamRunAsManagerResolver;
import com.belvodex.ipb.bam.swf.ActivityEnder;
import com.belvodex.ipb.bam.swf.SWFEventAdapter;
import com.belvodex.ipb.bam.activity.QuickNoteSearchActivityDef;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.security.RunAsManager;
import com.belvodex.scheduler.JobResults;
import com.belvodex.scheduler.ScheduledJobRunner;
import com.belvodex.scheduler.audit.Auditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.webflow.conversation.Conversation;
import org.springframework.webflow.conversation.ConversationId;
import org.springframework.webflow.core.collection.LocalAttributeMap;

/** The BAM jobs through the Spring context the start loads, signed in as the seeded admin. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class BamJobsTest {

    @Autowired private UserDetailsService userDetailsService;
    @Autowired private EventDispatcher bamDispatcher;
    @Autowired private ApplicationEventPublisher publisher;
    @Autowired private UserNoteManager userNoteManager;
    @Autowired private UserAlertManager userAlertManager;
    @Autowired private ActivityLookupService activityLookupService;
    @Autowired private UserNoteLookupService userNoteLookupService;
    @Autowired private UserNotesCategoryResolver userNotesCategoryResolver;
    @Autowired private QuickNotesActionBean quickNotesActionBean;
    @Autowired private ActivityEnder activityEnder;
    @Autowired private ScheduledJobRunner activityTimeoutJobRunner;
    @Autowired private ActivitySummarizationJob activitySummarizationJob;
    @Autowired private BamRunAsManagerResolver bamRunAsManagerResolver;
    @Autowired private RunAsManager runAsManager;
    @Autowired private DefaultActivityDefinitionsRegistry activityDefinitionsRegistry;
    @Autowired private TransactionTemplate transactionTemplateRequiresNew;
    @PersistenceContext private EntityManager entityManager;

    @Before
    public void signIn() {
        // Builds an authenticated token from the stored admin user, so services that record a
        // performer see admin, as the alert test checks.
        UserDetails details = userDetailsService.loadUserByUsername("admin");
        SecurityContextHolder.getContext().setAuthentication(
                new EpbUsernamePasswordAuthenticationToken(details, null, details.getAuthorities()));
    }

    @After
    public void signOut() {
        // Clears the thread's security context so one test's sign-in does not carry into the next
        // test on the same thread.
        SecurityContextHolder.clearContext();
    }

    private Activity find(Long id) {
        // The find runs inside the template's transaction, so the injected entity manager has a
        // transaction to work in when it reads the stored row.
        return transactionTemplateRequiresNew.execute(status -> entityManager.find(Activity.class, id));
    }

    @SuppressWarnings("unchecked")
    private List<Activity> named(String name, String entityRefNo) {
        // Filters on both name and primary entity id, so activities with the same name from other
        // tests are left out.
        return transactionTemplateRequiresNew.execute(status -> entityManager.createQuery(
                "select a from Activity a where a.name = :name and a.primaryEntityId = :ref")
                .setParameter("name", name).setParameter("ref", entityRefNo).getResultList());
    }

    /**
     * Builds an unsaved note on a Policy with a fixed title and category. Only the reference
     * number and the text vary.
     */
    private UserNote note(String entityRefNo, String text) {
        UserNote note = new UserNote();
        note.setPrimaryEntityClass("Policy");
        note.setPrimaryEntityId(entityRefNo);
        note.setTitle("Title");
        note.setCategory("GENERAL_INFO");
        note.setUserText(text);
        return note;
    }

    /** A dispatched activity is persisted by the persister. */
    @Test
    public void aDispatchedActivityIsStored() {
        CreateNoteActivity activity = new CreateNoteActivity();
        activity.setName("Create Note");
        activity.setPrimaryEntityId("J1");
        // The id read back here is assigned during the dispatch, so finding the row proves it was
        // stored.
        bamDispatcher.dispatch(new ActivityCreatedEvent(activity));
        assertEquals("J1", find(activity.getId()).getPrimaryEntityId());
    }

    /** A note event's states start and end a durable activity, named by the note type. */
    @Test
    public void noteEventsStartAndEndAnActivity() {
        CreateNoteOrAlertEvent event = new CreateNoteOrAlertEvent();
        UserNoteInfo info = new UserNoteInfo();
        info.setEntityType("Policy");
        info.setEntityRefNo("J3");
        info.setNoteType("alert");
        info.setText("Careful");
        event.populateFromDTO(info);
        event.setStatus(NoteActivityStatus.Started);
        publisher.publishEvent(event);
        // The Started state creates a running activity under the generic name Create Note or
        // Alert.
        assertEquals(ActivityStatus.RUNNING, named("Create Note or Alert", "J3").get(0).getLastStatus());
        event.setStatus(NoteActivityStatus.Completed);
        publisher.publishEvent(event);
        // Completed finishes an activity named by the note type, here Create Alert because the
        // type is alert.
        assertEquals(ActivityStatus.FINISHED, named("Create Alert", "J3").get(0).getLastStatus());
    }

    /** A conversation that ends with a running flow activity interrupts it. */
    @Test
    public void anEndedConversationInterruptsItsRunningActivities() {
        CreateNoteActivity activity = new CreateNoteActivity();
        activity.setName("Create Note");
        bamDispatcher.dispatch(new ActivityCreatedEvent(activity));
        final LocalAttributeMap<Object> scope = new LocalAttributeMap<Object>();
        // The running activities sit in the conversation's scope under CONVERSATION_ACTIVITIES,
        // keyed by id, which is where conversationEnded looks.
        scope.put(SWFEventAdapter.CONVERSATION_ACTIVITIES, Collections.singletonMap(activity.getId(), activity));
        // The stub conversation answers only the scope attribute, and all its other methods do
        // nothing.
        activityEnder.conversationEnded(new Conversation() {
            public ConversationId getId() { return null; }
            public void lock() { }
            public Object getAttribute(Object name) { return "scope".equals(name) ? scope : null; }
            public void putAttribute(Object name, Object value) { }
            public void removeAttribute(Object name) { }
            public void end() { }
            public void unlock() { }
        });
        assertEquals(ActivityStatus.INTERRUPTED, find(activity.getId()).getLastStatus());
    }

    /** The activities of an entity come with their descriptions; the notes in the interface's order. */
    @Test
    public void activitiesAndNotesOfAnEntityAreFound() {
        userNoteManager.addUserNote(note("J7", "Seven"));
        // The note is stored and a create-note event is fired separately, so the lookup sees both
        // the note (Seven) and the activity described as Note added: Seven.
        userNoteManager.fireCreateNoteEvent(note("J7", "Seven"));
        ActivityLookupCriteria criteria = new ActivityLookupCriteria();
        criteria.setEntityType("Policy");
        criteria.setEntityId("J7");
        criteria.setActivityGroup("entityActivities");
        List<String> descriptions = new ArrayList<String>();
        for (ActivityInfo info : activityLookupService.findByEntity(criteria)) {
            descriptions.add(info.getDescription());
        }
        assertTrue(descriptions.contains("Seven"));
        assertTrue(descriptions.contains("Note added: Seven"));
        // The third argument is null, and the first result is expected to be J7's only note.
        List<UserNoteInfo> notes = userNoteLookupService.findByEntity("Policy", "J7", null, "entityActivities");
        assertEquals("Seven", notes.get(0).getText());
    }

    /** A task's activities up to an ended time keep those still running, as an entity's do. */
    @Test
    public void aTaskLookupUpToAnEndedTimeKeepsRunningActivities() {
        CreateNoteActivity activity = new CreateNoteActivity();
        activity.setName("Create Note");
        activity.setTaskId("T7");
        activity.setPerformerId("admin");
        bamDispatcher.dispatch(new ActivityCreatedEvent(activity));
        ActivityLookupCriteria criteria = new ActivityLookupCriteria();
        criteria.setEndedTime(new Date());
        // The criterion gives an ended time of now, yet the single still-running activity of task
        // T7 is expected in the result.
        assertEquals(1, activityLookupService.findByTask(null, "T7", "entityActivities", criteria).size());
    }

    /** Notes (up to the 4000 characters the check allows) are validated, retrieved, counted and archived. */
    @Test
    public void notesAreValidatedRetrievedAndArchived() {
        try {
            userNoteManager.addUserNote(note("J9", ""));
            fail();
        } catch (ValidationException e) {
            // The refusal is a ValidationException, and its first message is the required-text
            // one.
            assertEquals("Note text is required.", e.getResultStatus().getMessageList().get(0).getMessage());
        }
        // A 3000-character text sits within the 4000 that the check allows, and it must come back
        // whole.
        UserNote note = note("J9", StringUtils.repeat('9', 3000));
        userNoteManager.addUserNote(note);
        UserNoteFilterCriteria filter = new UserNoteFilterCriteria();
        filter.setEntityRefNo("J9");
        assertEquals(1, userNoteManager.countNotes(filter));
        assertEquals(3000, userNoteManager.retrieveNotes(filter).get(0).getUserText().length());
        userNoteManager.archiveUserNote(note);
        // Archiving removes the note from the count, from 1 to 0.
        assertEquals(0, userNoteManager.countNotes(filter));
    }

    /** An alert is created, loaded, deleted, and its deletion is an activity. */
    @Test
    public void alertsAreCreatedLoadedAndDeleted() {
        UserAlertDto alert = new UserAlertDto();
        alert.setEntityType("Policy");
        alert.setEntityRefNo("J10");
        alert.setText("Ten");
        userAlertManager.create(alert);
        EntityRef entity = EntityRef.create(null, "Policy", "J10");
        assertTrue(userAlertManager.hasAlerts(entity));
        UserAlertDto loaded = userAlertManager.load(entity).get(0);
        // The manager records the signed-in user as the alert's performer.
        assertEquals("admin", loaded.getPerformerId());
        userAlertManager.delete(loaded);
        assertFalse(userAlertManager.hasAlerts(entity));
        // Deleting the alert also records one Delete Alert activity for J10.
        assertEquals(1, named("Delete Alert", "J10").size());
        assertEquals("admin", new UserNoteConverter().convertAlertDtoToNoteInfo(loaded).getPerformer().getLoginName());
    }

    /** A saved active template gives its entity type a category; disabling it is an activity. */
    @Test
    public void quickNoteTemplatesGiveCategoriesAndAreDisabled() {
        QuickNotesFlowBeanHolder holder = new QuickNotesFlowBeanHolder();
        // init gives the holder a fresh QuickNoteInfo, which the test fills in place before
        // saving.
        quickNotesActionBean.init(holder);
        QuickNoteInfo info = holder.getQuickNoteInfo();
        info.setType("Claim");
        info.setCategory("Total loss");
        info.setTitle("Loss");
        quickNotesActionBean.save(holder);
        List<String> codes = new ArrayList<String>();
        for (CodeValue category : userNotesCategoryResolver.resolveCategories("Claim")) {
            codes.add(category.getCode());
        }
        // The category Total loss resolves to the code TOTAL_LOSS, alongside the GENERAL_INFO the
        // type already has.
        assertTrue(codes.contains("GENERAL_INFO") && codes.contains("TOTAL_LOSS"));
        holder.getSearchCriteria().setType("Claim");
        quickNotesActionBean.search(holder);
        // Selecting the first search result is what disable acts on.
        holder.getSearchResult().get(0).setSelect(true);
        quickNotesActionBean.disable(holder);
        assertFalse(userNotesCategoryResolver.resolveCategories("Claim").toString().contains("TOTAL_LOSS"));
        // The disable activity's primary entity id is the template's id as a string.
        assertEquals(1, named(QuickNoteDisableActivity.ACTIVITY_NAME, info.getId().toString()).size());
    }

    /** The scheduled timeout job times out a running activity past its validity. */
    @Test
    public void theTimeoutJobTimesOutExpiredActivities() {
        CreateNoteActivity activity = new CreateNoteActivity();
        activity.setName("Create Note");
        // The activity was valid until one second ago, so the timeout run finds it already
        // expired.
        activity.setValidUntil(new Date(System.currentTimeMillis() - 1000));
        bamDispatcher.dispatch(new ActivityCreatedEvent(activity));
        activityTimeoutJobRunner.run();
        assertEquals(ActivityStatus.TIMEOUT, find(activity.getId()).getLastStatus());
    }

    /** The summarization job counts the activities by name and status. */
    @Test
    public void theSummarizationJobReportsTheActivities() throws Exception {
        // Reuses the dispatch test so at least one Create Note activity is RUNNING.
        aDispatchedActivityIsStored();
        final List<String> lines = new ArrayList<String>();
        Auditor auditor = new Auditor() {
            public void debug(String message) { }
            public void info(String message) { lines.add(message); }
            public void error(String message) { lines.add(message); }
        };
        assertEquals(JobResults.JOB_SUCCESSFUL, activitySummarizationJob.doExecute(new HashMap<String, Object>(), auditor));
        // Matches the summarizer's line prefix, Activity name status, without depending on the
        // count.
        assertTrue(lines.toString().contains("Activity Create Note RUNNING"));
    }

    /** The run-as manager is resolved by its bean name at start. */
    @Test
    public void theRunAsManagerIsResolved() {
        // The resolver must return the very same RunAsManager instance that the context injects.
        assertSame(runAsManager, bamRunAsManagerResolver.getRunAsManager());
    }

    /** Removing a definition leaves the others bound to its key (section 8, slip 3). */
    @Test
    public void removingADefinitionKeepsTheOthersOfItsKey() {
        ActivityDefinition update = activityDefinitionsRegistry.getByName("Update Note");
        QuickNoteSearchActivityDef other = new QuickNoteSearchActivityDef();
        other.setActivityName("Other");
        // Other takes Update Note's bindings, so both are registered under the same keys.
        other.setBindings(update.getBindings());
        activityDefinitionsRegistry.addActivityDefinition(other);
        activityDefinitionsRegistry.removeActivityDefinition(other);
        // After Other is removed, Update Note must still be found under its first key.
        assertTrue(activityDefinitionsRegistry.getByKey(update.getBindings().keySet().iterator().next()).contains(update));
    }
}
