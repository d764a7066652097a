/*
 * Exposes address resolution as a JAX-RS resource where a JSON request of keyed address components
 * is posted and a JSON response of resolved candidates with a total hit count comes back.
 */
package com.belvodex.ipb.platform.integration.address.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverRequest;
import com.belvodex.ipb.platform.integration.address.spi.dto.AddressResolverResponse;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("GeoAddressResolver")
@CanInvoke
@CanExtend
@SPI
public interface GeoAddressResolver {

    /**
     * Mapped to POST on GeoAddressResolver/address; both body and result are bound as JSON.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("address")
    public AddressResolverResponse resolveAddress(AddressResolverRequest request);

}
