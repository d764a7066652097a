package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * Lookup value for ChatType marker lookup list
 */
@Entity
@CanInvoke
public class ChatTypeLookupValue extends ParameterizedContactLookup {

    private static final long serialVersionUID = 1L;

}
