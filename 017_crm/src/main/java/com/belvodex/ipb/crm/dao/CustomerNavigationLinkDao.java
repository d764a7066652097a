/*
 * Persistence contract for customer navigation links, queried by source customer number either for
 * all links or only for the merged-from or merged-to ones.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.navigation.CustomerNavigationLink;

import java.util.List;

@CanInvoke
public interface CustomerNavigationLinkDao extends GenericDAO<CustomerNavigationLink, Long> {

    List<CustomerNavigationLink> findBySourceCustomerNumber(String sourceCustomerNumber);
    
    List<CustomerNavigationLink> findMergedFromBySourceCustomerNumber(String sourceCustomerNumber);
    
    List<CustomerNavigationLink> findMergedToBySourceCustomerNumber(String sourceCustomerNumber);
}
