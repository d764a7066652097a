/*
 * Checks the persistence mappings and small behaviours of the base domain against the Spring
 * context built from root-context.xml and its database. Because the class is transactional, the
 * Spring test runner rolls back each test's transaction by default, so rows written here do not
 * outlive the test. Persisting tests follow one pattern: persist, flush to force the SQL, then
 * clear so that find must reload from the database instead of returning the cached instance.
 */
package com.belvodex.ipb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.billing.domain.PaymentDetailsCash;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsCheque;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsCreditCard;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsEFT;
import com.belvodex.ipb.base.billing.dto.PaymentDetailsContext;
import com.belvodex.ipb.base.cache.events.CacheMessage;
import com.belvodex.ipb.base.checksum.ArtifactChecksum;
import com.belvodex.ipb.base.lock.EntityLock;
import com.belvodex.ipb.base.lock.PessimisticLockException;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.PropertyLookupResolver;
import com.belvodex.ipb.base.numbergenerator.domain.NumberRange;
import com.belvodex.ipb.base.parties.domain.RelatedParty;
import com.belvodex.ipb.base.parties.domain.SystemUser;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.search.services.GenericSearchException;
import com.belvodex.ipb.base.search.services.MultipleMatchesFoundException;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.DefaultBeanAccessor;
import com.belvodex.ipb.base.versioning.domain.Version;
import com.belvodex.ipb.businesscalendar.domain.BusinessHours;
import com.belvodex.ipb.businesscalendar.domain.DefaultBusinessCalendar;
import com.belvodex.ipb.businesscalendar.domain.Holiday;
import com.belvodex.ipb.i18n.LocalizedPropertyMap;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyAddress;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** 010's domain on the started Spring context and its database. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class BaseDomainTest {

    /**
     * The container-managed entity manager joins each test's transaction, so its writes are rolled
     * back with it.
     */
    @PersistenceContext
    private EntityManager entityManager;

    @Autowired
    private ApplicationContext applicationContext;

    /** Static bean access goes to this test's context (other contexts of the test run replace it). */
    @Before
    public void useThisContext() {
        // Wraps this test's application context in an accessor and installs it before each test;
        // the lookup test below fetches its beans through the static BeanFactoryAccess.getBean and
        // depends on this.
        DefaultBeanAccessor accessor = new DefaultBeanAccessor();
        accessor.setBeanFactory(applicationContext);
        new BeanFactoryAccess().setBeanAccessor(accessor);
    }

    @Test
    public void aCardNumberIsStoredEncryptedAndOnlyItsLastDigits() {
        PaymentDetailsCreditCard card = new PaymentDetailsCreditCard();
        card.setNumber("4111111111111234");
        card.setFullName("John Doe");
        card.setExpirationDate(new Date());
        entityManager.persist(card);
        entityManager.flush();
        // The native query reads the raw column past the entity mapping, so it sees the value as
        // stored rather than as getNumber gives it.
        Object stored = entityManager.createNativeQuery("select cardNumber from PaymentDetails where id = " + card.getId()).getSingleResult();
        assertNotEquals("1234", stored);
        // Without clear, find would return the managed instance still holding the number set
        // above; after it, "4111111111111234" comes back through the mapping as "1234".
        entityManager.clear();
        assertEquals("1234", entityManager.find(PaymentDetailsCreditCard.class, card.getId()).getNumber());
    }

    @Test
    public void thePaymentContextMakesTheChosenMethodAndKeepsTheAgencyListApart() {
        PaymentDetailsContext context = new PaymentDetailsContext();
        // Choosing cheque marks it selected; the general list offers cheque and EFT, while the
        // agency list offers cheque and cash.
        context.newPaymentDetailsCheque();
        assertTrue(context.getSelectedCheque());
        assertEquals(Arrays.asList(PaymentDetailsCheque.class, PaymentDetailsEFT.class), context.getPmClassList());
        assertEquals(Arrays.asList(PaymentDetailsCheque.class, PaymentDetailsCash.class), context.getAgencyPmClassList());
    }

    @Test
    public void aThirdPartyShowsNameCodeAndCity() {
        ThirdParty agency = new ThirdParty();
        agency.setName("North");
        agency.setCode("N01");
        ThirdPartyAddress address = new ThirdPartyAddress();
        address.getAddress().setCity("Riga");
        agency.setAddress(address);
        entityManager.persist(agency);
        entityManager.flush();
        // Reloading shows the display value is built from stored data: name "North", code "N01"
        // and city "Riga" joined with " - ".
        entityManager.clear();
        assertEquals("North - N01 - Riga", entityManager.find(ThirdParty.class, agency.getId()).getDisplayValue());
    }

    @Test
    public void aRelatedPartyKeepsItsParentAndTheSystemUserIsAUser() {
        RelatedParty parent = new RelatedParty();
        RelatedParty child = new RelatedParty();
        child.setParent(parent);
        entityManager.persist(parent);
        entityManager.persist(child);
        SystemUser system = new SystemUser();
        system.setName("SYSTEM_USER_TEST");
        entityManager.persist(system);
        entityManager.flush();
        entityManager.clear();
        assertEquals(parent.getId(), entityManager.find(RelatedParty.class, child.getId()).getParent().getId());
        // Finding the system user through UserProfile still yields a SystemUser, so the subtype
        // survives a lookup by its supertype.
        assertTrue(entityManager.find(UserProfile.class, system.getId()) instanceof SystemUser);
    }

    @Test
    public void aHolidayReplacesTheHoursOfItsWeekday() {
        BusinessHours monday = new BusinessHours();
        monday.setWeekDay(BusinessHours.WeekDay.MONDAY);
        // Only the time of day counts in these TIME columns, so a fixed 1970 date carries 9:00 and
        // 17:00; months count from 0, so 0 is January.
        monday.setTimeBegin(new GregorianCalendar(1970, 0, 1, 9, 0).getTime());
        monday.setTimeEnd(new GregorianCalendar(1970, 0, 1, 17, 0).getTime());
        Holiday holiday = new Holiday();
        holiday.setDateEx(new GregorianCalendar(2024, Calendar.JANUARY, 15).getTime());
        DefaultBusinessCalendar calendar = new DefaultBusinessCalendar(Arrays.asList(monday), Arrays.asList(holiday));
        // 8 and 15 January 2024 are both Mondays; the 15th has a holiday with no hours and so is
        // not worked, while the 8th keeps Monday's hours.
        assertTrue(calendar.isWorkingDay(new GregorianCalendar(2024, Calendar.JANUARY, 8)));
        assertFalse(calendar.isWorkingDay(new GregorianCalendar(2024, Calendar.JANUARY, 15)));
        // At 8:00 on the 8th the day starts at 9:00, one hour later, which gives 60 minutes.
        assertEquals(60, calendar.minutesToStartOfWorkDay(new GregorianCalendar(2024, Calendar.JANUARY, 8, 8, 0)));
    }

    @Test
    public void aHolidayWithHoursIsAWorkingDayOnAWeekdayWithoutHours() {
        BusinessHours saturday = new BusinessHours();
        // This Saturday row has no begin or end, so the weekday alone is not worked; 20 January
        // 2024 is a Saturday, and the holiday's 9:00 to 13:00 makes it worked.
        saturday.setWeekDay(BusinessHours.WeekDay.SATURDAY);
        Holiday workingSaturday = new Holiday();
        workingSaturday.setDateEx(new GregorianCalendar(2024, Calendar.JANUARY, 20).getTime());
        workingSaturday.setTimeBegin(new GregorianCalendar(1970, 0, 1, 9, 0).getTime());
        workingSaturday.setTimeEnd(new GregorianCalendar(1970, 0, 1, 13, 0).getTime());
        DefaultBusinessCalendar calendar = new DefaultBusinessCalendar(Arrays.asList(saturday), Arrays.asList(workingSaturday));
        assertTrue(calendar.isWorkingDay(new GregorianCalendar(2024, Calendar.JANUARY, 20)));
    }

    @Test
    public void anEntityLockIsOneRowPerEntityAndUnsetMeansUnlocked() {
        EntityLock lock = new EntityLock("Policy", "P1");
        lock.setLockedInd(Boolean.TRUE);
        entityManager.persist(lock);
        entityManager.flush();
        // getSingleResult throws when more than one row matches, so this query also holds the test
        // to a single lock row for P1.
        EntityLock found = (EntityLock) entityManager.createQuery("select l from EntityLock l where l.entityNumber = 'P1'").getSingleResult();
        assertTrue(found.isLocked());
        // A lock built without arguments, its flag never set, reports not locked, unlike the TRUE
        // flag above.
        assertFalse(new EntityLock().isLocked());
        // The exception hands back the very lock it was made with.
        assertSame(lock, new PessimisticLockException(lock).getEntityLock());
    }

    @Test
    public void numberRangesAndVersionsArePersisted() {
        NumberRange range = new NumberRange();
        range.setStartNo(1L);
        range.setEndNo(100L);
        Version version = new Version();
        version.setVersionNumber(1);
        entityManager.persist(range);
        entityManager.persist(version);
        entityManager.flush();
        entityManager.clear();
        // The range end 100 and version number 1 are compared as Long and Integer objects, so the
        // boxed types must match as well as the values.
        assertEquals(Long.valueOf(100), entityManager.find(NumberRange.class, range.getId()).getEndNo());
        assertEquals(Integer.valueOf(1), entityManager.find(Version.class, version.getId()).getVersionNumber());
    }

    @Test
    public void checksumsAreFoundByArtifact() {
        entityManager.persist(new ArtifactChecksum("Product", "P1", "abc"));
        entityManager.flush();
        // The named query takes the artifact type and id; the row saved with "Product", "P1" and
        // checksum "abc" is the one it returns.
        ArtifactChecksum found = (ArtifactChecksum) entityManager.createNamedQuery("findByArtifact")
                .setParameter("artifactType", "Product").setParameter("artifactId", "P1").getSingleResult();
        assertEquals("abc", found.getArtifactChecksum());
    }

    @Test
    public void localizedPropertiesKeepTheirLocaleCode() {
        LocalizedPropertyMap property = new LocalizedPropertyMap("labels", Locale.US, "status", "A", "Active");
        entityManager.persist(property);
        entityManager.flush();
        // Locale.US is kept as "en_US", the string Locale.toString gives; no clear precedes find,
        // so the managed instance itself is read.
        assertEquals("en_US", entityManager.find(LocalizedPropertyMap.class, property.getId()).getLocaleCd());
    }

    @Test
    public void anUnknownCacheActionIsNotAnError() {
        // An action name the enum does not know, such as "refresh", maps to unknown instead of
        // throwing.
        assertSame(CacheMessage.Action.unknown, CacheMessage.Action.fromString("refresh"));
        assertEquals("products", CacheMessage.Action.invalidate.withinRegion("products").getRegion());
    }

    @Test
    public void aLookupAnnotationGivesThePropertyItsLookup() {
        PropertyLookupResolver resolver = (PropertyLookupResolver) BeanFactoryAccess.getBean("propertyLookupResolver");
        // For NumberRange's entityClass property the resolver yields the lookup "NumberRangeType",
        // served by the very bean registered as codeValueProvider.
        LookupContext context = resolver.resolveLookupContext(NumberRange.class, "entityClass");
        assertEquals("NumberRangeType", context.getLookupName());
        assertSame(BeanFactoryAccess.getBean("codeValueProvider"), context.getProvider());
    }

    @Test
    public void entityKindsAndSearchFailuresAreNamed() {
        assertEquals("Policy", IpbEntity.policy.getEntityType());
        // MultipleMatchesFoundException is a GenericSearchException, so a handler for the latter
        // also catches it.
        assertTrue(new MultipleMatchesFoundException("two") instanceof GenericSearchException);
    }
}
