/*
 * Gives a three-state answer: yes, no, or none when nothing was chosen.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum OptionalQuestionAnswer {
    NONE,
    YES,
    NO
}
