/*
 * Four status values used by FormsVersioningService results and FormsVersioningRepository.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum FormsVersioningStatus {
    current,
    expired,
    notFound,
    newerVersionExists
}
