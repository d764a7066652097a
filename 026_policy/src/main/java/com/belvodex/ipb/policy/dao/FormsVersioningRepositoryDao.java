/*
 * Declares lookups of FormsVersioningRepositoryEntity by form code, either for one date or grouped
 * per code across a set of codes.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.FormsVersioningRepositoryEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

@Internal
public interface FormsVersioningRepositoryDao extends GenericDAO<FormsVersioningRepositoryEntity, Long> {
    @Nonnull
    List<FormsVersioningRepositoryEntity> findByDateAndFormCds(@Nonnull Date date, @Nonnull List<String> formCds);

    /**
     * Results are keyed by String, with one list per key. The method is annotated to return a
     * non-null map.
     */
    @Nonnull
    Map<String, List<FormsVersioningRepositoryEntity>> findVersions(@Nonnull Set<String> formCds);
}
