/*
 * Returns a new DefaultCloningFacility on each call, built with the entity factory set here and
 * starting with an empty clone history.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;

@Internal
public class DefaultCloningFacilityFactory implements CloningFacilityFactory {

		private EntityFactory entityFactory;
		
		@Override
		public DefaultCloningFacility getCloningFacility() {
			return new DefaultCloningFacility(entityFactory);
		}
		/*	
		 * Getters and setters
		 */
		public void setEntityFactory(EntityFactory entityFactory) {
			this.entityFactory = entityFactory;
		}
}
