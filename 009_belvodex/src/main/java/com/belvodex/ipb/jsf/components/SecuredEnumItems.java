/*
 * Enum select items that are checked against a named security checker once the component is
 * populated. Each item whose value fails SecurityFunctions.checkPrivilege stays in the list but is
 * disabled. The checker name is kept in the saved state alongside the parent's state.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.security.tag.sfn.SecurityFunctions;

import java.util.Collection;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

@CanInvoke
public class SecuredEnumItems extends EnumItems{
    /**
     * Standard component type.
     */
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.SecuredEnumItems";

    private String securityChecker;

    public String getSecurityChecker() {
        return securityChecker;
    }

    public void setSecurityChecker(String securityChecker) {
        this.securityChecker = securityChecker;
    }

    @Override
    public void onComponentPopulated(FacesContext context, UIComponent parent) {
        super.onComponentPopulated(context, parent);
        applySecurity();
    }

    @SuppressWarnings("unchecked")
    private void applySecurity(){
        // A null or empty checker stops population with a NullPointerException and no item is
        // checked.
        if (securityChecker == null || "".equals(securityChecker)){
            throw new NullPointerException("securityChecker property must be specified.");
        }

        // The value must be a collection of SelectItem; failing items are disabled, never removed.
        Collection<SelectItem> items = (Collection<SelectItem>)this.getValue();
        for(SelectItem item: items){
            Object o = item.getValue();
            if(!SecurityFunctions.checkPrivilege(o, securityChecker)){
                item.setDisabled(true);
            }
        }
    }

    @Override
    public Object saveState(FacesContext context) {
        // Slot 0 holds the parent state and slot 1 the checker; restoreState reads them back in
        // the same order.
        Object[] values = new Object[2];
        values[0] = super.saveState(context);
        values[1] = securityChecker;
        return values;
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        this.securityChecker = (String) values[1];
    }
}
