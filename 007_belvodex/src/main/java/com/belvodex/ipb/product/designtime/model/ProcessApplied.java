/*
 * Names a process applied to an identifiable model object.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ProcessApplied extends Identifiable {

    String getProcessName();

    void setProcessName(String processName);

}
