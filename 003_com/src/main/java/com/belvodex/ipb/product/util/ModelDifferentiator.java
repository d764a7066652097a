/*
 * Compares two model object graphs and builds a tree of Diff nodes that records how the right side
 * differs from the left. It can then apply the selected leaf diffs so that the right side matches
 * the left, and roll them back. The public difference call starts a recursion that creates one
 * ObjectDiff or PropertyDiff per compared pair. It recurses into collections and maps through set
 * and map differences, and into model objects through ModelAccess property callbacks
 * (CompareWith). apply walks the finished tree in pre-order and runs only leaves, and rollback
 * replays the list that apply returned.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.utils.ModelAccess;
import com.belvodex.ipb.product.designtime.utils.ModelPropertyDescriptor;
import com.belvodex.ipb.product.designtime.utils.PropertyAccessCallback;
import com.belvodex.ipb.product.tree.NodeFunctions;
import com.belvodex.ipb.product.tree.NodeTraversals;
import com.belvodex.ipb.product.tree.model.AbstractNode;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.NodeVisitor;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.BooleanUtils;

@Internal
public class ModelDifferentiator
{
    /**
     * Boolean natural order puts false before true, so non-leaf children sort ahead of leaves.
     * Ties are broken by toString, which itself goes through the differentiator's stringifyDiff.
     */
    private static final Comparator<Node> ORDER_LEAVES_LAST =
            Ordering.natural().onResultOf(NodeFunctions.isLeaf()).compound(Ordering.usingToString());

    private ModelAccess modelAccess;

    /**
     * By default each diff renders as its toSymbolicString; the two-argument constructor replaces
     * this and rejects null.
     */
    private Function<? super Diff, String> stringifyDiff = new ToSymbolicString();

    public ModelDifferentiator(ModelAccess modelAccess) {
        this.modelAccess = modelAccess;
    }

    public ModelDifferentiator(ModelAccess modelAccess,
            Function<Diff, String> stringifyDiff)
    {
        this(modelAccess);
        this.stringifyDiff = Preconditions.checkNotNull(stringifyDiff);
    }

    /**
     * Starts with no parent and no property, so the root becomes an ObjectDiff; when canCompare
     * finds nothing to compare, the passed null parent is returned, so the result is null.
     */
    public Diff difference(Object left, Object right) {
        return difference(null, null, left, right);
    }

    /**
     * Returns the newly created diff when the values are compared, otherwise the given parent
     * unchanged. Nested model properties come back into this overridable method through
     * CompareWith, with the new diff as their parent.
     */
    protected Diff difference(Diff node, ModelPropertyDescriptor property, Object left, Object right) {
        if (canCompare(left, right)) {
            Diff diff = createDiff(node, property, left, right);
            // This branch is chosen by the left value's type alone, while the map branch below
            // needs both sides to be maps.
            if (left instanceof Collection) {
                return suppress(node, difference(diff, (Collection)left, (Collection)right));
            }
            if (left instanceof Map && right instanceof Map) {
                return suppress(node, difference(diff, (Map)left, (Map)right));
            }
            // Model properties are descended into only at the root or for writeable properties,
            // and the model-class check uses whichever side is non-null.
            if (property == null || property.isWriteable()) {
                if (modelAccess.isAssignableToModelClass(Objects.firstNonNull(left, right).getClass())) {
                    modelAccess.forEachProperty(left, new CompareWith(right, diff));
                }
            }
            return suppress(node, diff);
        }
        return node;
    }

    /**
     * Hook that subclasses override to create specialised diffs for certain properties.
     */
    protected Diff createDiff(Diff node, ModelPropertyDescriptor property, Object left, Object right) {
        return property != null ? new PropertyDiff(left, right, property) : new ObjectDiff(left, right);
    }

    /**
     * Hash sets ignore order and duplicates. For example, left [a, b] and right [b, c] give
     * AddToCollection(a) and RemoveFromCollection(c), both aimed at the right collection, so
     * applying them leaves right holding a and b. node must be non-null because children are added
     * to it directly.
     */
    @VisibleForTesting
    public Diff difference(Diff node, Collection left, Collection right) {
        Set leftSet = Sets.newHashSet(left);
        Set rightSet = Sets.newHashSet(right);
        for (Object notOnRight : Sets.difference(leftSet, rightSet)) {
            node.add(new AddToCollection(notOnRight, right));
        }
        for (Object notOnLeft : Sets.difference(rightSet, leftSet)) {
            node.add(new RemoveFromCollection(notOnLeft, right));
        }
        return node;
    }

    /**
     * Entries only on the left become puts into the right map, and entries only on the right
     * become removals from it. Differing values start a fresh comparison under node with no
     * property, so their key is not recorded. For example, left {k=1, j=2} and right {k=3, m=4}
     * give PutToMap(j, 2), a comparison of 1 with 3, and RemoveFromMap(m).
     */
    @VisibleForTesting
    public Diff difference(Diff node, Map left, Map right) {
        MapDifference diff = Maps.difference(left, right);
        for (Map.Entry e : (Set<Map.Entry>)diff.entriesOnlyOnLeft().entrySet()) {
            node.add(new PutToMap(e, right));
        }
        for (MapDifference.ValueDifference valueDiff :
                (Collection<MapDifference.ValueDifference>)diff.entriesDiffering().values()) {
            difference(node, null, valueDiff.leftValue(), valueDiff.rightValue());
        }
        for (Map.Entry e : (Set<Map.Entry>)diff.entriesOnlyOnRight().entrySet()) {
            node.add(new RemoveFromMap(e, right));
        }
        return node;
    }

    /**
     * Only a leaf's own selected flag counts, so deselecting an intermediate node does not stop
     * its leaves. A node that is not a Diff makes the traversal throw IllegalArgumentException.
     * The returned list is in pre-order.
     */
    public Collection<Diff> apply(Diff root) {
        List<Diff> applied = Lists.newArrayList();
        for (Node node : NodeTraversals.newTraverser().preOrderTraversal(root)) {
            Preconditions.checkArgument(node instanceof Diff, "Difference tree can only contain nodes type of " +
                    "Diff but found %s", node.getClass());
            Diff diff = (Diff) node;
            if (diff.isLeaf() && diff.isSelected()) {
                diff.apply();
                applied.add(diff);
            }
        }
        return applied;
    }

    public void rollback(Collection<Diff> diffs) {
        for (Diff diff : diffs) {
            diff.rollback();
        }
    }

    /**
     * Equal values are never compared. Booleans treat null as false, so null against FALSE gives
     * false. Strings treat null and "" alike, so null against "" gives false while "a" against
     * null gives true. Every other unequal pair gives true.
     */
    @VisibleForTesting
    public boolean canCompare(Object left, Object right) {
        if (Objects.equal(left, right)) {
            return false;
        }
        if (!(left instanceof String) && !(right instanceof String)) {
            if ((left instanceof Boolean) || (right instanceof Boolean)) {
                return BooleanUtils.toBoolean((Boolean)left) != BooleanUtils.toBoolean((Boolean)right);
            }
            return true;
        }
        return !Strings.isNullOrEmpty((String)left) || !Strings.isNullOrEmpty((String)right);
    }

    /**
     * Returns diff in every case but attaches it to the parent only when it carries information. A
     * leaf ObjectDiff, including a PropertyDiff, over a model or collection object found no inner
     * change and is dropped.
     */
    private Diff suppress(Diff parent, Diff diff) {
        if (!canSuppress(diff) && parent != null) {
            parent.add(diff);
        }
        return diff;
    }

    /**
     * getDifferingObject cannot see two nulls here because canCompare rejects equal nulls before
     * any ObjectDiff is created.
     */
    private boolean canSuppress(AbstractNode diff) {
        if (!(diff instanceof ObjectDiff)) return false;
        ObjectDiff objectDiff = (ObjectDiff)diff;
        Class klass = objectDiff.getDifferingObject().getClass();
        return objectDiff.isLeaf() && (modelAccess.isAssignableToModelClass(klass) ||
                modelAccess.isCollectionType(klass));
    }

    private class ToSymbolicString implements Function<Diff, String> {
        @Override
        public String apply(Diff diff) {
            return diff.toSymbolicString();
        }
    }

    @Internal
    public static enum DiffType {
        modify, add, remove
    }

    /**
     * Children are kept in ORDER_LEAVES_LAST order. selected starts true, so a fresh tree applies
     * every leaf unless callers deselect some.
     */
    @Internal
    public abstract class Diff extends AbstractNode
    {
        private boolean selected = true;

        public Diff() {
            super(ORDER_LEAVES_LAST);
        }

        @Override
        public void acceptLocal(NodeVisitor visitor) {}

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            // Inner class, so rendering uses the owning differentiator's stringifyDiff.
            return stringifyDiff.apply(this);
        }

        public abstract void apply();

        public abstract void rollback();

        public abstract Object getDifferingObject();

        public abstract DiffType getType();

        public abstract String toSymbolicString();

        public boolean isProperty() {
            return false;
        }
    }

    /**
     * Groups the diffs of one compared pair. Its apply and rollback do nothing, and PropertyDiff
     * children read its right value as the object to write into.
     */
    @Internal
    public class ObjectDiff extends Diff
    {
        protected Object left;
        protected Object right;

        public ObjectDiff(Object left, Object right) {
            this.left = left;
            this.right = right;
        }

        public Object getLeft() {
            return left;
        }

        public Object getRight() {
            return right;
        }

        public String getLeftString() {
            // Null renders as an empty string for display.
            return left == null ? "" : left.toString();
        }

        public String getRightString() {
            return right == null ? "" : right.toString();
        }

        @Override
        public void apply() {
        }

        @Override
        public void rollback() {
        }

        @Override
        public Object getDifferingObject() {
            // Objects.firstNonNull throws when both sides are null.
            return Objects.firstNonNull(left, right);
        }

        @Override
        public DiffType getType() {
            return DiffType.modify;
        }

        @Override
        public String toSymbolicString() {
            return "object(" + left + ", " + right + ")";
        }
    }

    /**
     * apply writes the left value into the property of the parent's right object, and rollback
     * writes the original right value back. The parent is the diff created for the object that
     * owns the property.
     */
    @Internal
    public class PropertyDiff extends ObjectDiff
    {
        private ModelPropertyDescriptor<Object, Object> property;

        public PropertyDiff(Object left, Object right, ModelPropertyDescriptor<Object, Object> property) {
            super(left, right);
            this.property = property;
        }

        public ModelPropertyDescriptor<Object, Object> getProperty() {
            return property;
        }

        @Override
        public void apply() {
            write(left);
        }

        @Override
        public void rollback() {
            write(right);
        }

        private void write(Object value) {
            // Read-only properties are skipped silently, so apply and rollback have no effect on
            // them.
            if (property.isWriteable()) {
                property.writeProperty(((ObjectDiff)parent).getRight(), value);
            }
        }

        @Override
        public String toSymbolicString() {
            return "property(" + property.getPropertyName() + ", " + left + ", " + right + ")";
        }

        @Override
        public boolean isProperty() {
            return true;
        }
    }

    /**
     * item is the element that differs, and collection is the right-side collection that apply and
     * rollback change.
     */
    @Internal
    public abstract class CollectionDiff extends Diff {
        protected Object item;
        protected Collection collection;

        public CollectionDiff(Object item, Collection collection) {
            this.item = item;
            this.collection = collection;
        }

        @Override
        public Object getDifferingObject() {
            return item;
        }
    }

    @Internal
    public class AddToCollection extends CollectionDiff
    {
        public AddToCollection(Object item, Collection collection) {
            super(item, collection);
        }

        @Override
        public void apply() {
            collection.add(item);
        }

        @Override
        public void rollback() {
            // Undoes the add by removing the same item.
            collection.remove(item);
        }

        @Override
        public DiffType getType() {
            return DiffType.add;
        }

        @Override
        public String toSymbolicString() {
            return "addToCollection(" + item + ")";
        }
    }

    @Internal
    public class RemoveFromCollection extends CollectionDiff
    {
        public RemoveFromCollection(Object item, Collection collection) {
            super(item, collection);
        }

        @Override
        public void apply() {
            collection.remove(item);
        }

        @Override
        public void rollback() {
            collection.add(item);
        }

        @Override
        public DiffType getType() {
            return DiffType.remove;
        }

        @Override
        public String toSymbolicString() {
            return "removeFromCollection(" + item + ")";
        }
    }

    /**
     * The differing object is the entry's value, not its key.
     */
    @Internal
    public abstract class MapDiff extends Diff
    {
        protected Object key;
        protected Object value;
        protected Map map;

        public MapDiff(Object key, Object value, Map map) {
            this.key = key;
            this.value = value;
            this.map = map;
        }

        public MapDiff(Map.Entry entry, Map map) {
            this(entry.getKey(), entry.getValue(), map);
        }

        @Override
        public Object getDifferingObject() {
            return value;
        }
    }

    @Internal
    public class PutToMap extends MapDiff
    {
        public PutToMap(Object key, Object value, Map map) {
            super(key, value, map);
        }

        public PutToMap(Map.Entry entry, Map map) {
            super(entry, map);
        }

        @Override
        public void apply() {
            map.put(key, value);
        }

        @Override
        public void rollback() {
            // The key existed only on the left, so undoing the put removes it instead of restoring
            // an earlier value.
            map.remove(key);
        }

        @Override
        public DiffType getType() {
            return DiffType.add;
        }

        @Override
        public String toSymbolicString() {
            return "putToMap(" + key + ", " + value + ")";
        }
    }

    @Internal
    public class RemoveFromMap extends MapDiff
    {
        public RemoveFromMap(Object key, Object value, Map map) {
            super(key, value, map);
        }

        public RemoveFromMap(Map.Entry entry, Map map) {
            super(entry, map);
        }

        @Override
        public void apply() {
            map.remove(key);
        }

        @Override
        public void rollback() {
            // Restores the removed entry from the value captured when the diff was built.
            map.put(key, value);
        }

        @Override
        public DiffType getType() {
            return DiffType.remove;
        }

        @Override
        public String toSymbolicString() {
            return "removeFromMap(" + key + ")";
        }
    }

    /**
     * forEachProperty calls this once per property of the left object. It reads the same property
     * from both sides and recurses with the owning diff as parent, so property values become
     * PropertyDiff children.
     */
    private class CompareWith implements PropertyAccessCallback
    {
        private Object right;
        private Diff parent;

        public CompareWith(Object right, Diff parent) {
            this.right = right;
            this.parent = parent;
        }

        @Override
        public void visitProperty(Object left, ModelPropertyDescriptor property, ModelAccess modelAccess) {
            difference(parent, property, property.readProperty(left), property.readProperty(right));
        }
    }
}
