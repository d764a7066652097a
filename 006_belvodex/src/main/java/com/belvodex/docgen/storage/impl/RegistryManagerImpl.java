/*
 * Concrete RegistryManager subclass that adds no members of its own.
 */
package com.belvodex.docgen.storage.impl;

import com.belvodex.docgen.api.storage.RegistryManager;
import com.belvodex.ipb.base.annotations.Internal;

@Deprecated
@Internal
public class RegistryManagerImpl extends RegistryManager {
}
