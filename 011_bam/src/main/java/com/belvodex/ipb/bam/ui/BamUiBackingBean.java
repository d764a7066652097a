/*
 * Backing bean contract that joins the alert and note views with a paged activity list: panel
 * toggles trigger loading, loadMoreActivities raises the limit, and isCanLoadMore reports whether
 * more rows may exist.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

import org.richfaces.event.PanelToggleEvent;

@CanInvoke
public interface BamUiBackingBean extends BamEntityAlertView, BamUserNoteView {
    public void panelToggleListener(PanelToggleEvent event);

    public List<ActivityInfo> getActivities();

    public void loadMoreActivities();

    public void setLimitResults(int limitResults);

    public int getLimitResults();

    public int getResultSize();

    public boolean isCanLoadMore();
}
