/*
 * Spring list factory bean that flattens the constructor's list up to two levels deep. Each list
 * element contributes its items, and items that are themselves lists are spliced in. Non-list
 * values are added as they are. For example, [[a, [b, c]], d] yields [a, b, c, d].
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.config.ListFactoryBean;

/**
 * Factory to simplify list merge. Example : :
 * <util:list id="listEntity">
 *    <ref bean="components"/>
 *    <ref bean="descriptors"/>
 *
 * </util:list>
 */
@Internal
public class ListFlatMergerFactory extends ListFactoryBean {

	private final List<?> listOfLists;

	public ListFlatMergerFactory(List<?> listOfLists) throws Exception {
		this.listOfLists = listOfLists;
		// An empty source list makes super.createInstance() return an empty list for this class to
		// fill.
		super.setSourceList(new ArrayList<Object>());
	}

	@Override
	protected List createInstance() {
		List listOrigin = super.createInstance();

		Iterator<?> iter = listOfLists.iterator();

		while (iter.hasNext()) {
			Object iValue = iter.next();
			if (iValue instanceof List) {
				List<?> element = (List<?>) iValue;
				for (Object object : element) {
					if (object instanceof List<?>) {
						List objs = (List) object;
						listOrigin.addAll(objs);
					} else {
						listOrigin.add(object);
					}
				}
			} else {
				listOrigin.add(iValue);
			}
		}
		return listOrigin;
	}
}
