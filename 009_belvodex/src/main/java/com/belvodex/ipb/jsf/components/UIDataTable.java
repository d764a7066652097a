package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.renderer.DataTableRenderer;

import java.io.IOException;

import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.richfaces.component.UIDataTableBase;

@FacesComponent(UIDataTable.COMPONENT_TYPE)
@Internal
public class UIDataTable extends org.richfaces.component.UIDataTable {
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.UIDataTable";
    private String columnsWidth;
    private boolean frozenHeader;
    private boolean encodingStaticHeader;

    public UIDataTable() {
	setRendererType(Renderer.RENDERER_TYPE);
    }

    @Override
    public Object saveState(FacesContext context) {
	// The local value is dropped before saving, so the data is not kept in view state. Only a
	// value expression can supply rows after restore.
	setValue(null);
	return super.saveState(context);
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
	super.restoreState(context, state);
    }

    /**
     * Encodes child components. Renders header with div wrapper.
     * 
     * @param context
     *            FacesContext for the request we are processing
     */
    @Override
    public void encodeAll(FacesContext context) throws IOException {
	// With a frozen header the table is encoded twice: first as a header-only copy, then as the
	// body inside a wrapper div.
	if (frozenHeader) {
	    ResponseWriter writer = context.getResponseWriter();
	    String style = getStyle();
	    setStyle(null); // renders style on div
	    String id = getId();
	    setId(id + "_header"); // to avoid duplication of this id in html
	    encodeStaticHeader(context, writer);
	    writer.startElement("div", this);
	    if (style != null) {
		writer.writeAttribute("style", style, null);
	    }
	    writer.writeAttribute("class", "ef-richdatatable-body", null);
	    // The real id is restored before the body is encoded, so only the header copy gets the
	    // "_header" id.
	    setId(id);
	    super.encodeAll(context);
	    setStyle(style);
	    writer.endElement("div");
	} else {
	    super.encodeAll(context);
	}
    }

    /**
     * Renders static header (with fixed position) of the datatable to hide scroller overlay of
     * the scroll area (see CSS).
     * 
     * @param context
     * @param writer
     * @throws IOException
     */
    private void encodeStaticHeader(FacesContext context, ResponseWriter writer) throws IOException {
	// The renderer reads this flag. While it is set, the header facet is rendered and the rows are
	// skipped. It must be cleared afterwards or the body would lose its rows.
	encodingStaticHeader = true;
	writer.startElement("div", this);
	writer.writeAttribute("style", "overflow-y: hidden; position: relative;", null);
	writer.writeAttribute("class", "ef-dt-hdr", null);
	encodeHeaderTable(context, writer);
	writer.endElement("div");
	encodingStaticHeader = false;
    }

    public String getColumnsWidth() {
	return columnsWidth;
    }

    public void setColumnsWidth(String columnsWidth) {
	this.columnsWidth = columnsWidth;
    }

    public boolean isFrozenHeader() {
	return frozenHeader;
    }

    public void setFrozenHeader(boolean frozenHeader) {
	this.frozenHeader = frozenHeader;
    }

    /**
     * Renders header table with scroll area.
     * 
     * @param context
     * @param writer
     * @throws IOException
     */
    private void encodeHeaderTable(FacesContext context, ResponseWriter writer) throws IOException {
	writer.startElement("div", this);
	writer.writeAttribute("style", "overflow-y: scroll;", null); // have to fake scroller
	super.encodeAll(context);
	encodeScrollerOverlay(writer);
	writer.endElement("div");
    }

    /**
     * Renders header div that will cover the fake scroller (see CSS). Fake scroller handles the
     * coordinate movement.
     * 
     * @param writer
     * @throws IOException
     */
    private void encodeScrollerOverlay(ResponseWriter writer) throws IOException {
	writer.startElement("div", this);
	writer.writeAttribute("style", "position: absolute; top: 0px; right: 0px;", null);
	writer.writeAttribute("class", "header ef-dt-hdr-ov", null);
	writer.endElement("div");
    }

    @FacesRenderer(componentFamily = "org.richfaces.Data", rendererType = Renderer.RENDERER_TYPE)
    @Internal
    public static class Renderer extends DataTableRenderer.RichDataTableRenderer {
	public static final String RENDERER_TYPE = "com.belvodex.ipb.jsf.components.UIDataTable.Renderer";

	/**
	 * Renders header facet if not static header is encoding now.
	 * 
	 * @param writer
	 * @param facesContext
	 * @param dataTable
	 * @param encodePartialUpdate
	 * @throws IOException
	 */
	@Override
	public void encodeHeaderFacet(ResponseWriter writer, FacesContext facesContext,
		UIDataTableBase dataTable, boolean encodePartialUpdate) throws IOException {
	    UIDataTable efDataTable = (UIDataTable) dataTable;
	    // With a frozen header, the header facet appears only in the static copy. Otherwise it is
	    // always rendered.
	    if (!efDataTable.frozenHeader || efDataTable.encodingStaticHeader) {
		super.encodeHeaderFacet(writer, facesContext, dataTable, encodePartialUpdate);
	    }
	}

	/**
	 * Renders only static header.
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	@Override
	protected void doEncodeChildren(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {
	    // The rows are skipped while the static copy is encoded, so that copy holds only the
	    // header.
	    if (!((UIDataTable) component).encodingStaticHeader) {
		super.doEncodeChildren(writer, context, component);
	    }
	}
    }
}
