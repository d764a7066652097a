/*
 * Describes one dimension of a package configuration: named string variables plus the table
 * configurations under it. Its identifier comes from Identifiable.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.Identifiable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@CanInvoke
public interface DimensionConfiguration extends Identifiable, Serializable {

    Map<String, String> getVariables();
    List<PackageTableConfiguration> getTables();
}
