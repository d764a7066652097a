/*
 * JAXB adapter that writes a Campaign as its id and reads an id back into a new Campaign with only
 * the id set, so no other campaign data passes through it.
 */
package com.belvodex.ipb.crm.rest;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@CanInvoke @CanExtend
public class CampaignIdAdapter extends XmlAdapter<Long, Campaign>
{
   @Override
   public Long marshal(Campaign campaign) throws Exception
   {
      return campaign.getId();
   }

   @Override
   public Campaign unmarshal(Long id) throws Exception
   {
      Campaign campaign = new Campaign();
      campaign.setId(id);
      return campaign;
   }
}
