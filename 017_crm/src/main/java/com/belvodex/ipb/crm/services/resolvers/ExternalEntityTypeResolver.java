/*
 * Supplies the entity type strings for quotes, policies, claims and billing.
 */
package com.belvodex.ipb.crm.services.resolvers;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface ExternalEntityTypeResolver {

    String getQuoteEntityType();

    String getPolicyEntityType();

    String getClaimEntityType();

    String getBillingEntityType();
}
