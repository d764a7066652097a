package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.List;
import java.util.Locale;

/**
 * Resource object names by product/operation. Avoid caching for smoothless functionality for those items which could appear on the fly.
 *
 */
@Internal
public interface ProductResourcesI18n {

	/**
	 * Retrieves localized name for LOB, PRODUCT, BUSINESS ROLE (specified in ProductLocalizedResourcesConstants).
	 * @param name - resource name for which target localized name should be retrieved
	 * @param locale - locale for which resource should be retrieved
	 * @param rootEntityType - root entity type for which resource should be retrieved
	 * @param entityClassName - entity class name for which resource should be retrieved
	 * @param productCd - product code for which resource should be retrieved
	 */
	@Deprecated
	String getLocalizedResource(final String name, final Locale locale, final String versionState, final Double versionNumber, final RootEntityType rootEntityType,
                                final String entityClassName, final String productCd);

	/**
	 * Retrieves localized name for vendor resource where product version is specified by {@param versionState}, {@param versionNumber} and {@param productCd}.
	 * @param name - resource name for which target localized name should be retrieved
	 * @param locale - locale for which resource should be retrieved
	 * @param rootEntityType - root entity type for which resource should be retrieved
	 */
	String getLocalizedResource(final String name, final Locale locale, final String versionState, final Double versionNumber, final RootEntityType rootEntityType,
                                final String productCd);


	/**
	 * Returns the code string for a locale. parseLocaleFromCd takes such a code and gives back a
	 * Locale, so the two should stay in step if either format changes.
	 */
	String constructLocaleCd(final Locale locale);

	/**
	 * Expects codes in the form that constructLocaleCd produces.
	 */
	Locale parseLocaleFromCd(final String localeCd);

	/**
	 * Unlike getLocalizedResource, versionNumber is a primitive double here. A caller passing a
	 * null Double gets a NullPointerException from unboxing before this method runs. The other
	 * arguments match getLocalizedResource, apart from resourceType, which picks the kind of
	 * resource to list.
	 */
	List<ProductLocalizedResource> getActiveResourcesByType(final String versionState, final String resourceType, double versionNumber, final RootEntityType rootEntityType, final String productCd);

	/**
	 * Checks whether default locale for given resource is {@param locale}.
	 * @param locale - locale for checking for default
	 * @return {@literal true} if default locale stored for resource is {@param locale}, {@literal false} otherwise
	 */
	boolean isDefaultLocale(final Locale locale);

	/**
	 * Checks if given resource by given resource type is localizable in {@param locale} locale.
	 * @param locale - locale determining which locale is currently used
	 * @param resourceType - resource type by which resource name needs to be found
	 * @param resourceName - resource name for localizable resource
	 * @return {@literal true} if resource is localizable in given locale, otherwise {@literal false}
	 */
	boolean isResourceLocalizable(final Locale locale, final String resourceType, final String resourceName);

	/**
	 * Retrieves localized product name resource.
	 * @param productCd - product code for which resource should be retrieved
	 * @param versionNumber - product version number
	 * @param locale - locale for which resource should be retrieved
	 * @return localized product name resource
	 */
	ProductLocalizedResource getLocalizedProductName(final String productCd, double versionNumber, final Locale locale);
}
