/*
 * Three-state answer that maps to and from a nullable Boolean: from(null) gives None, from(true)
 * gives Yes and from(false) gives No. toBoolean reverses each case, so a round trip keeps the
 * value.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum OptionalQuestionAnswer {

    None {
        @Override
        public Boolean toBoolean() {
            return null;
        }
    },
    Yes {
        @Override
        public Boolean toBoolean() {
            return true;
        }
    },
    No {
        @Override
        public Boolean toBoolean() {
            return false;
        }
    };

    public static OptionalQuestionAnswer from(Boolean b) {
        if (b == null) {
            return None;
        }
        return b.booleanValue() ? Yes : No;
    }

    public abstract Boolean toBoolean();
}
