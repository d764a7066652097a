// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators.utils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public final class ClientValidatorUtils {

    private ClientValidatorUtils() {
    }

    /**
     * Finds the component with the given id anywhere in the current view, or null.
     */
    public static UIComponent findComponentInView(String id) {
        return find(FacesContext.getCurrentInstance().getViewRoot(), id);
    }

    private static UIComponent find(UIComponent parent, String id) {
        if (id.equals(parent.getId())) {
            return parent;
        }
        for (UIComponent child : parent.getChildren()) {
            UIComponent found = find(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
