/*
 * Registry of Transformation entries. All storage and lookup behaviour comes from BaseRegistry
 * typed to Transformation, and the class adds no members of its own to the TransformationRegistry
 * contract.
 */
package com.belvodex.docgen.storage.transformations.impl;

import com.belvodex.docgen.api.storage.transformations.TransformationRegistry;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.docgen.storage.documents.impl.BaseRegistry;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class TransformationRegistryImpl extends BaseRegistry<Transformation> implements TransformationRegistry {
}
