/*
 * A deprecated JPA entity that subclasses UserNote and declares no fields or behaviour of its own.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Deprecated
@Entity
@CanInvoke
@CanExtend
public class UserNoteAlert extends UserNote {

}
