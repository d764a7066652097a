/*
 * JPA entity that adds no state or behaviour of its own beyond ParameterizedContactLookup.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
public class EmailTypeLookupValue extends ParameterizedContactLookup {

	private static final long serialVersionUID = 1L;

}
