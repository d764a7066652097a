package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * What was recorded when a group quote was issued.
 */
@Entity
@CanInvoke
@CanExtend
public class QuoteIssueInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
