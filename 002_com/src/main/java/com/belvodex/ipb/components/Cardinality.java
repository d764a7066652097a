/*
 * Min/max range of allowed instances with value equality, a "[min;max]" text form and intersection
 * with another range; it has no setters.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.base.Objects;

import java.io.Serializable;

@CanInvoke
public class Cardinality implements Serializable {

    private int min;
    private int max;

    public Cardinality(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getMin(), getMax());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Cardinality) {
            // Equal only when both bounds match, consistent with hashCode, which is computed from
            // the same two values.
            return getMin() == ((Cardinality) obj).getMin() && getMax() == ((Cardinality) obj).getMax();
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return String.format("[%d;%d]", min, max);
    }

    public Cardinality boundedBy(Cardinality bound) {
        // Intersects the ranges by taking the larger minimum and the smaller maximum, so [1;5]
        // bounded by [3;10] gives [3;5].
        int boundedMin = Math.max(min, bound.getMin());
        int boundedMax = Math.min(max, bound.getMax());
        // Disjoint ranges collapse to one point at the smaller maximum: [4;6] bounded by [0;2]
        // first gives min 4 and max 2, then [2;2].
        if (boundedMin > boundedMax) {
            // this is for empty cardinality
            boundedMin = boundedMax;
        }
        return new Cardinality(boundedMin, boundedMax);
    }

    public static Cardinality any() {
        return new Cardinality(0, Integer.MAX_VALUE);
    }

    public static Cardinality none() {
        return new Cardinality(0, 0);
    }

    public static Cardinality atLeastOne() {
        return new Cardinality(1, Integer.MAX_VALUE);
    }
}
