/*
 * Forwards each Facelets resource lookup to the resolver that BeanLookupUtil returns at call time,
 * so that resolver is fetched anew for every path.
 */
package com.belvodex.ipb.jsf.facelets;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.net.URL;

import javax.faces.view.facelets.ResourceResolver;

@CanInvoke
public class ResourceResolverDelegate extends ResourceResolver {

	@Override
	public URL resolveUrl(final String path) {
		return BeanLookupUtil.getResourceResolver().resolveUrl(path);
	}
}
