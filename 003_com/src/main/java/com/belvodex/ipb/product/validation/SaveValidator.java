/*
 * Extension point that checks one entity configuration and returns a collection of Messages; the
 * facade's three-argument overload accepts a collection of these.
 */
package com.belvodex.ipb.product.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Collection;

@CanInvoke
@CanExtend
public interface SaveValidator {

    Collection<Message> validate (EntityConfiguration entityConfiguration);
}
