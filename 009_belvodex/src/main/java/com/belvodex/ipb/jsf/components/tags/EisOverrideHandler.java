/*
 * A marker tag that leaves the component tree untouched and only logs the eisTicket and comment
 * values at debug level when applied.
 */
package com.belvodex.ipb.jsf.components.tags;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.el.ELException;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.FaceletException;
import javax.faces.view.facelets.TagAttribute;
import javax.faces.view.facelets.TagConfig;
import javax.faces.view.facelets.TagException;
import javax.faces.view.facelets.TagHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class EisOverrideHandler extends TagHandler{

	private static final Logger LOG = LoggerFactory.getLogger(EisOverrideHandler.class);

	/**
	 * These initializers run after super(c) has stored the tag, so getAttribute can see its
	 * attributes; each field is null when its attribute is absent.
	 */
	private TagAttribute _eisTicket = getAttribute("eisTicket");
	private TagAttribute _comment = getAttribute("comment");
	private TagAttribute _end = getAttribute("end");

	public EisOverrideHandler(TagConfig c) {
		super(c);

		// A tag that carries end skips both checks; otherwise a missing eisTicket or comment fails
		// when the view is built.
		if(_end==null) {
			if(_eisTicket==null) {
				throw new TagException(this.tag, "Attribute eisTicket is required");
			}
			if(_comment==null) {
				throw new TagException(this.tag, "Attribute comment is required");
			}
		}
	}

	@Override
	public void apply(FaceletContext context, UIComponent component) throws IOException, FacesException, FaceletException, ELException {
		String eisTicket = _eisTicket != null ? _eisTicket.getValue(context) : null;
		String comment = _comment != null ? _comment.getValue(context) : null;

		LOG.debug("Override. EIS Ticket: {}. Comment: {}", eisTicket, comment);
	}
}
