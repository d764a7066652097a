/*
 * Copies the sortField attribute of the clicked RichFaces command link into the request map under
 * the same key, where later code in the request can read it. The cast throws ClassCastException
 * for any other source component.
 */
package com.belvodex.ipb.jsf.listeners;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import org.richfaces.component.UICommandLink;

/**
 * Sort field listener.
 */
@CanInvoke
public class TableSortActionListener implements ActionListener {

    public static final String SORT_FIELD = "sortField";

    @Override
    public void processAction(ActionEvent actionEvent) {

	UICommandLink link = (UICommandLink) actionEvent.getComponent();
	Map requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();

	requestMap.put(SORT_FIELD, link.getAttributes().get(SORT_FIELD));
    }
}
