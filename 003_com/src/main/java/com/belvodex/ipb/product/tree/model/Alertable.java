/*
 * Marks a node type that carries an AlertContext, exposed through getAlertContext.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.alerts.AlertContext;

@Internal
public interface Alertable {

	public AlertContext getAlertContext();

}
