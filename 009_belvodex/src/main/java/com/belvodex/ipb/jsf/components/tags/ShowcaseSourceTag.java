/*
 * Captures the source of a showcase example, publishes it in the request map, then applies the
 * body when rendered is absent or true. Without src, the source is rebuilt as markup from the
 * body's handler tree and pretty-printed by format. With src, a classpath resource is read as
 * UTF-8 and used unformatted. putToRequest keeps per-var, insertion-ordered maps of name to source
 * and of name to highlight class, so tags sharing a var accumulate. After each call it republishes
 * both maps as arrays of entries.
 */
package com.belvodex.ipb.jsf.components.tags;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.io.Resources;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.view.facelets.CompositeFaceletHandler;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.FaceletHandler;
import javax.faces.view.facelets.Tag;
import javax.faces.view.facelets.TagAttribute;
import javax.faces.view.facelets.TagConfig;
import javax.faces.view.facelets.TagHandler;
import javax.faces.view.facelets.TextHandler;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.myfaces.view.facelets.tag.jstl.core.ForEachHandler;
import org.apache.myfaces.view.facelets.tag.jstl.core.IfHandler;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ReflectionUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

@Internal
public class ShowcaseSourceTag extends TagHandler {

    private static Logger logger = LoggerFactory.getLogger(ShowcaseSourceTag.class);

    private TagAttribute _var = getRequiredAttribute("var");
    private TagAttribute _name = getRequiredAttribute("name");
    private TagAttribute _rendered = getAttribute("rendered");
    private TagAttribute _src = getAttribute("src");

    public ShowcaseSourceTag(TagConfig config) {
        super(config);

    }

	@SuppressWarnings("unchecked")
    @Override
	public void apply(FaceletContext ctx, UIComponent parent) throws IOException {
		StringBuilder builder = new StringBuilder();
		if (_src == null) {
			appendFromHandler(builder, 0, this.nextHandler, false);
			putToRequest(ctx, format(builder.toString()));
		} else {
			// Guava's getResource throws IllegalArgumentException when the resource is not on the
			// classpath, so a wrong src fails the tag.
			builder.append(Resources.toString(Resources.getResource(_src.getValue()), Charset.forName("UTF-8")));
			putToRequest(ctx, builder.toString());
		}
        // The source is captured whether or not the body is rendered.
        if ((_rendered == null) || _rendered.getBoolean(ctx)) {
			this.nextHandler.apply(ctx, parent);
		}
	}

	public String format(String unformattedXml) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The extra src root lets a fragment with several top-level elements or loose text
			// parse as one document.
			InputSource is = new InputSource(new StringReader("<src>" + unformattedXml + "</src>"));
			Document document = db.parse(is);

			OutputFormat format = new OutputFormat(document);
			format.setLineWidth(65);
			format.setIndenting(true);
			format.setIndent(2);
            Writer out = new StringWriter();

            XMLSerializer serializer = new XMLSerializer(out, format);
			serializer.serialize(document);
            String result = out.toString();
        // Adding 5, the length of <src>, trims the serialized output to the content between the
        // first root tags.
        return result.substring(result.indexOf("<src>") + 5, result.indexOf("</src>"));
		} catch (Exception e) {
			logger.warn("Failed to format idents ", e);
		}
		// Any parse or serialization failure logs a warning and returns the input unchanged.
		return unformattedXml;
	}

	@SuppressWarnings("unchecked")
    protected void putToRequest(FaceletContext ctx, String result) {
		Map<String, Object> requestMap = ctx.getFacesContext().getExternalContext().getRequestMap();

		String var = _var.getValue();

		// Reusing an existing map lets several tags with the same var accumulate; a repeated name
		// replaces its value but keeps its first position.
		Map<String, String> sourceMap = (Map<String, String>) requestMap.get(var + "_map");
        if (sourceMap == null) {
			sourceMap = new LinkedHashMap<String, String>();
			requestMap.put(var + "_map", sourceMap);
		}
		sourceMap.put(_name.getValue(), result);
		requestMap.put(var, sourceMap.entrySet().toArray());

		Map<String, String> sourceStylesMap = (Map<String, String>) requestMap.get(var + "Styles_map");
		if (sourceStylesMap == null) {
			sourceStylesMap = new LinkedHashMap<String, String>();
			requestMap.put(var + "Styles_map", sourceStylesMap);
		}
        // Example: Demo.java gets lang-java, app.properties gets lang-bsh, and any other name gets
        // lang-xhtml.
        String styleClass = "lang-xhtml";
        if (_name.getValue().endsWith(".java")) {
            styleClass = "lang-java";
        } else if (_name.getValue().endsWith(".properties")) {
            styleClass = "lang-bsh";
        }
		sourceStylesMap.put(_name.getValue(), styleClass);
		requestMap.put(var + "Styles", sourceStylesMap.entrySet().toArray());
	}

    /**
     * Appends the markup of the given handler tree to the builder.
     *
     * @return whether anything was appended
     */
    protected boolean appendFromHandler(StringBuilder builder, int ws, FaceletHandler h, boolean isTagOpen) {
		// isTagOpen means the caller wrote an opening tag without its closing bracket, so
		// whichever branch writes first adds >\n; ws is the tab depth.
		if (h instanceof CompositeFaceletHandler) {
            if (isTagOpen) {
				builder.append(">\n");
			}
            for (FaceletHandler child : ((CompositeFaceletHandler) h).getHandlers()) {
				appendFromHandler(builder, ws, child, false);
			}
			return true;
        } else if (h instanceof TextHandler) {
            if (isTagOpen) {
				builder.append(">\n");
			}
			builder.append(((TextHandler) h).getText());
			return true;
        } else if ((h instanceof ForEachHandler) || (h instanceof IfHandler)) {
			// Loop and condition tags are not written themselves; their body is emitted in their
			// place with the same open-tag state, and one without a body falls through to false.
			FaceletHandler child = (FaceletHandler) resolveProerty(h, "nextHandler");
            if (child != null) {
				appendFromHandler(builder, ws, child, isTagOpen);
				return true;
			}
        } else if (h instanceof TagHandler) {
            if (isTagOpen) {
				builder.append(">\n");
			}
			// The Tag is read reflectively from the handler's tag field.
			Tag tag = (Tag) resolveProerty(h, "tag");

            openTag(builder, ws).append(tag.getQName());
			boolean hasChildren = false;

            for (TagAttribute a : tag.getAttributes().getAll()) {
                // Values are the raw, unevaluated attribute text, XML-escaped.
                builder.append(' ').append(a.getQName()).append("=\"").append(StringEscapeUtils.escapeXml10(a.getValue()))
                        .append('"');
			}

			FaceletHandler child = (FaceletHandler) resolveProerty(h, "nextHandler");
			if (child != null) {
				// Children go one level deeper. If they append nothing, the element closes itself;
				// otherwise the closing tag goes back at the original depth. So ws=1 with no body
				// gives a tab, <h:outputText value="a"/> and a newline.
				hasChildren = appendFromHandler(builder, ++ws, child, true);
			}
            if (!hasChildren) {
				builder.append("/>\n");
			} else {
				openTag(builder, --ws).append('/').append(tag.getQName()).append(">\n");
			}
			return true;
		}
		return false;
	}

    /**
     * Looks the field up through the class and its superclasses, forces access and reads it;
     * returns null when no field has that name.
     */
    protected Object resolveProerty(FaceletHandler h, String propName) {
		Field next = ReflectionUtils.findField(h.getClass(), propName);
		if (next == null) {
			return null;
		}
		ReflectionUtils.makeAccessible(next);
		return ReflectionUtils.getField(next, h);
	}

    /**
     * Writes ws tabs followed by <, so ws=2 gives two tabs and then <.
     */
    protected StringBuilder openTag(StringBuilder builder, int ws) {
		for (int i = 0; i < ws; i++) {
			builder.append('\t');
		}
		builder.append("<");
		return builder;
	}
}
