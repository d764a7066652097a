/*
 * Hands out a CloningFacility: either one supplied through the constructor or setter, or a
 * MockCloningFacility created lazily on the first request and reused afterwards.
 */
package com.belvodex.ipb.product.designtime.utils.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.utils.CloningFacility;
import com.belvodex.ipb.product.designtime.utils.CloningFacilityFactory;

@Internal
public class MockCloningFacilityFactory implements CloningFacilityFactory {

    private CloningFacility cloningFacility;

    public MockCloningFacilityFactory() {
    }

    public MockCloningFacilityFactory(CloningFacility cloningFacility) {
        this.cloningFacility = cloningFacility;
    }

    @Override
    public CloningFacility getCloningFacility() {
        // Passing null to the setter makes the next call create a fresh mock.
        if (cloningFacility == null) {
            cloningFacility = new MockCloningFacility();
        }
        return cloningFacility;
    }

    public void setCloningFacility(CloningFacility cloningFacility) {
        this.cloningFacility = cloningFacility;
    }

}
