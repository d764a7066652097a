/*
 * Persistent code-value lookup row that also carries a customer group type code.
 * ParameterizedCustomerGroupNameLookupTemplate filters on this code when a crmGroupTypeCd
 * parameter is given.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class ParameterizedCustomerGroupNameLookup extends CodeValueLookup {

   @SuppressWarnings("unused")
   private static final long serialVersionUID = 1L;
   
   /**
    * The field name is used verbatim as a property in that template's JPQL.
    */
   private String crmGroupTypeCd;

   public String getCrmGroupTypeCd() {
      return crmGroupTypeCd;
   }

   public void setCrmGroupTypeCd(String crmGroupTypeCd) {
      this.crmGroupTypeCd = crmGroupTypeCd;
   }
   
   
}
