/*
 * Declares an extension point that receives already resolved candidate addresses, the request they
 * were resolved from and a minimum confidence threshold as a double, and returns a list of
 * matches.
 */
package com.belvodex.ipb.platform.integration.address.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverRequest;
import com.belvodex.ipb.platform.integration.address.spi.dto.ResolvedAddressDetails;

import java.util.List;

@CanInvoke
@CanExtend
@SPI
public interface AddressMatcherService {

    public List<ResolvedAddressDetails> findBestMatches(List<ResolvedAddressDetails> resolvedAddresses,
            AddressResolverRequest request, double minConfidence);

}
