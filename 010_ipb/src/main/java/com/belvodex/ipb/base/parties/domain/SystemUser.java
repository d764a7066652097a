/*
 * A UserProfile subtype whose rows carry SYSTEM_USER as their discriminator value, so queries on
 * UserProfile can return it as this type; it adds only a serialization id.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("SYSTEM_USER")
@CanInvoke
@CanExtend
public class SystemUser extends UserProfile {

    private static final long serialVersionUID = 870683355972899912L;

}
