package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.ComponentSignature;

/**
 * Adds a fallback description to the component signature. The method note says when the
 * description is shown.
 */
@Internal
public interface ComponentDescriptor extends ComponentSignature {

    /**
     * @return The alternative component description. It will be displayed in IPB Studio component preview
     * as alternative description in case where the component is not present in the studio
     * Note that this method does not require IPB Core to be installed and can be
     * implemented to return a static constant
     */
    String getComponentDescription();
}
