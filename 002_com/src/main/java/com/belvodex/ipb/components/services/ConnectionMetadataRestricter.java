/*
 * Extendable interface exposing a read/write list of restricted connection points; implementations
 * decide how that list is stored and applied.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ConnectionPoint;

import java.util.List;

@CanExtend
@CanInvoke
public interface ConnectionMetadataRestricter {

    public List<ConnectionPoint> getRestrictedConnections();

    public void setRestrictedConnections(List<ConnectionPoint> restrictedConnections);

}
