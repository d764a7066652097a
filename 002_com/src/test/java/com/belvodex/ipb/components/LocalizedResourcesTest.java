/*
 * Integration tests for localized product resources. A component label is saved for one product
 * and version, the resource containers are copied to another product code and version, and the
 * copy is read back both as raw resources and as the label the localization facade returns. The
 * second test checks that a copy still lands when the target product was queried, and found empty,
 * just before the copy.
 */
package com.belvodex.ipb.components;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.components.dao.blob.LocalizedResourceRepository;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.services.LocalizedResourceKeyBuilder;
import com.belvodex.ipb.product.services.LocalizationServiceFacade;

import java.util.Collections;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Localized product resources stored as blobs, copied to another product, and read as labels. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class LocalizedResourcesTest {

    @Resource
    private LocalizedResourceRepository localizedResourceRepository;
    @Resource
    private LocalizedResourceKeyBuilder localizedResourceKeyBuilder;
    @Resource
    private LocalizationServiceFacade localizationServiceFacade;

    @Test
    public void storesCopiesAndReadsLocalizedLabels() {
        // The en_US label of "ext" is saved under product LR, version 1.0.
        saveExtensionLabel("LR");

        // The containers of LR 1.0 are copied to product LR2, version 2.0; the version changes as
        // well as the code.
        localizedResourceRepository.copyLocalizedResourceContainers("LR", 1.0, "LR2", 2.0);

        // The facade finds the copied text for LR2 2.0 when given the "ext" configuration of the
        // test product.
        assertEquals("Extension (en)", localizationServiceFacade.getComponentLabel(
                TestProduct.entityConfiguration().getComponentConfigurationByReferenceName("ext"),
                new EntityConfigurationInfo("LR2", 2.0, RootEntityType.policy, "policy")));
        // The copied resource carries the target product code, while the source resource below
        // still carries LR.
        assertEquals("LR2", localizedResourceRepository.findResources("LR2", 2.0, RootEntityType.policy, "policy").get(0).getProductCd());
        assertEquals("LR", localizedResourceRepository.findResources("LR", 1.0, RootEntityType.policy, "policy").get(0).getProductCd());
    }

    @Test
    public void copiesToAProductWhoseContainerWasReadBefore() {
        saveExtensionLabel("LR3");
        // LR4 is read while it is still empty; the copy below must be found afterwards all the
        // same.
        assertEquals(0, localizedResourceRepository.findResources("LR4", 1.0, RootEntityType.policy, "policy").size());

        localizedResourceRepository.copyLocalizedResourceContainers("LR3", 1.0, "LR4", 1.0);

        assertEquals(1, localizedResourceRepository.findResources("LR4", 1.0, RootEntityType.policy, "policy").size());
    }

    /** Saves the "ext" component's en_US label for version 1.0 of the given policy product. */
    private void saveExtensionLabel(String productCd) {
        // The label key is built from the component reference name, and then used as the
        // resource's key and inside the map key.
        String label = localizedResourceKeyBuilder.getCompLabelKey("ext");
        ProductLocalizedResource resource = new ProductLocalizedResource(label, "en_US", productCd, 1.0, "compLabel", "ext", "Extension (en)",
                RootEntityType.policy, "policy");
        // The map holds this one resource, keyed by the key built from the label key, locale, root
        // type and subtype.
        localizedResourceRepository.save(productCd, 1.0, RootEntityType.policy, "policy", Collections.singletonMap(
                localizedResourceKeyBuilder.createLocalizedResourceKey(label, "en_US", RootEntityType.policy, "policy"), resource));
    }
}
