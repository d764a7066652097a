/*
 * Exercises the security jobs through the root context: user references, run-as, the current user,
 * a language change, lock release on sign-in and sign-out, the book-of-business and brand filters,
 * and the privilege check. Most tests set Spring Security's thread-local authentication directly
 * through signIn or signInStored. The @After method clears it, so no user leaks into the next
 * test. The filter test stores a small hierarchy and four third parties, then reads them through
 * new entity managers as different users, inside and outside a mock request of one shared session.
 */
package com.belvodex.ipb.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.epb.security.authentication.EpbUsernamePasswordAuthenticationToken;
import com.belvodex.epb.security.authentication.UserDetailsImpl;
import com.belvodex.epb.security.event.ExitEpbSecurityEvent;
import com.belvodex.epb.security.services.UserManagementService;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityRefResolverService;
import com.belvodex.ipb.base.lock.EntityLockManager;
import com.belvodex.ipb.base.parties.dao.UserDao;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.security.hibernate.filters.BobHierarchy;
import com.belvodex.ipb.security.hibernate.filters.FilterParameterStore;
import com.belvodex.ipb.security.hibernate.filters.HibernateFilterManager;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyAddress;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.Session;
import org.hibernate.impl.FilterImpl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.orm.jpa.SharedEntityManagerCreator;
import org.springframework.security.access.AccessDecisionManager;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.SecurityConfig;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.authentication.event.InteractiveAuthenticationSuccessEvent;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** User references, run-as, the current user, a language change (through the Web Flow action), the release of a
 * user's locks at sign-in and sign-out, the book-of-business and brand filters, and the @Secured privilege check,
 * through the root context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class SecurityJobsTest {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private RunAsManager runAsManager;

    @Autowired
    private EntityLockManager entityLockManager;

    @Autowired
    private UserDetailsService userDetailsService;

    @Autowired
    private LoggedInUserService loggedInUserService;

    @Autowired
    private LocaleChangeService localeChangeService;

    @Autowired
    private ChgUserLangService chgUserLangService;

    @Autowired
    private UserManagementService userManagementService;

    @Autowired
    private EntityManagerFactory entityManagerFactory;

    @Autowired
    private AccessDecisionManager privilegeDecisionManager;

    /**
     * Only the name is set; the profile is not stored.
     */
    private static UserProfile user(String name) {
        UserProfile user = new UserProfile();
        user.setName(name);
        return user;
    }

    /**
     * Wraps the profile in UserDetailsImpl, the principal type CurrentUserServiceImpl.currentUser
     * looks for. The token carries no authorities.
     */
    private static void signIn(UserProfile user) {
        SecurityContextHolder.getContext().setAuthentication(
                new EpbUsernamePasswordAuthenticationToken(new UserDetailsImpl(user), null, Collections.emptyList()));
    }

    @After
    public void signOut() {
        // The security context is held per thread, so clearing it after each test keeps one test's
        // user out of the next.
        SecurityContextHolder.clearContext();
    }

    @Test
    public void aUserReferenceResolvesToTheStoredUser() {
        EntityRefResolverService refs = context.getBean(EntityRefResolverService.class);
        UserProfile admin = context.getBean(UserDao.class).findUserByLoginName("admin");
        // "admin" resolves to the stored user's id, and an unknown login name resolves to null.
        assertEquals(admin.getId(), refs.resolveEntityRef("User", "admin").getEntityId());
        assertNull(refs.resolveEntityRef("User", "nobody"));
    }

    @Test
    public void runAsRunsWorkAsTheUserAndRestoresTheCaller() {
        // A one-element array lets the lambda record a value, since a lambda cannot assign a local
        // variable.
        String[] seen = new String[1];
        runAsManager.runAs(user("underwriter1"), () -> seen[0] = SecurityContextHolder.getContext().getAuthentication().getName());
        assertEquals("underwriter1", seen[0]);
        // Nobody was signed in before runAs, so after it the context again has no authentication.
        assertNull(SecurityContextHolder.getContext().getAuthentication());
    }

    private UserProfile signInStored(String name) {
        // Loads the stored user, so the profile has its id and stored language, and the token
        // carries that user's authorities.
        UserDetails details = userDetailsService.loadUserByUsername(name);
        SecurityContextHolder.getContext().setAuthentication(
                new EpbUsernamePasswordAuthenticationToken(details, null, details.getAuthorities()));
        return (UserProfile) ((UserDetailsImpl) details).getUser();
    }

    @Test
    public void theCurrentUserIsTheSignedInOneWithItsLanguage() {
        // Before any sign-in there is no current user.
        assertNull(loggedInUserService.getCurrentUser());
        UserProfile admin = signInStored("admin");
        assertEquals(admin, loggedInUserService.getCurrentUser());
        // The stored language is held as language*country.
        assertEquals("en*US", admin.getSelectedLanguage());
        assertEquals("admin", loggedInUserService.getCurrentUserRef().getLoginName());
    }

    @Test
    public void aLanguageChangeIsStoredAndTakenBySessionUser() {
        UserProfile jdoe = signInStored("jdoe");
        // The language is changed on the signed-in profile object, and changeLanguage(null) takes
        // it from there.
        loggedInUserService.getCurrentUser().setSelectedLanguage("fr*CA");
        chgUserLangService.changeLanguage(null);
        I18n i18n = (I18n) BeanFactoryAccess.getBean("i18n");
        // "fr*CA" becomes Locale.CANADA_FRENCH.
        assertEquals(Locale.CANADA_FRENCH, i18n.getLocale());
        assertEquals("fr*CA", jdoe.getSelectedLanguage());
        // Reading the user again by id shows the language "fr" was stored.
        assertEquals("fr", ((UserProfile) userManagementService.findPrincipalById(jdoe.getId())).getLocaleLanguage());
        // Switches back to English and clears i18n so later tests do not run in French.
        localeChangeService.changeLanguage("en", "US");
        i18n.clear();
    }

    @Test
    public void runAsWithoutAUserRunsAsTheSystemUser() {
        String[] seen = new String[1];
        runAsManager.runAs(() -> seen[0] = SecurityContextHolder.getContext().getAuthentication().getName());
        // With no user given, runAs runs the work as SYSTEM_USER.
        assertEquals("SYSTEM_USER", seen[0]);
    }

    @Test
    public void signInAndSignOutReleaseOnlyThatUsersLocks() {
        // Two locks held by two different users.
        entityLockManager.acquireLock("Policy", "P1", "host1", "jdoe");
        entityLockManager.acquireLock("Policy", "P2", "host2", "asmith");
        // jdoe's sign-out event releases only jdoe's lock P1.
        context.publishEvent(new ExitEpbSecurityEvent("jdoe"));
        assertFalse(entityLockManager.isEntityLocked("Policy", "P1"));
        assertTrue(entityLockManager.isEntityLocked("Policy", "P2"));
        // asmith's sign-in event releases the lock asmith still held, P2.
        context.publishEvent(new InteractiveAuthenticationSuccessEvent(
                new EpbUsernamePasswordAuthenticationToken(new UserDetailsImpl(user("asmith")), null, Collections.emptyList()), getClass()));
        assertFalse(entityLockManager.isEntityLocked("Policy", "P2"));
    }

    /**
     * A profile with a domain, the restrict-access flag and a single agency location, the inputs
     * the data filters are built from.
     */
    private static UserProfile user(String name, String domain, boolean restricted, String location) {
        UserProfile user = user(name);
        user.setDomain(domain);
        user.setRestrictAccess(restricted);
        user.setProfileAgencyLocations(Arrays.asList(location));
        return user;
    }

    /**
     * One session is shared by every request in a test. UserSessionScope keys each bean by
     * name@user, so users signing in over it get separate filter configurations.
     */
    private final MockHttpSession session = new MockHttpSession();

    /** The third parties the signed-in user's entity manager reads; when inRequest, in a request of one session. */
    private List<?> thirdPartiesSeen(boolean inRequest) {
        // Binding a request to the thread puts the filter configuration in session scope; without
        // one, each call gets a fresh configuration.
        if (inRequest) {
            MockHttpServletRequest request = new MockHttpServletRequest();
            request.setSession(session);
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        }
        // Created through the wrapped factory, so the manager has the filters for whoever is
        // signed in now.
        EntityManager em = entityManagerFactory.createEntityManager();
        try {
            // Only the four test codes are read, and in order, so each result can be compared with
            // a list.
            return em.createQuery("select t.code from ThirdParty t where t.code in ('A', 'C', 'X', 'Y') order by t.code")
                    .getResultList();
        } finally {
            em.close();
            // Resets the request attributes even when none were set, so the next call starts
            // outside a request.
            RequestContextHolder.resetRequestAttributes();
        }
    }

    @Test
    public void eachUsersEntityManagersAreFilteredByItsOwnBookOfBusinessAndBrands() {
        // Nobody is signed in yet, so this manager stores the rows unfiltered.
        EntityManager em = entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // The hierarchy is A, then B under A, then C under B, with X on its own. Y gets
        // third-party data but no hierarchy row.
        em.persist(new BobHierarchy("A", null));
        em.persist(new BobHierarchy("B", "A"));
        em.persist(new BobHierarchy("C", "B"));
        em.persist(new BobHierarchy("X", null));
        for (String code : Arrays.asList("A", "C", "X", "Y")) {
            ThirdParty thirdParty = new ThirdParty();
            thirdParty.setCode(code);
            thirdParty.setAddress(new ThirdPartyAddress());
            em.persist(thirdParty);
        }
        em.getTransaction().commit();
        // Without an authentication, bobFilter is not enabled on the manager.
        assertNull(((Session) em.getDelegate()).getEnabledFilter("bobFilter"));
        em.close();

        signIn(user("agent1", "agency", false, "A"));
        // agent1 at A sees A and C, which lies under A through B. B is not a third party, and X
        // and Y are outside A.
        assertEquals(Arrays.asList("A", "C"), thirdPartiesSeen(true));
        signIn(user("agent2", "agency", false, "X"));
        // In the same session, agent2 gets its own configuration and sees only X, not agent1's A
        // and C.
        assertEquals(Arrays.asList("X"), thirdPartiesSeen(true));
        signIn(user("restricted1", "corporate", true, "C"));
        // The restricted corporate user at C sees only C.
        assertEquals(Arrays.asList("C"), thirdPartiesSeen(true));
        // Outside a request a fresh configuration of the same user gives the same rows.
        assertEquals(Arrays.asList("C"), thirdPartiesSeen(false));
        List<?>[] seen = new List<?>[1];
        runAsManager.runAs(() -> seen[0] = thirdPartiesSeen(false));
        // Run-as without a user sees all four, Y included, though Y has no hierarchy row.
        assertEquals(Arrays.asList("A", "C", "X", "Y"), seen[0]);

        em = entityManagerFactory.createEntityManager();
        // runAs restored restricted1, whose profile sets no brands; the brand filter's parameter
        // is the single value NONE.
        assertEquals(Arrays.asList("NONE"), ((FilterImpl) ((Session) em.getDelegate()).getEnabledFilter("brandFilter"))
                .getParameter("accessibleBrands"));
        em.close();
    }

    @Test
    public void filtersOffBeforeRunAsStayOffAfterIt() {
        signIn(user("agent1", "agency", false, "A"));
        HibernateFilterManager filters = context.getBean(HibernateFilterManager.class);
        // The shared manager stands for the manager bound to the current transaction, so the
        // disabling and the checks after runAs act on one session.
        EntityManager em = SharedEntityManagerCreator.createSharedEntityManager(entityManagerFactory);
        // The transaction keeps that manager bound for the whole callback.
        new TransactionTemplate(context.getBean(PlatformTransactionManager.class)).execute(status -> {
            filters.disableFilter("bobFilter", em);
            filters.disableFilter("brandFilter", em);
            // runAs with empty work must not turn back on the filters disabled before it.
            runAsManager.runAs(user("underwriter1"), () -> { });
            assertNull(((Session) em.getDelegate()).getEnabledFilter("bobFilter"));
            assertNull(((Session) em.getDelegate()).getEnabledFilter("brandFilter"));
            return null;
        });
    }

    @Test
    public void aListOverrideLeavesTheDefaultList() {
        FilterParameterStore store = new FilterParameterStore();
        // Default [A,B] with the override [C]: the first get returns C and the next returns A,B
        // again, so the override lasts one read.
        store.putAsDefault("producerCds", Arrays.asList("A", "B"));
        store.put("producerCds", Arrays.asList("C"));
        assertEquals(Arrays.asList("C"), store.get("producerCds"));
        assertEquals(Arrays.asList("A", "B"), store.get("producerCds"));
    }

    @Test(expected = AccessDeniedException.class)
    public void aSecuredPrivilegeIsCheckedByName() {
        // Holding Quote Bind satisfies a list that names it with Quote Update. Policy Issue in the
        // second call is not held, which raises the expected AccessDeniedException.
        privilegeDecisionManager.decide(new TestingAuthenticationToken("u", null, "Quote Bind"), null,
                SecurityConfig.createList("Quote Update", "Quote Bind"));
        privilegeDecisionManager.decide(new TestingAuthenticationToken("u", null, "Quote Bind"), null,
                SecurityConfig.createList("Policy Issue"));
    }
}
