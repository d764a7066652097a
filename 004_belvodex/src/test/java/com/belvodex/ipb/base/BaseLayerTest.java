/*
 * Integration tests that start the root Spring context and check the base layer through it: money
 * rounding, validation messages, static bean lookup, bean registries, locale handling, bundle
 * strings, property resolution, change events, lookups and the context manager. Several tests
 * fetch beans by name through BeanFactoryAccess, so the @Before method must install this context
 * before each test. The lookup test writes rows inside a transaction, which Spring's test support
 * rolls back when the test ends.
 */
package com.belvodex.ipb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.epb.security.authentication.AccountAgencyExpiredException;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.context.services.ContextManager;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.datatypes.ValidationExceptionBuilder;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupAccessFacade;
import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupList;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.base.lookups.LookupProviderFacade;
import com.belvodex.ipb.base.lookups.dao.CodeValueLookupDao;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.DefaultBeanAccessor;
import com.belvodex.ipb.base.util.BeanRegistry;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.PropertiesAccessor;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.base.util.services.BeanRegistryProcessor;
import com.belvodex.ipb.brand.context.BrandContext;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.security.authentication.AccountExpiredException;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** 004 and the base types on the started Spring context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class BaseLayerTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Autowired
    private ApplicationContext applicationContext;

    /** Static bean access goes to this test's context (other contexts of the test run replace it). */
    @Before
    public void useThisContext() {
        // The accessor must get the bean factory before it is installed, or static lookups would
        // have no context to search.
        DefaultBeanAccessor accessor = new DefaultBeanAccessor();
        accessor.setBeanFactory(applicationContext);
        // The setter is called on a throwaway instance, but the later static
        // BeanFactoryAccess.getBean calls reach this accessor.
        new BeanFactoryAccess().setBeanAccessor(accessor);
    }

    @Autowired
    private PropertiesAccessor propertiesAccessor;

    @Test
    public void moneyKeepsTheCurrencyScaleAndAddsOnlyTheSameCurrency() {
        // The expected value shows that a third digit of 5 rounds up: 1.005 becomes 1.01, not 1.00
        // as half-even rounding would give.
        assertEquals(new BigDecimal("1.01"), new Money(new BigDecimal("1.005"), "USD").getAmount());
        // BigDecimal.equals compares scale too, so the sum must be 3.50 with two digits; 3.5 would
        // fail.
        assertEquals(new BigDecimal("3.50"), new Money(new BigDecimal("1.25"), "USD").add(new Money(new BigDecimal("2.25"), "USD")).getAmount());
        assertEquals(2, Money.MONEY_SCALE);
    }

    @Test
    public void validationExceptionCarriesItsMessages() {
        // The builder gets a code and a main message, plus one detail; the detail must appear in
        // the result status and the first message must have ERROR severity.
        ValidationException e = new ValidationExceptionBuilder("code1", "failed").withDetailedErrorMessage("d1", "detail").build();
        assertEquals("failed", e.getMessage());
        assertTrue(e.getResultStatus().getMessagesAsString().contains("detail"));
        assertEquals(Message.Severity.ERROR, e.getResultStatus().getMessageList().get(0).getSeverity());
    }

    @Test
    public void beansAreReachedStatically() {
        assertTrue(BeanFactoryAccess.getBean("i18n") instanceof I18n);
    }

    @Test
    public void registriesReceiveTheBeansOfTheirType() {
        final List<Map<String, Locale>> received = new ArrayList<Map<String, Locale>>();
        // A separate, empty context holds only a Locale bean and a registry for Locale, so the
        // registry must receive exactly that one bean.
        GenericApplicationContext context = new GenericApplicationContext();
        context.getBeanFactory().registerSingleton("locale", Locale.CANADA);
        context.getBeanFactory().registerSingleton("registry", new BeanRegistry<Locale>() {
            public void registerBeans(Map<String, Locale> beans) {
                received.add(beans);
            }
        });
        // The context must be refreshed before the processor looks up its beans.
        context.refresh();
        BeanRegistryProcessor processor = new BeanRegistryProcessor();
        processor.setApplicationContext(context);
        processor.start();
        assertEquals(Collections.singletonMap("locale", Locale.CANADA), received.get(0));
        // A new, unstarted Thread is passed as the stop callback argument.
        processor.stop(new Thread());
        assertTrue(!processor.isRunning());
    }

    @Test
    public void theLocaleIsPerThreadUntilCleared() {
        I18n i18n = (I18n) BeanFactoryAccess.getBean("i18n");
        // The locale is set together with a time zone.
        i18n.updateLocale(Locale.GERMANY, TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals(Locale.GERMANY, i18n.getLocale());
        // The expected pattern stays MM/dd/yyyy even with the German locale set.
        assertEquals("MM/dd/yyyy", i18n.getDateFormatPattern());
        // After clear the locale falls back to Locale.US, which this configuration expects as its
        // default.
        i18n.clear();
        assertEquals(Locale.US, i18n.getLocale());
    }

    @Test
    public void localizedStringsComeFromTheBundleOrTheDefault() {
        // The third argument is the default; it is returned only when the key is missing from the
        // l10n bundle, as the next check shows.
        assertEquals("h:mm a", ResourceBundleUtils.getString("l10n", "timeFormatPattern", "x"));
        assertEquals("fallback", ResourceBundleUtils.getString("l10n", "noSuchKey", "fallback"));
    }

    @Test
    public void placeholdersResolveFromTheEnvironment() {
        // The property stays set in this JVM after the test.
        System.setProperty("base.layer.test", "42");
        assertEquals("42", propertiesAccessor.getProperty("base.layer.test"));
        // getProperty gives null for an unknown key, while getPropertyOrEmpty gives an empty
        // string.
        assertNull(propertiesAccessor.getProperty("no.such.key"));
        assertEquals("", propertiesAccessor.getPropertyOrEmpty("no.such.key"));
    }

    @Test
    public void anExpiredAgencyIsAnExpiredAccount() {
        // The assignment compiles only because the agency exception is an AccountExpiredException;
        // its message passes through unchanged.
        AccountExpiredException e = new AccountAgencyExpiredException("agency expired");
        assertEquals("agency expired", e.getMessage());
    }

    @Test
    public void wovenSettersAndListsFireToTheListeners() {
        Observable bean = new Observable() {
            public String getName() {
                return "old";
            }
        };
        final List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
        // Events are collected in the order they fire: the property change first, then the list
        // change.
        bean.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                events.add(event);
            }
        });
        assertNotNull(PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(bean));
        bean.firePropertyChange(bean, "name", "old", "new");
        // Adding to a notifying list named "items" and owned by the bean fires an event whose new
        // value is the added element.
        new NotifyingList<String>("items", bean).add("item");
        assertEquals("name", events.get(0).getPropertyName());
        assertEquals("item", events.get(1).getNewValue());
    }

    @Test
    @Transactional
    public void lookupsGiveTheValuesOfTheirList() {
        LookupList list = new LookupList();
        list.setLookupName("Dialect");
        CodeValueLookup<String> english = new CodeValueLookup<String>();
        english.setCode("en_US");
        english.setValue("English");
        // The lookup value is persisted before the list that holds it.
        entityManager.persist(english);
        list.getLookupValues().add(english);
        entityManager.persist(list);
        CodeValueLookupDao dao = (CodeValueLookupDao) BeanFactoryAccess.getBean("codeValueAccess");
        // The DAO maps each code of the named list to its value, here en_US to English.
        assertEquals(Collections.singletonMap("en_US", "English"), dao.getAvailableValues("Dialect"));
        assertEquals("English", dao.getDisplayValue("Dialect", "en_US"));
        LookupAccessFacade facade = (LookupAccessFacade) BeanFactoryAccess.getBean("lookupAccessFacade");
        assertEquals("English", facade.getPresentationFor("Dialect", "en_US", null));
        LookupProviderFacade provider = (LookupProviderFacade) BeanFactoryAccess.getBean("lookupProviderFacade");
        // The provider facade needs the lookup name, a provider and a binder on the context before
        // it can list the code values.
        LookupContext context = new LookupContext();
        context.setLookupName("Dialect");
        context.setProvider((LookupProvider) BeanFactoryAccess.getBean("codeValueProvider"));
        context.setBinder((LookupBinder) BeanFactoryAccess.getBean("codeValueBinder"));
        List<CodeValue> values = provider.getAvailableCodeValues(null, context, null);
        assertEquals("English", values.get(0).getValue());
    }

    @Test
    public void theContextManagerKeepsOneContextOfAType() {
        ContextManager manager = (ContextManager) BeanFactoryAccess.getBean("contextManager");
        // Retrieving the same context type twice must give the same instance.
        BrandContext brand = manager.retrieve(BrandContext.class);
        assertSame(brand, manager.retrieve(BrandContext.class));
        // A fresh brand context gives access to the single code NONE.
        assertEquals(Collections.singletonList("NONE"), brand.getAccessibleBrandCodes());
    }
}
