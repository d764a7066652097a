/*
 * Reads NumberRange rows by entity class name, either one range or all ranges for that class;
 * readInNewTx yields a Long for a range.
 */
package com.belvodex.ipb.base.numbergenerator.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.numbergenerator.domain.NumberRange;

import java.util.List;

@CanInvoke
public interface NumberRangeDAO extends GenericDAO<NumberRange, Long> {

    NumberRange findNumberRange(String entityClass);

    List<NumberRange> findNumberRangesFor(String entityClass);

    Long readInNewTx(NumberRange numberRange);

}
