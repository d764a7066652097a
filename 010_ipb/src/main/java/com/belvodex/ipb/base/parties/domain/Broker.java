/*
 * A deprecated, internal Producer subtype that adds no fields of its own.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

@Internal
@Entity
@Deprecated
public class Broker extends Producer {

}
