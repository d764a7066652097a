/*
 * Service contract that loads the address registry and exposes an AddressRegistryDAO for querying
 * registry records.
 */
package com.belvodex.ipb.base.search.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.search.dao.AddressRegistryDAO;

@CanInvoke
@CanExtend
public interface AddressRegistryLoaderService {
    public void loadAddressRegistry();
    public AddressRegistryDAO getAddressRegistryDAO();
}
