package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionApplied;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Class for comparing ActionApplied among themselves.
 * 
 */
@Internal
public class ActionAppliedComparator implements Comparator<ActionApplied>, Serializable {

    private static final long serialVersionUID = 3982775607358625719L;

    /**
     * Method to compare two ActionApplied.
     * 
     * @see Comparator#compare(Object, Object)
     */
    public int compare(ActionApplied o1, ActionApplied o2) {
        // A missing action code (or a null argument) sorts before a present one; two missing codes
        // are equal.
        if ((o1 != null) && (o1.getActionCd() != null)) {
            if ((o2 != null) && (o2.getActionCd() != null)) {
                return o1.getActionCd().compareTo(o2.getActionCd());
            } else {
                return 1;
            }
        } else {
            return (o2 != null) && (o2.getActionCd() != null) ? -1 : 0;
        }
    }

}
