/*
 * Marker group holding four deprecated nested markers, EINPattern, EINRequired, SSNPattern and
 * SSNRequired, each empty; same-named top-level types live in separate packages.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface CustomerGroup {

    @CanInvoke
    @Deprecated
    interface EINPattern {
    }

    @CanInvoke
    @Deprecated
    interface EINRequired {
    }

    @CanInvoke
    @Deprecated
    interface SSNPattern {
    }

    @CanInvoke
    @Deprecated
    interface SSNRequired {
    }

}
