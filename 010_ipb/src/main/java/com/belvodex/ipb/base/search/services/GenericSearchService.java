package com.belvodex.ipb.base.search.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * Generic search
 *
 */
@CanInvoke
public interface GenericSearchService {
    /**
     * Search abstraction that handles in layer code lookups for:
     * entities or dto's that are fronted by certain unique indexes in the database
     *
     * e.g.
     *
     * parameter: searchDomain=User Roles
     * parameter: searchString="administrator"
     * runs: SELECT role_code FROM act_id_group WHERE (UPPER(act_id_group.name_) LIKE 'administrator')
     * result: (warn) if more than one found
     * result: role_code='MOCK_ADMIN'
     */
    BaseEntity findSingleMatch(Class mapping, String searchString) throws MultipleMatchesFoundException;
}
