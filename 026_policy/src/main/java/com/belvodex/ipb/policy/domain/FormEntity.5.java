package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.services.FieldsExtender;
import javax.persistence.Entity;

/**
 * Body is empty, so every field and method comes from Form or the interfaces.
 */
@Entity
@CanExtend
@CanInvoke
public class FormEntity extends Form implements ComponentInfo, FieldsExtender{
}
