/*
 * String constants naming beans that are looked up by name, for example through
 * BeanFactoryAccess.getBean. I18n's static helpers use BEAN_INTERNATIONALIZATION to find the
 * shared I18n bean. The class is abstract with a protected constructor, so it can't be
 * instantiated directly, but subclasses can add their own names.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Constants for common property bean names.
 *
 */
@CanInvoke
public abstract class BaseBeanNames {

    public static final String BEAN_PRODUCT_RESOLVER = "productResolver";
    public static final String BEAN_JSF_RESOURCE_RESOLVER = "jsfResourceResolver";
    public static final String BEAN_LOOKUP_PROVIDER = "lookupProviderFacade";
    public static final String BEAN_LOOKUP_RESOLVER = "propertyLookupResolver";
    public static final String BEAN_LOOKUP_ACCESS_FACADE = "lookupAccessFacade";
    public static final String BEAN_RESOURCE_BUNDLE_LOADER = "resourceBundleLoader";
    /**
     * BEAN_INTERNATIONALIZATION and BEAN_I18N hold the same name, so both resolve to one bean.
     */
    public static final String BEAN_INTERNATIONALIZATION = "i18n";
    public static final String BEAN_CODE_VALUE_LOOKUP_DAO = "codeValueAccess";
    public static final String BEAN_USER_MANAGER_SERVICE = "userManagerService";
    public static final String BEAN_I18N = "i18n";
    public static final String BEAN_IPB_UI_CONFIGURATION = "ipbUiConfiguration";
    public static final String BEAN_ENTITY_RESOLVER_SERVICE = "entityResolverService";
    public static final String BEAN_CODE_VALUE_LOOKUP_PROVIDER = "codeValueProvider";
    public static final String BEAN_CODE_VALUE_LOOKUP_BINDER = "codeValueBinder";
    public static final String BEAN_PHONE_FORMATS_HOLDER = "phoneFormatsHolder";
    public static final String BEAN_LOCALIZATION_PROVIDER = "localizationProvider";
    public static final String BEAN_IPB_CONTEXT_RESOURCE_BUNDLE_LOADER = "ipbContextResourceBundleLoader";
    public static final String BEAN_CONTEXT_MANAGER = "contextManager";

    public static final String BEAN_CODE_VALUE_LOOKUP_TEMPLATE = "codeValueLookupTemplate";
    public static final String BEAN_CURRENCY_CONFIG = "currencyConfigContext";

    /**
     * Protected so that subclasses can add constants; together with abstract, this blocks direct
     * instances.
     */
    protected BaseBeanNames() {

    }
}
