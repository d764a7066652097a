/*
 * Gives the JSF layer static getters for Spring beans. Each getter is a single call to one of two
 * private helpers. One helper fetches the bean factory from BeanFactoryAccess and asks a
 * SpringBeanLookup over it for the bean under a BaseBeanNames constant. The other asks for the
 * bean by type alone. The getters share no state with one another.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.IpbUiConfiguration;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.context.services.ContextManager;
import com.belvodex.ipb.base.formatting.DecimalFormatRegistry;
import com.belvodex.ipb.base.lookups.LookupAccessFacade;
import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.base.lookups.LookupProviderFacade;
import com.belvodex.ipb.base.lookups.PropertyLookupResolver;
import com.belvodex.ipb.base.lookups.dao.CodeValueLookupDao;
import com.belvodex.ipb.base.util.BaseBeanNames;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.CurrencyConfigContext;
import com.belvodex.ipb.base.util.CurrencyContext;
import com.belvodex.ipb.base.util.LocaleContext;
import com.belvodex.ipb.base.util.ResourceBundleLoader;
import com.belvodex.ipb.base.util.SpringBeanLookup;
import com.belvodex.ipb.base.util.SpringBeanLookupUtil;
import com.belvodex.ipb.i18n.LocalizationProvider;

import javax.faces.view.facelets.ResourceResolver;

/**
 * Static access to the Spring beans the JSF layer uses, by the names of {@link BaseBeanNames}
 * (the internationalization bean is inherited). Each call looks the bean up again.
 */
@CanInvoke
public class BeanLookupUtil extends SpringBeanLookupUtil {

    /**
     * Protected, so instances can be made only by subclasses or this package; every getter is
     * static.
     */
    protected BeanLookupUtil() {
    }

    /**
     * Name lookup: the BaseBeanNames constant picks the bean, and the class is passed along as the
     * expected type of the result.
     */
    private static <T> T byName(String name, Class<T> type) {
        return SpringBeanLookup.within(BeanFactoryAccess.getBeanFactory()).byName(name, type);
    }

    /**
     * Type lookup, used by the two getters that pass no name constant: the currency context and
     * the decimal format registry.
     */
    private static <T> T byType(Class<T> type) {
        return SpringBeanLookup.within(BeanFactoryAccess.getBeanFactory()).byType(type);
    }

    /**
     * The locale context is whichever bean is registered under the internationalization name, so
     * renaming or replacing that bean changes what this returns.
     */
    public static LocaleContext getLocaleContext() {
        return byName(BaseBeanNames.BEAN_I18N, LocaleContext.class);
    }

    public static ResourceBundleLoader getResourceBundleLoader() {
        return byName(BaseBeanNames.BEAN_RESOURCE_BUNDLE_LOADER, ResourceBundleLoader.class);
    }

    public static CurrencyConfigContext getCurrencyConfigContext() {
        return byName(BaseBeanNames.BEAN_CURRENCY_CONFIG, CurrencyConfigContext.class);
    }

    /**
     * Unlike the currency configuration above, which is found by name, the currency context is
     * found by its class.
     */
    public static CurrencyContext getCurrencyContext() {
        return byType(CurrencyContext.class);
    }

    public static DecimalFormatRegistry getDecimalFormatRegistry() {
        return byType(DecimalFormatRegistry.class);
    }

    public static PropertyLookupResolver getLookupResolver() {
        return byName(BaseBeanNames.BEAN_LOOKUP_RESOLVER, PropertyLookupResolver.class);
    }

    public static LookupProviderFacade getLookupProvider() {
        return byName(BaseBeanNames.BEAN_LOOKUP_PROVIDER, LookupProviderFacade.class);
    }

    /**
     * Typed as the general LookupProvider interface. The code-value binder and DAO below each have
     * their own name constant.
     */
    public static LookupProvider getCodeValueLookupProvider() {
        return byName(BaseBeanNames.BEAN_CODE_VALUE_LOOKUP_PROVIDER, LookupProvider.class);
    }

    public static LookupBinder getCodeValueLookupBinder() {
        return byName(BaseBeanNames.BEAN_CODE_VALUE_LOOKUP_BINDER, LookupBinder.class);
    }

    public static CodeValueLookupDao getCodeValueLookupDao() {
        return byName(BaseBeanNames.BEAN_CODE_VALUE_LOOKUP_DAO, CodeValueLookupDao.class);
    }

    public static LookupAccessFacade getLookupAccessFacade() {
        return byName(BaseBeanNames.BEAN_LOOKUP_ACCESS_FACADE, LookupAccessFacade.class);
    }

    public static LocalizationProvider getLocalizationProvider() {
        return byName(BaseBeanNames.BEAN_LOCALIZATION_PROVIDER, LocalizationProvider.class);
    }

    public static ContextManager getContextManager() {
        return byName(BaseBeanNames.BEAN_CONTEXT_MANAGER, ContextManager.class);
    }

    /**
     * The Facelets ResourceResolver is taken from the Spring factory under the JSF resource
     * resolver name.
     */
    public static ResourceResolver getResourceResolver() {
        return byName(BaseBeanNames.BEAN_JSF_RESOURCE_RESOLVER, ResourceResolver.class);
    }

    public static IpbUiConfiguration getIpbUiConfiguration() {
        return byName(BaseBeanNames.BEAN_IPB_UI_CONFIGURATION, IpbUiConfiguration.class);
    }
}
