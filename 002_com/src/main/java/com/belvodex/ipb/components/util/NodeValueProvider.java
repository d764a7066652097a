package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * only for internal use
 *
 */
@Internal
public interface NodeValueProvider {

    /**
     * Returns value from a DOM node
     * @return node's value
     */
    String getValue();

}
