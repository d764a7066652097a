/*
 * Abstract serializable base for extra note data, with no state of its own.
 */
package com.belvodex.ipb.bam.notes.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanExtend
@CanInvoke
public abstract class UserNoteAdditionalInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms readable as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = -3922885433257615370L;
    public static final String CLASS_NAME_PROP = "@class";

}
