/*
 * Gives a view read and write access to its shared alert holder.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BamEntityAlertView {
    void setEntityAlertHolder(BamEntityAlertHolder entityAlertHolderBean);

    BamEntityAlertHolder getEntityAlertHolder();
}
