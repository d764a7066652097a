/*
 * Declares the bulletin service layer: search and per-user search with a count, delete by id, save
 * or update, and expiry of a list of ids at a date, with the search, count and expiry signatures
 * matching BulletinDao. It also sorts lists of bulletin DTOs, with a supplied Comparator or
 * without one, and prepares default search criteria in a supplied BulletinSearchCriteria for a
 * given UserProfile.
 */
package com.belvodex.ipb.bulletin.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.bulletin.domain.Bulletin;
import com.belvodex.ipb.bulletin.dto.BulletinDTO;
import com.belvodex.ipb.bulletin.dto.BulletinSearchCriteria;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

@CanInvoke
@CanExtend
public interface BulletinManagementService {

    public List<BulletinDTO> searchBulletin(BulletinSearchCriteria searchCriteria, Integer pageSize);

    public void deleteBulletin(Long id);

    public Bulletin saveOrUpdate(Bulletin bulletin);

    public void expire(List<Long> ids, Date expiredDate);

    public List<BulletinDTO> searchBulletinForUser(BulletinSearchCriteria bulletinSearchCriteria);

    public Long bulletinCountForUser(BulletinSearchCriteria searchCriteria);

    public void sortBulletins(List<BulletinDTO> bulletins, Comparator<BulletinDTO> comparator);

    public void sortBulletins(List<BulletinDTO> bulletins);

    public void constructDefaultCriteria(BulletinSearchCriteria bulletinSearchCriteria, UserProfile userProfile);
}
