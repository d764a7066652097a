/*
 * Five placement values: the four sides plus Center.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum Position {
    Top,
    Bottom,
    Left,
    Right,
    Center;
}
