/*
 * Deep-copies model objects through one ModelAccess built at construction, with a Cloner visitor
 * writing into a destination. Values outside the model are shared, collection and map contents go
 * into the destination's existing containers, and nested model values are copied recursively. The
 * exclude names reach the ModelPropertyVisitor base only for the top-level object, because nested
 * copies always pass an empty list. No record of earlier copies is kept, so an object reached
 * twice becomes two separate copies.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

@Internal
public class EntityCloner {

	private ModelAccess modelAccess;
	
	public EntityCloner(EntityFactory entityFactory) {
		modelAccess = new ModelAccess(entityFactory);
	}
	
	public <S> S clone(S source) {
		return clone(source, modelAccess, Collections.<String>emptyList());
	}
	
	public <S> S clone(S source, Collection<String> exclude) {
		return clone(source, modelAccess, exclude);
	}

	@SuppressWarnings("unchecked")
	private <S> S clone(S source, ModelAccess modelAccess, Collection<String> exclude) {
		// Null and non-model values come back as the same reference.
		if (source == null || !modelAccess.isAssignableToModelClass(source.getClass())) {
			return source;
		}
		return (S) clone(source, modelAccess.createInstance(source.getClass()), exclude);
	}

	public <S,D> D clone(S source, D destination) {
		return clone(source, destination, Collections.<String>emptyList());
	}
	
	/**
	 * The destination is supplied by the caller and need not be a fresh instance.
	 */
	public <S,D> D clone(S source, D destination, Collection<String> exclude) {
		modelAccess.forEachProperty(source, new Cloner(destination, exclude));
		return destination;
	}


	private class Cloner extends ModelPropertyVisitor {

		private Object destination;

		public Cloner(Object destination, Collection<String> exclude) {
			super(exclude);
			this.destination = destination;
		}

		@Override
		void visit(Object source, ModelPropertyDescriptor property, Collection<?> collection) {
			@SuppressWarnings("unchecked")
			Collection<Object> destCollection = (Collection<Object>) property.readProperty(destination);
			for (Object item : collection) {
				destCollection.add(clone(item));
			}
		}

		@Override
		void visit(Object source, ModelPropertyDescriptor property, Map<?, ?> map) {
			@SuppressWarnings("unchecked")
			Map<Object, Object> destMap = (Map<Object, Object>) property.readProperty(destination);
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				destMap.put(entry.getKey(), clone(entry.getValue()));
			}
		}

		@Override
		void visit(Object source, ModelPropertyDescriptor property, Object value) {
			property.writeProperty(destination, clone(value));
		}

		private <T> T clone(T value) {
			return EntityCloner.this.clone(value);
		}		
	}
	
	
}
