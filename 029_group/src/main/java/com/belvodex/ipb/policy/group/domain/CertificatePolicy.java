package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyEntity;

import javax.persistence.Entity;

/**
 * The certificate of one participant under a master policy; its detail is a CertificatePolicyDetail.
 */
@Entity
@CanInvoke
@CanExtend
public class CertificatePolicy extends PolicyEntity {

    private static final long serialVersionUID = 1L;
}
