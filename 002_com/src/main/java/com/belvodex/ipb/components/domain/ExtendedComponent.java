/*
 * Component that builds its extensions from component info and from extension configurations keyed
 * by string, and exposes its extensions as a string-to-class map.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanExtend
@CanInvoke
public interface ExtendedComponent extends Component {

    void instantiateExtensions(
            final ComponentInfo componentInfo,
            final Map<String, ExtensionConfiguration> componentExtensionConfiguration);

    Map<String, Class<?>> getExtensionMap();

}
