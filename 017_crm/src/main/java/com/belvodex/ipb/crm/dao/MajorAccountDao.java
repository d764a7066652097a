/*
 * Declares data access for MajorAccount entities keyed by Long, open to both invocation and
 * extension. Every list method takes an int cap on the number of results.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.MajorAccount;
import com.belvodex.ipb.crm.search.MajorAccountSearchCriteria;

import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface MajorAccountDao extends GenericDAO<MajorAccount, Long> {

    /**
     * Takes only the Long key, so callers need not load the entity before asking for its removal.
     */
    void deleteById(Long majorId);

    List<MajorAccount> findAll(int maxCount);

    List<MajorAccount> search(MajorAccountSearchCriteria searchCriteria, int maxCount);

    MajorAccount getByAccountId(String id);

    /**
     * Shares the filter shape of the other DAOs here: a conditions map, an order column, a
     * direction flag and a result cap.
     */
    List<MajorAccount> filter(Map<String, Object> conditions, String orderBy, boolean ascending, int maxCount);

}
