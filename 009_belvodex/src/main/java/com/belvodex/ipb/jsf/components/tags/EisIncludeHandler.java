/*
 * Includes the Facelets resource named by the src attribute only when the resolver from
 * BeanLookupUtil can locate it, and hands the actual include to a wrapped MyFaces IncludeHandler
 * built from the same tag config. A missing resource is logged at debug level and produces no
 * output, so the page does not fail.
 */
package com.belvodex.ipb.jsf.components.tags;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.el.ELException;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.FaceletException;
import javax.faces.view.facelets.TagConfig;
import javax.faces.view.facelets.TagHandler;

import org.apache.myfaces.view.facelets.tag.ComponentContainerHandler;
import org.apache.myfaces.view.facelets.tag.ui.IncludeHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public final class EisIncludeHandler extends TagHandler implements ComponentContainerHandler {

	private static final Logger LOG = LoggerFactory.getLogger(EisIncludeHandler.class);

	private IncludeHandler delegate;

	public EisIncludeHandler(TagConfig config) {
		super(config);
		delegate = new IncludeHandler(config);
	}

	@Override
	public void apply(FaceletContext ctx, UIComponent parent) throws IOException, FacesException, FaceletException, ELException {
		try {
			String path = getRequiredAttribute("src").getValue(ctx);
			URL resourcePath = BeanLookupUtil.getResourceResolver().resolveUrl(path);
			// A null URL is turned into FileNotFoundException so that it shares the catch path
			// below with a not-found error raised by the delegate itself.
			if (resourcePath == null) throw new FileNotFoundException(path);
			delegate.apply(ctx, parent);
			LOG.debug("Include file used: {}", path);
		} catch (FileNotFoundException e) {
			LOG.debug("Include file does not exist: {}", e.getMessage());
		}
	}
}
