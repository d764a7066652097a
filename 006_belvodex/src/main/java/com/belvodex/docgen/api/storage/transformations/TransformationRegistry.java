package com.belvodex.docgen.api.storage.transformations;

import com.belvodex.docgen.api.storage.Registry;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Registry of Document Transformation objects
 */
@CanExtend
@CanInvoke
public interface TransformationRegistry extends Registry<Transformation> {
}
