package com.belvodex.ipb.services.docgen.preview;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.File;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheException;
import net.sf.ehcache.Element;

@CanInvoke
@CanExtend
public class DocgenPreviewFileRepositoryImpl implements DocgenPreviewFileRepository {

    /**
     * Must be injected before use, since every method dereferences it.
     */
    protected Cache docgenPreviewFileCache;
    
    /**
     * Stores the preview file in the cache under the given id.
     * 
     */
    public void addDocgenPreviewFile( String id, File file )
    {
        Element element = new Element( id, file );
        // A put with an existing id replaces the earlier file.
        docgenPreviewFileCache.put( element );
    }
    
    /**
     * Returns the preview file cached under the given id and removes it from the cache.
     * 
     * @param id
     * @return the preview file, or null if none is cached under the id
     */
    public File getDocgenPreviewFile( String id )
    {
        Element element;
        try {
            // Reading the entry then removing it makes this a one-time fetch. Only the cache entry
            // is removed and the file on disk is left as is.
            element = docgenPreviewFileCache.get( id );
            docgenPreviewFileCache.remove(id);
        }
        catch ( IllegalStateException e ) {
            // Cache failures are rethrown unchecked with the id in the message, so callers need no
            // Ehcache exception handling.
            throw new RuntimeException( "Error fetching element[" + id + "] from docgenPreviewRequestCache", e );
        }
        catch ( CacheException e ) {
            throw new RuntimeException( "Error fetching element[" + id + "] from docgenPreviewRequestCache", e );
        }

        // A missing id yields null. Removing an absent key is harmless.
        return element == null ? null : ( File ) element.getValue();
    }

    public Cache getDocgenPreviewFileCache() {
        return docgenPreviewFileCache;
    }

    public void setDocgenPreviewFileCache( Cache docgenPreviewFileCache ) {
        this.docgenPreviewFileCache = docgenPreviewFileCache;
    }

    /**
     * Returns a value indicating whether a preview for the specific request was
     * already generated.
     * 
     * @param previewId
     *            the previewId for the docgen request
     * @return true if a preview was generated for this previewId, false if not
     *         generated yet.
     */
    public boolean hasPreview( String previewId ) {
        // Only checks the key and leaves the entry in place for a later getDocgenPreviewFile.
        return docgenPreviewFileCache.isKeyInCache( previewId );
    }

}
