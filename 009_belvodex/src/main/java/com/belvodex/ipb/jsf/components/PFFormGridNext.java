/*
 * A panel grid that switches to its own renderer type in the constructor and reports its component
 * type as its family, so that renderer is found under that family. When the facelet handler calls
 * onComponentCreated, it applies form style defaults and an optional column count from the
 * "layoutColumnSize" attribute; onComponentPopulated does nothing.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.context.FacesContext;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>This component exists and is registered in order to use different renderer than regular panelGrid has</p>
 * <hr>
 */
@Internal
public class PFFormGridNext extends HtmlPanelGrid implements FaceletComponentHandler {

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.PFFormGridNext";

    public PFFormGridNext() {
        super();
        setRendererType("com.belvodex.ipb.jsf.components.PFFormGridNextRenderer");
    }

    @Override
    public String getFamily() {
        return COMPONENT_TYPE;
    }

    @Override
    public void onComponentCreated(FacesContext ctx, UIComponent parent) {
        // set default values
        setStyleClass("pfForm pfSimpleForm");
        // Row classes alternate per row, and column classes apply in order to label, control and
        // message columns.
        setRowClasses("oddRow,evenRow");
        setColumnClasses("pfFormLabel formLabelColumn,pfFormControl,pfFormMessage");

        String layoutColumnSize = (String) getAttributes().get("layoutColumnSize");
        // Absent or empty keeps the default column count; "3" gives three columns plus the
        // pfMultiColumn class, while "1" keeps the simple form style, and a non-numeric value
        // throws NumberFormatException.
        if (StringUtils.isNotEmpty(layoutColumnSize)) {
            Integer layoutColumns = Integer.valueOf(layoutColumnSize);
            setColumns(layoutColumns);
            if (layoutColumns > 1) {
                setStyleClass("pfForm pfSimpleForm pfMultiColumn");
            }
        }
    }

    @Override
    public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
    }

}
