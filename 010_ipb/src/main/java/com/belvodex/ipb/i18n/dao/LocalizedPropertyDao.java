/*
 * Declares data access for LocalizedProperty entities keyed by Long on top of GenericDAO. It adds
 * a bundle lookup by bundle name and locale string that returns a String-to-Object map, a search
 * taking a name mask, a delete that returns an int, and a query for supported Locale values.
 */
package com.belvodex.ipb.i18n.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.i18n.LocalizedProperty;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@CanInvoke
@CanExtend
public interface LocalizedPropertyDao extends GenericDAO<LocalizedProperty, Long> {

    Map<String, Object> findBundle(String bundleName, String locale);

    List<LocalizedProperty> findBundlesLike(String bundleNameMask, String locale);

    int delete(String bundleName, String locale);

    Collection<Locale> findSupportedLocales();
}
