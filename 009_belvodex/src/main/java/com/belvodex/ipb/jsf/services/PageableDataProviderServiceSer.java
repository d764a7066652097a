/*
 * Makes the pageable data provider service serializable by writing a reference that holds the
 * Spring bean name instead of the service's own state. The bean name is recorded by setBeanName,
 * so the object must be created by the container before it is serialized.
 */
package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dataload.impl.PageableDataProviderService;
import com.belvodex.ipb.base.util.SingletonSerializedReference;

import java.io.Serializable;

import org.springframework.beans.factory.BeanNameAware;

@CanInvoke
public class PageableDataProviderServiceSer extends PageableDataProviderService implements Serializable, BeanNameAware {
    private String name;

    @Override
    public void setBeanName(String name) {
        this.name = name;
    }

    /**
     * Java serialization calls writeReplace even though it is package-private. A null name would
     * be written into the reference when setBeanName was never called.
     */
    Object writeReplace() {
        return new SingletonSerializedReference(name);
    }
}
