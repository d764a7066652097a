/*
 * Supplies ConcreteUserComponent instances to code that obtains them through
 * ConcreteUserComponentFactory, backing each request with a mock.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponentFactory;

@Internal
public class MockConcreteUserComponentFactory implements ConcreteUserComponentFactory {

    @Override
    public ConcreteUserComponent createConcreteUserComponent() {
        // Builds a new instance on every call; nothing is cached.
        return new MockConcreteUserComponent();
    }
    
}
