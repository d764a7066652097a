package com.belvodex.ipb.jsf.fileupload;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Progress observer should be used to display progress percentage for file upload progress bar. IPBFileUploadComponent
 * observes uploading progress and notify progress observer if available, so observer get progress and percentage of
 * loaded data.
 */
@CanInvoke
public interface ProgressObserver {

    /**
     * Set upload progress percentage.
     *
     * @param percent
     *            percent of loaded data
     */
    public void setProgress(double percent);
}
