/*
 * A persisted kind of Location that adds no fields or behavior of its own.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanExtend
@CanInvoke
public class SubLocation extends Location {

}
