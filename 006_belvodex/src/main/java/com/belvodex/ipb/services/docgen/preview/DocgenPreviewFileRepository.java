package com.belvodex.ipb.services.docgen.preview;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.File;

/**
 * getDocgenPreviewFile consumes the entry, so a second call for the same id returns null.
 * hasPreview does not consume and can be checked first.
 */
@CanInvoke
@CanExtend
public interface DocgenPreviewFileRepository {

    /**
     * Stores the preview file under the given id.
     * 
     */
    public abstract void addDocgenPreviewFile( String id, File file );

    /**
     * Returns the preview file stored under the given id and removes it from the repository.
     * 
     * @param id
     * @return the preview file, or null if none is stored under the id
     */
    public abstract File getDocgenPreviewFile( String id );

    /**
     * Returns a value indicating whether a preview for the specific request was
     * already generated.
     * 
     * @param previewId
     *            the previewId for the docgen request
     * @return true if a preview was generated for this previewId, false if not
     *         generated yet.
     */
    public boolean hasPreview( String previewId );

}
