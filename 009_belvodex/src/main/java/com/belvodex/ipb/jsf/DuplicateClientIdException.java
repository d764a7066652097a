/*
 * Builds a processing error from another throwable and captures the current view's component tree
 * as indented text lines, one per component, so a duplicated client id can be spotted in the dump.
 * The constructor walks the tree once. getOutputMessage and the printStackTrace overrides print
 * the exception's string form followed by those lines, not stack frames.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Duplicate client id error that carries the component tree of the current view,
 * so that the duplicated id can be located.
 */
@CanInvoke
public class DuplicateClientIdException extends ProcessingException {

	private static final long serialVersionUID = -951854709604103733L;

	/**
	 * Holds one line per facet or child component in depth-first order; the constructor fills it
	 * once and nothing changes it afterwards.
	 */
	private String[] componentTree;

	public DuplicateClientIdException(Throwable parent, FacesContext context) {
		super(parent.getMessage(), null);
		// Reuses the original throwable's frames, so the top frame still points at where the
		// duplicate was detected.
		this.setStackTrace(parent.getStackTrace());

		List<String> componentTreeList = new ArrayList<>();
		// The walk starts at the view root with no indentation; the root itself gets no line, only
		// its descendants do.
		addChildComponentTree(componentTreeList, context.getViewRoot(), 0);
		componentTree = componentTreeList.toArray(new String[0]);
	}

	private void addChildComponentTree(List<String> trace, UIComponent p, int depth) {
		// Facets are listed before ordinary children, and each entry is followed at once by its
		// own subtree, indented two spaces further.
		for (String facetName : p.getFacets().keySet()) {
			UIComponent facet = p.getFacet(facetName);
			trace.add(getJsfComponentTraceElement("facet:" + facetName, facet, depth));
			addChildComponentTree(trace, facet, depth + 2);
		}
		for (UIComponent c : p.getChildren()) {
			trace.add(getJsfComponentTraceElement(c.getClass().getSimpleName(), c, depth));
			addChildComponentTree(trace, c, depth + 2);
		}
	}

	private String getJsfComponentTraceElement(String componentName, UIComponent c, int depth) {
		StringBuilder formattedComponentName = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			formattedComponentName.append(' ');
		}
		// With depth 2, component name HtmlInputText, id name and client id f:name, the line is "
		// HtmlInputText:name(f:name)".
		return formattedComponentName
			.append(componentName)
			.append(':')
			.append(c.getId())
			.append('(')
			.append(c.getClientId())
			.append(')')
			.toString();
	}

	public String getOutputMessage()
	{
		StringBuilder result = new StringBuilder(this.toString());
		for (String trace : componentTree) {
			result.append('\n').append(trace);
		}
		return result.toString();
	}

	@Override
	public void printStackTrace() {
		System.err.println(this);
		for (String trace : componentTree) {
			System.err.println(trace);
		}
	}

	@Override
	public void printStackTrace(PrintStream s) {
		// Locking the stream keeps the header and tree lines together when other threads print to
		// the same stream.
		synchronized (s) {
			s.println(this);
			for (String trace : componentTree) {
				s.println(trace);
			}
		}
	}

	@Override
	public void printStackTrace(PrintWriter s) {
		synchronized (s) {
			s.println(this);
			for (String trace : componentTree) {
				s.println(trace);
			}
		}
	}
}
