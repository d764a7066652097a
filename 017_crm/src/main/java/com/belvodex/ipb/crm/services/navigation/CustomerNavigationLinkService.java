/*
 * Contract for saving, reading, updating and deleting customer navigation links, and for finding
 * them by source customer number: all links, or only the merged-from or merged-to ones.
 */
package com.belvodex.ipb.crm.services.navigation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.navigation.CustomerNavigationLink;

import java.util.List;

@CanExtend
@CanInvoke
public interface CustomerNavigationLinkService {

    CustomerNavigationLink save(CustomerNavigationLink link);

    List<CustomerNavigationLink> findBySourceCustomerNumber(String customerNumber);

    List<CustomerNavigationLink> findMergedFromBySourceCustomerNumber(String customerNumber);

    List<CustomerNavigationLink> findMergedToBySourceCustomerNumber(String customerNumber);

    CustomerNavigationLink update(CustomerNavigationLink link);

    /**
     * Looks up a single link by its numeric id.
     */
    CustomerNavigationLink get(Long id);

    void delete(CustomerNavigationLink link);
}
