package com.belvodex.docgen.api.core;

import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

/** Interface to allow implementing in client applications.
 */

@CanInvoke
@CanExtend
public interface DocumentContextEntityExtractor
{
    /**
     * extracts document context entities and returns them as a collection
     * @param packageContext package context object
     * @return collection of entities
     */
    Collection<Object> extractDocumentContextEntities(PackageContext packageContext) throws DocGenException;
    
}
