/*
 * Describes one step of a component path: the reference left, the reference reached, whether the
 * step goes Up to a connected parent or Down to children, and a multiplicity. Entries are compared
 * by value, so ComponentPaths.join can match the identical root-side steps of two paths and drop
 * them.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ComponentPathEntry {

    private String from;

    private String to;

    private Direction direction;

    private Integer multiplicity;

    @Internal
    public static enum Direction {

        Up, Down
    };

    public ComponentPathEntry(String from, String to, Direction direction, Integer multiplicity) {
        super();
        this.from = from;
        this.to = to;
        this.direction = direction;
        this.multiplicity = multiplicity;
    }

    public String getFrom() {
        return from;
    }

    public Direction getDirection() {
        return direction;
    }

    public Integer getMultiplicity() {
        return multiplicity;
    }

    public ComponentPathEntry reverseDirection() {
        // Swaps from and to and flips the direction, keeping the multiplicity. For example, an Up
        // step from A to B with multiplicity 3 becomes a Down step from B to A still holding 3. A
        // null direction becomes Down.
        return new ComponentPathEntry(to, from, Direction.Down.equals(direction) ? Direction.Up : Direction.Down, multiplicity);
    }

    public String getTo() {
        return to;
    }

    /**
     * Two entries are equal only when all four fields match, with null matching only null.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof ComponentPathEntry) {
            ComponentPathEntry entry = (ComponentPathEntry) obj;

            boolean result = to == null ? entry.to == null : to.equals(entry.to);
            result = result && (from == null ? entry.from == null : from.equals(entry.from));
            result = result && (direction == null ? entry.direction == null : direction.equals(entry.direction));
            result = result && (multiplicity == null ? entry.multiplicity == null : multiplicity.equals(entry.multiplicity));

            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Sums the field hashes, using zero for null, so entries equal under equals get the same
        // hash.
        int h = 0;
        h += to == null ? 0 : to.hashCode();
        h += from == null ? 0 : from.hashCode();
        h += direction == null ? 0 : direction.hashCode();
        h += multiplicity == null ? 0 : multiplicity.hashCode();

        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(from);
        sb.append("->").append(to).append(' ').append(direction).append(' ').append(multiplicity);
        return sb.toString();
    }
}
