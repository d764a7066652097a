/*
 * Persistent code-value lookup row that also carries a line-of-business code.
 * ParameterizedRiskItemLookupTemplate filters on this code and treats a null or empty code as
 * matching any line of business.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class ParameterizedRiskItemLookup extends CodeValueLookup {

   private static final long serialVersionUID = 1L;

   private String crmLobCd;
   
   public String getCrmLobCd() {
      return crmLobCd;
   }

   public void setCrmLobCd(String crmLobCd) {
      this.crmLobCd = crmLobCd;
   }

}
