/*
 * Reads CurrencyEntity rows filtered by country code, or lists the distinct country codes present.
 */
package com.belvodex.ipb.base.parties.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.parties.domain.CurrencyEntity;

import java.util.List;

@CanInvoke
public interface CurrencyDao extends GenericDAO<CurrencyEntity, Long> {

	List<CurrencyEntity> findByCountryCd(String countryCd);

    List<String> findDistinctCountryCodes();
}
