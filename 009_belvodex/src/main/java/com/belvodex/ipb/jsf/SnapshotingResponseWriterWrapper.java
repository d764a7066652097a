/*
 * Copies everything written through a JSF response writer into memory, so the rendered markup can
 * be read back as a string while it still reaches the real response. wrapFacesContext installs the
 * wrapper on the context. Each later write goes first to a clone of the original writer that
 * targets a StringWriter, then to the original writer. toString returns the captured text, and
 * unwrapFacesContext puts the original writer back.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.context.ResponseWriterWrapper;

@Internal
public class SnapshotingResponseWriterWrapper extends ResponseWriterWrapper {
	private ResponseWriter parent;
	/**
	 * This is a clone of the parent writer bound to stringWriter, so the copy is written with the
	 * parent's content type and encoding.
	 */
	private ResponseWriter toStringWriter;
	private StringWriter stringWriter = new StringWriter();

	public SnapshotingResponseWriterWrapper(ResponseWriter parent) {
		// The clone is created from the parent at construction, so the snapshot holds only output
		// written through this wrapper afterwards.
		this.toStringWriter = parent.cloneWithWriter(stringWriter);
		this.parent = parent;
	}

	@Override
	public ResponseWriter getWrapped() {
		return parent;
	}

	/**
	 * @return snapshoted html content
	 */
	@Override
	public String toString() {
		// Returns the captured markup rather than a description of the writer.
		return stringWriter.toString();
	}

	@Override
	public String getContentType() {
		return super.getContentType();
	}

	@Override
	public String getCharacterEncoding() {
		return super.getCharacterEncoding();
	}

	@Override
	public void flush() throws IOException {
		// Each overridden write method calls the copy first and then the wrapped writer, so an
		// exception from the copy also stops the real write.
		toStringWriter.flush();
		super.flush();
	}

	@Override
	public void startDocument() throws IOException {
		toStringWriter.startDocument();
		super.startDocument();
	}

	@Override
	public void endDocument() throws IOException {
		toStringWriter.endDocument();
		super.endDocument();
	}

	@Override
	public void startElement(String name, UIComponent component) throws IOException {
		toStringWriter.startElement(name, component);
		super.startElement(name, component);
	}

	@Override
	public void endElement(String name) throws IOException {
		toStringWriter.endElement(name);
		super.endElement(name);
	}

	@Override
	public void writeAttribute(String name, Object value, String property) throws IOException {
		toStringWriter.writeAttribute(name, value, property);
		super.writeAttribute(name, value, property);
	}

	@Override
	public void writeURIAttribute(String name, Object value, String property) throws IOException {
		toStringWriter.writeURIAttribute(name, value, property);
		super.writeURIAttribute(name, value, property);
	}

	@Override
	public void writeComment(Object comment) throws IOException {
		toStringWriter.writeComment(comment);
		super.writeComment(comment);
	}

	@Override
	public void writeText(Object text, String property) throws IOException {
		toStringWriter.writeText(text, property);
		super.writeText(text, property);
	}

	@Override
	public void writeText(Object text, UIComponent component, String property) throws IOException {
		toStringWriter.writeText(text, component, property);
		super.writeText(text, component, property);
	}

	@Override
	public void startCDATA() throws IOException {
		toStringWriter.startCDATA();
		super.startCDATA();
	}

	@Override
	public void endCDATA() throws IOException {
		toStringWriter.endCDATA();
		super.endCDATA();
	}

	@Override
	public void writeText(char[] text, int off, int len) throws IOException {
		toStringWriter.writeText(text, off, len);
		super.writeText(text, off, len);
	}

	@Override
	public ResponseWriter cloneWithWriter(Writer writer) {
		// Clones of this wrapper come from the wrapped writer and do not write to the snapshot.
		return super.cloneWithWriter(writer);
	}

	@Override
	public void write(char[] cbuf, int off, int len) throws IOException {
		toStringWriter.write(cbuf, off, len);
		super.write(cbuf, off, len);
	}

	@Override
	public void close() throws IOException {
		// Closing also closes the copy; the StringWriter keeps its content, so toString still
		// works after close.
		toStringWriter.close();
		super.close();
	}

	/**
	 * Wraps the response writer of the context so that everything written afterwards is snapshoted.
	 */
	public static SnapshotingResponseWriterWrapper wrapFacesContext(FacesContext ctx) {
		SnapshotingResponseWriterWrapper responseWriter = new SnapshotingResponseWriterWrapper(ctx.getResponseWriter());
		// Later calls to ctx.getResponseWriter return this wrapper, so only output written after
		// this point is captured.
		ctx.setResponseWriter(responseWriter);
		return responseWriter;
	}

	/**
	 * Restores the wrapped response writer of the context.
	 */
	public static void unwrapFacesContext(FacesContext ctx) {
		ResponseWriter responseWriter = ctx.getResponseWriter();
		// Only one level is removed: the context gets the wrapped writer of whichever wrapper is
		// current. That is the original writer only if no other wrapper was installed after this
		// one, and a writer that is not a wrapper stays in place.
		if (responseWriter instanceof ResponseWriterWrapper) {
			ctx.setResponseWriter(((ResponseWriterWrapper)responseWriter).getWrapped());
		}
	}

}
