/*
 * Marks a DTO that can report a Long id.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface IdentifiableDto {

    Long getId();

}
