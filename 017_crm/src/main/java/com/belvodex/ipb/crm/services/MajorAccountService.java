/*
 * Declares the MajorAccount operations: save-or-update, lookup by Long id or by String account id,
 * deletion by id, listing all, searching by criteria, id generation, and filtering by a
 * field-to-value map with a sort field and direction.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.MajorAccount;
import com.belvodex.ipb.crm.search.MajorAccountSearchCriteria;

import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface MajorAccountService {

    MajorAccount saveOrUpdate(MajorAccount majorAccount);

    MajorAccount getById(Long majorAccountId);

    MajorAccount getByAccountId(String accountId);

    void deleteById(Long majorAccountId);

    List<MajorAccount> getAll();

    List<MajorAccount> search(MajorAccountSearchCriteria searchCriteria);

    /**
     * The method returns void, so any id it generates can reach the caller only through the passed
     * MajorAccount or other state.
     */
    void generateMajorAccountId(MajorAccount majorAccount);

    List<MajorAccount> filter(Map<String, Object> filters, String orderByField, boolean ascOrder);
}
