package com.belvodex.ipb.product.artifacts;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Web page artifact
 */
@Internal
public class WebPageArtifact extends NamedArtifact {
    
}
