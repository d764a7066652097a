/*
 * Checks the web layer's services, filters and helpers against the beans the Spring root context
 * builds. Autowired fields hold the shared beans, and tests that need only plain objects build
 * them directly. Two tests change process-wide state. The security test clears its context in a
 * finally block. The locale test replaces the filter's current-user service and leaves the stub in
 * place for later tests sharing the cached context.
 */
package com.belvodex.ipb.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.annotations.Localized;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.datatypes.resolver.FlowStartInfo;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.security.CurrentUserService;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.ResourceBundleLoader;
import com.belvodex.ipb.jsf.bindings.GeographyDataHolder;
import com.belvodex.ipb.jsf.converters.CustomDateTimeConverter;
import com.belvodex.ipb.jsf.security.tag.sfn.SecurityFnLibrary;
import com.belvodex.ipb.jsf.services.FlowTaskService;
import com.belvodex.ipb.jsf.services.GeographyService;
import com.belvodex.ipb.jsf.utils.PrimeFacesComponentUtil;
import com.belvodex.ipb.web.filter.LocaleContextFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.FunctionMapper;
import javax.el.VariableMapper;
import javax.faces.component.html.HtmlInputText;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** 009's services, filters and helpers as the root context builds them. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class WebServicesTest {

    @Autowired private LocaleContextFilter localeContextFilter;
    @Autowired private I18n i18n;
    @Autowired private ResourceBundleLoader resourceBundleLoader;
    @Autowired private FlowTaskService flowTaskService;
    @Autowired private GeographyService geographyService;

    @Test
    public void theSignedInUsersLocaleHoldsForTheRequestOnly() throws Exception {
        // A stub user whose profile carries German/Austria, handed to the filter through the
        // replaced current-user service.
        final UserProfile user = new UserProfile();
        user.setLocaleLanguage("de");
        user.setLocaleCountry("AT");
        localeContextFilter.setCurrentUserService(new CurrentUserService() {
            public UserProfile getCurrentUser() { return user; }
            public UserRef getCurrentUserRef() { return null; }
        });
        // A one-element array lets the anonymous chain pass the locale out, since an inner class
        // can only capture effectively final locals.
        final Locale[] seen = new Locale[1];
        // The chain runs inside the filter, so the locale read there is the one the filter set for
        // this request.
        localeContextFilter.doFilter(new MockHttpServletRequest(), new MockHttpServletResponse(), new MockFilterChain() {
            @Override
            public void doFilter(ServletRequest request, ServletResponse response) {
                seen[0] = i18n.getLocale();
            }
        });
        assertEquals(new Locale("de", "AT"), seen[0]);
        // After doFilter returns, the locale must no longer be de_AT, so the signed-in user's
        // locale does not carry over to later work on the thread.
        assertFalse(new Locale("de", "AT").equals(i18n.getLocale()));
    }

    @Test
    public void bundlesLoadInTheOrderOfTheirFile() throws Exception {
        // The test expects the keys in the order they appear in the bundle file, which a plain
        // HashMap would not guarantee.
        Map<String, String> columns = resourceBundleLoader.loadAsMap("META-INF/bundles/com/belvodex/ipb/jsf/components/currencyColumns", true);
        assertEquals(Arrays.asList("currencyCode", "displayName", "symbol"), new java.util.ArrayList<String>(columns.keySet()));
        assertEquals("Code", columns.get("currencyCode"));
    }

    @Test
    public void flowUrlsJoinTheContextPathWithASlash() {
        Map<String, String> params = new HashMap<String, String>(Collections.singletonMap("a", "1"));
        // A start info with context path "/app" gives "/app/flow?_flowId=quote&a=1". The overload
        // with no context path and null parameters gives the relative "flow?_flowId=quote", with
        // nothing appended.
        assertEquals("/app/flow?_flowId=quote&a=1", flowTaskService.getFlowDefinitionUrl(new FlowStartInfo("/app", "quote", params)));
        assertEquals("flow?_flowId=quote", flowTaskService.getFlowDefinitionUrl("quote", null));
    }

    @Test
    public void flowParameterValuesAreEncoded() {
        Map<String, String> params = new HashMap<String, String>(Collections.singletonMap("city", "New York"));
        // The space in "New York" must come out as %20, not as the + that HTML form encoding
        // produces.
        assertEquals("flow?_flowId=quote&city=New%20York", flowTaskService.getFlowDefinitionUrl("quote", params));
    }

    @Test
    public void aDateTypedIntoAPlainInputTakesTheDatePattern() throws Exception {
        // The input is a bare HtmlInputText with no pattern set, and the typed "03/15/2024" must
        // parse to midnight of 15 March 2024 in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-15"),
                new CustomDateTimeConverter().getAsObject(null, new HtmlInputText(), "03/15/2024"));
    }

    @Test
    public void servicesSerializeAsReferencesToTheContext() throws Exception {
        // Round-trips the bean through Java serialization within one JVM, so the same context is
        // still present when the object is read back.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(geographyService);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // the name only: the bean of that name in the context that static bean access holds
            assertSame(BeanFactoryAccess.getBean("geographyService"), in.readObject());
        }
    }

    public static class Labelled {
        @Localized(bundleName = "com/belvodex/ipb/jsf/WebServicesTest")
        public String getTitle() {
            return "raw";
        }

        public String getName() {
            return "plain";
        }
    }

    @Test
    public void localizedPropertiesResolveFromTheirBundle() {
        // A bare ELContext with null resolver and mappers is enough, because the test calls the
        // resolver directly and only needs the locale and the resolved flag.
        ELContext context = new ELContext() {
            public ELResolver getELResolver() { return null; }
            public FunctionMapper getFunctionMapper() { return null; }
            public VariableMapper getVariableMapper() { return null; }
        };
        context.setLocale(Locale.US);
        LocalizedELResolver resolver = new LocalizedELResolver();
        assertEquals("Localized title", resolver.getValue(context, new Labelled(), "title"));
        assertTrue(context.isPropertyResolved());
        // The flag is reset by hand because ELContext keeps it set between calls, so the next
        // assertion sees only what the second lookup did.
        context.setPropertyResolved(false);
        // An unmarked property gives null and leaves the flag false, so another resolver can still
        // handle it.
        assertEquals(null, resolver.getValue(context, new Labelled(), "name"));
        assertFalse(context.isPropertyResolved());
    }

    @Test
    public void securityFunctionsCheckTheSignedInUsersAuthorities() throws Exception {
        SecurityFnLibrary library = new SecurityFnLibrary();
        // The token grants exactly the authority PRIV_A and is placed in the current thread's
        // security context.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("u", "p", "PRIV_A"));
        try {
            assertTrue(library.containsFunction(SecurityFnLibrary.NAMESPACE, "isGranted"));
            // The function is invoked with a null target and the authority name as its only
            // argument. PRIV_A is held and gives true; PRIV_B is not held and gives false.
            assertEquals(true, library.createFunction(SecurityFnLibrary.NAMESPACE, "isGranted").invoke(null, "PRIV_A"));
            assertEquals(false, library.createFunction(SecurityFnLibrary.NAMESPACE, "isGranted").invoke(null, "PRIV_B"));
        } finally {
            // Clearing in finally keeps the signed-in user from leaking into other tests on the
            // same thread, even when an assertion fails.
            SecurityContextHolder.clearContext();
        }
    }

    @Test
    public void selectedStatesAreKeptPerCountry() {
        GeographyDataHolder holder = new GeographyDataHolder();
        Map<String, List<String>> selected = new HashMap<String, List<String>>();
        // US has two states and CA has none. Selected states read as "country#state", so US gives
        // "US#CA" and "US#NY" while CA adds nothing.
        selected.put("US", Arrays.asList("CA", "NY"));
        selected.put("CA", Collections.<String>emptyList());
        holder.setSelectedValues(selected);
        assertTrue(holder.getSelectedStates().containsAll(Arrays.asList("US#CA", "US#NY")));
        // Reading the map back must give the same country-to-states map, including the empty list
        // for CA.
        assertEquals(selected, holder.getSelectedValues());
    }

    @Test
    public void errorNumbersReadAsTheCurrentTime() throws Exception {
        // The number is the prefix "E" followed by a yyyyMMddHHmmss stamp, and substring(1) drops
        // the prefix before parsing.
        String number = PrimeFacesComponentUtil.generateJSErrorNumber("E");
        Date stamp = new SimpleDateFormat("yyyyMMddHHmmss").parse(number.substring(1));
        // A one-minute window allows for the clock moving between generating and checking, and for
        // the stamp's whole-second precision.
        assertTrue(Math.abs(stamp.getTime() - System.currentTimeMillis()) < 60000);
    }
}
