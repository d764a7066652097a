/*
 * Holds an array of artifact wirings and filters it by artifact class and exact reference name.
 * setWirings stores a shallow clone of the given array, so replacing slots in the caller's array
 * afterwards does not change the registry.
 */
package com.belvodex.ipb.product.artifacts;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Holds artifact wirings and looks them up by artifact type and reference name
 */
@Internal
public class ArtifactWiringRegistry {
	private ArtifactWiring[] wirings;

	public ArtifactWiring[] getWirings() {
		return wirings;
	}

	public void setWirings(ArtifactWiring[] artifacts) {
		this.wirings = ArrayUtils.clone(artifacts);
	}


	public Collection<ArtifactWiring> getArtifacts(Class<?> artifactType, String id) {
		if (artifactType == null)
			throw new IllegalArgumentException("clazz == null, can't be null");
		if (id == null)
			throw new IllegalArgumentException("referenceName == null, can't be null");
		List<ArtifactWiring> res = new ArrayList<ArtifactWiring>();
		for(ArtifactWiring wiring : wirings){
			NamedArtifact artifact = wiring.getArtifact();
			 // isAssignableFrom also accepts subclasses, so asking for NamedArtifact returns
			 // WebPageArtifact wirings too. Each call builds a new list in array order, which is
			 // empty when nothing matches.
			 if (artifactType.isAssignableFrom(artifact.getClass()) && id.equals(artifact.getReferenceName())){
				 res.add(wiring);
			 }
		}
			
		return res;
	}
	
	
	
}
