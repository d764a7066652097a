/*
 * DAO contract for localized resource containers, adding lookups and removals by product code,
 * version, root entity type and subtype to the generic Long-keyed DAO operations.
 */
package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.List;

@Internal
public interface LocalizedContainerDao extends GenericDAO<LocalizedResourceContainer, Long> {

    /**
     * Returns the one container for these four key parts.
     */
    LocalizedResourceContainer find(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype);

    @Override
    LocalizedResourceContainer save(LocalizedResourceContainer container);

    /**
     * Removes all containers of a product version at once.
     */
    void removeLocalizedResources(String productCd, double productVersion);

    List<LocalizedResourceContainer> findProductScope(String productCd, double productVersion);

    /**
     * Removes rule-type messages of one locale from a single container, leaving its other
     * resources.
     */
    void removeEntityScopeRuleLocalizedResources(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype, String localeCd);

    @Override
    List<LocalizedResourceContainer> findAll();
}
