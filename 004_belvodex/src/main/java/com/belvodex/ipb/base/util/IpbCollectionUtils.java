package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Collection checks.
 */
public final class IpbCollectionUtils {

    private IpbCollectionUtils() {
    }

    /** True when no two entities of the collection have the same id (entities without id are not compared). */
    public static boolean areEntitiesInCollectionHasUniqueId(Collection<? extends BaseEntity> entities) {
        Set<Long> ids = new HashSet<Long>();
        for (BaseEntity entity : entities) {
            if (entity.getId() != null && !ids.add(entity.getId())) {
                return false;
            }
        }
        return true;
    }

    /** True when no two elements of the collection are equal by the comparator. */
    public static <T> boolean areAllElementsUnique(Collection<T> elements, java.util.Comparator<? super T> comparator) {
        Set<T> seen = new TreeSet<T>(comparator);
        for (T element : elements) {
            if (!seen.add(element)) {
                return false;
            }
        }
        return true;
    }
}
