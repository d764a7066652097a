/*
 * A JPA entity on BaseEntity that maps no fields of its own. Its only member besides the serial id
 * is a public string constant that other classes can reference.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class UserNoteExtension extends BaseEntity {

	private static final long serialVersionUID = -2337263629786898030L;
	
	public static final String FK_NAME = "UserNoteExtension_ID";
}
