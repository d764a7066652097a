/*
 * Stores and fetches document bytes as DocgenBinary rows keyed by parent event ID, and purges old
 * rows by year or by creation time. save stamps each new row with the current year and timestamp,
 * and these are the columns the two delete methods compare against.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenBinary;

import java.util.Date;
import java.util.List;

import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

/**
 * JPA implementation for the document binary data storage DAO
 */
@Transactional
@CanInvoke
public class DocgenBinaryStorageJpaDao extends GenericJPADAO<DocgenBinary, Long> implements DocgenBinaryStorageDao {

	public DocgenBinaryStorageJpaDao() {
		super(DocgenBinary.class);
	}

	@Override
	public DocgenBinary save(final long parentEventId, final String ticket, final byte[] bytes) {
		DocgenBinary data = new DocgenBinary();
		data.setDocgenTicket(ticket);
		data.setParentEvent_id(parentEventId);
		data.setBytes(bytes);
		// Year and createdAt set here drive the purges: a row saved in year N survives
		// deleteDocgenStorageByYear(N) and is removed by deleteDocgenStorageByYear(N + 1).
		data.setYear(DateUtils.getCurrentYear());
		data.setCreatedAt(DateUtils.getCurrentTimestamp());
		return save(data);
	}

	@Override
	public byte[] retrieveBinary(long parentEventId) {
		QueryBuilderJpa q = new QueryBuilderJpa("select x from " + getPersistentClass().getSimpleName() + " x ");
		q.addCondition("x.parentEvent_id = :parentEventId");
		q.addParameter("parentEventId", parentEventId);
		Query select = q.createQuery(getEntityManager());
		@SuppressWarnings("unchecked")
		List<DocgenBinary> results = select.getResultList();
		// Zero matches and more than one match both return null, so the result does not
		// distinguish a missing binary from a parent event ID stored twice.
		if (results.size() != 1) {
			return null;
		}
		DocgenBinary res = results.get(0);
		return res.getBytes();
	}

	@Override
	public int deleteDocgenStorageByYear(int year) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " d ");
		q.addCondition("d.year < :year");
		q.addParameter("year", year);
		Query delete = q.createQuery(getEntityManager());
		return delete.executeUpdate();
	}

	@Override
	public int deleteDocgenStorageByDate(Date date) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " d ");
		q.addCondition("d.createdAt < :date");
		q.addParameter("date", date);
		Query delete = q.createQuery(getEntityManager());
		return delete.executeUpdate();
	}
}
