/*
 * Contact lookup entity for web address types, adding nothing to ParameterizedContactLookup.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
public class WebAddressTypeLookupValue extends ParameterizedContactLookup {
    private static final long serialVersionUID = 1L;
}
