/*
 * Declares bulletin persistence beyond the GenericDAO for Bulletin entities keyed by Long: a paged
 * search returning DTOs, a per-user search and count driven by the same criteria type, bulk expiry
 * of given ids at a date, and a lookup of the ids already expired by a date.
 */
package com.belvodex.ipb.bulletin.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.bulletin.domain.Bulletin;
import com.belvodex.ipb.bulletin.dto.BulletinDTO;
import com.belvodex.ipb.bulletin.dto.BulletinSearchCriteria;

import java.util.Date;
import java.util.List;

@CanInvoke
@CanExtend
public interface BulletinDao extends GenericDAO<Bulletin,Long>{
      public List<BulletinDTO> searchBulletin(BulletinSearchCriteria searchCriteria, Integer pageSize);
      public void expireBulletin(List<Long> ids,Date expiredDate);
      public List<BulletinDTO> searchBulletinForUser(BulletinSearchCriteria bulletinSearchCriteria);
      public Long bulletinCountForUser(BulletinSearchCriteria searchCriteria);
      public List<Long> findExpiredBulletinIds(final Date expiredDate);
}
