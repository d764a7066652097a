package com.belvodex.ipb.jsf.bindings;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.components.RichDataTable;

import java.util.Collection;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;

import org.richfaces.component.UIDataScroller;
import org.richfaces.component.UISequence;

/**
 * Action that is used to set page/index in specified component to the first one
 * when the data shown by the component is an empty collection.
 */
@CanInvoke
public class DataScrollerResetAction {
    
    /** The Constant DEFAULT_FIRST. */
    private static final int DEFAULT_FIRST = 0;

    /** The first. */
    private Integer first;
    
    /**
     * Gets the first.
     *
     * @return the first
     */
    public int getFirst() {
        // An unset first falls back to 0.
        return first != null ? first : DEFAULT_FIRST;
    }

    /**
     * Sets the first.
     *
     * @param first the new first
     */
    public void setFirst(int first) {
        this.first = first;
    }

    /**
     * Sets the component.
     *
     * @param component the new component
     */
    public void setComponent(UIComponent component) {
        // A component matching more than one type is handled only by the first matching branch.
        // Any other component is ignored.
        if (component instanceof UIData) {
            processReset((UIData) component);
        } else if (component instanceof RichDataTable) {
            processReset((RichDataTable) component);
        } else if (component instanceof UIDataScroller) {
            processReset((UIDataScroller) component);
        }
    }

    /**
     * Gets the component.
     *
     * @return the component
     */
    public UIComponent getComponent() {
        // Always returns null. The property exists only to trigger a reset through the setter.
        return null;
    }

    /**
     * Process reset.
     *
     * @param data the data
     */
    protected void processReset(UIData data) {
        if (shouldReset(data.getValue())) {
            data.setFirst(getFirst());
        }
    }
    
    /**
     * Process reset.
     *
     * @param data the data
     */
    protected void processReset(RichDataTable data) {
        if (shouldReset(data.getValue())) {
            // The page is passed as text, e.g. first 0 becomes "0".
            data.setCurrentPage(String.valueOf(getFirst()));
        }
    }
    
    /**
     * Process reset.
     *
     * @param data the data
     */
    protected void processReset(UIDataScroller data) {
        // the scrolled table is either the one named by "for" or the scroller's parent
        UIComponent table = data.getFor() == null ? data.getParent() : FacesContext.getCurrentInstance().getViewRoot().findComponent(data.getFor());
        // If "for" resolves to nothing or to a non-UISequence, the page is left unchanged.
        if (table != null && table instanceof UISequence && shouldReset(((UISequence) table).getValue())) {
            data.setPage(getFirst());
        }
    }


    /**
     * Should reset.
     *
     * @param value the value
     * @return true, if successful
     */
    protected boolean shouldReset(Object value) {
        // Only an empty Collection triggers a reset. Null, arrays and other data models never do.
        return value != null && value instanceof Collection<?> && ((Collection<?>) value).isEmpty();
    }
    
    

}
