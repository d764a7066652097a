/*
 * Models billing groups as boxes: a SimpleSpace maps each dimension, here coverage and payment
 * mode, to a set of values. Subtracting one box from another gives a CompositeSpace of disjoint
 * boxes. A composite intersects a box when at least one of its members overlaps that box in every
 * dimension. The helper at the end builds two-dimension boxes from comma-separated lists.
 */
package com.belvodex.ipb.policy.group.services.validation.billinggroup.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.policy.group.dto.validation.billing.ValidationDimensions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/** Billing groups as boxes of values; what is left of one after another, and whether two overlap. */
public class BillingGroupSpaceTest {

    @Test
    public void subtractingAnOverlappingGroupLeavesDisjointPieces() {
        SimpleSpace group = space("C1,C2", "MONTHLY,ANNUAL");
        // The box {C1,C2}×{MONTHLY,ANNUAL} minus the cell C1×MONTHLY leaves three cells:
        // C2×MONTHLY, C2×ANNUAL and C1×ANNUAL. These come back as two boxes.
        Space rest = group.subtract(space("C1", "MONTHLY"));

        assertEquals(2, ((CompositeSpace) rest).getSpaces().size());
        assertFalse(rest.intersects(space("C1", "MONTHLY")));
        assertTrue(rest.intersects(space("C2", "MONTHLY")));
        assertTrue(rest.intersects(space("C1", "ANNUAL")));
        // Removing C2 with both modes, and then C1×ANNUAL, empties the rest, so no other cell was
        // left.
        assertTrue(rest.subtract(space("C2", "MONTHLY,ANNUAL")).subtract(space("C1", "ANNUAL")).isEmpty());
    }

    @Test
    public void aUnionOverlapsAGroupWhenOneOfItsGroupsDoesInEveryDimension() {
        CompositeSpace union = new CompositeSpace(Lists.newArrayList(space("C1", "MONTHLY"), space("C2", "ANNUAL")));

        assertTrue(union.intersects(space("C1", "MONTHLY")));
        // The box {C2,C3}×ANNUAL overlaps the member C2×ANNUAL in both dimensions. C3 outside the
        // union does not matter.
        assertTrue(union.intersects(space("C2,C3", "ANNUAL")));
        // C1×ANNUAL shares its coverage with one member and its mode with the other, but neither
        // member in both dimensions, so there is no overlap.
        assertFalse(union.intersects(space("C1", "ANNUAL")));
        assertFalse(union.intersects(space("C3", "MONTHLY")));
    }

    @Test
    public void aGroupOverOtherDimensionsIsLeftWhole() {
        // This box is built only from the PAYOR dimension and shares no dimension with the
        // members.
        SimpleSpace other = new SimpleSpace(Sets.<Object>newHashSet(ValidationDimensions.PAYOR));
        CompositeSpace union = new CompositeSpace(Lists.newArrayList(space("C1", "MONTHLY")));

        // The member comes back as the very same instance, not as a rebuilt box.
        assertSame(union.getSpaces().get(0), ((CompositeSpace) union.subtract(other)).getSpaces().get(0));
    }

    private static SimpleSpace space(String coverages, String paymentModes) {
        Map<Object, Set<String>> values = ImmutableMap.<Object, Set<String>>of(
                ValidationDimensions.COVERAGE, Sets.newHashSet(coverages.split(",")),
                ValidationDimensions.PAYMENT_MODE, Sets.newHashSet(paymentModes.split(",")));
        // The values are copied into a LinkedHashMap, which keeps coverage before payment mode
        // and, unlike the ImmutableMap, can be changed.
        return new SimpleSpace(new LinkedHashMap<Object, Set<String>>(values));
    }
}
