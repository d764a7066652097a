/*
 * Declares a lookup of agencies for bulletins, taking location codes and a country code and
 * returning selectable values.
 */
package com.belvodex.ipb.bulletin.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.bulletin.domain.BulletinSelectedValue;

import java.util.List;

@CanExtend
public interface BulletinIntegrationService {
    List<BulletinSelectedValue> findAgenciesForBulletin(List<String> locations,String countryCode);
}
