package com.belvodex.ipb.base.changetracking.graph.impl;

import com.belvodex.ipb.base.changetracking.graph.UnresolvablePathException;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.diff.Mergeable;

import java.lang.reflect.Field;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.ReflectionUtils;

/**
 * Resolves change-tracking xPaths against an object graph. An xPath is a '/' separated list of property names, each of
 * which may select an element of the collection it names by an identifier predicate: {@code [@id='1']} (entity id),
 * {@code [@oid='...']} (object id), {@code [@seqNo='2']} (sequence number) or {@code [@umid='...']} (unique merge id),
 * as in {@code policyDetail/riskItems[@oid='...']/forms}.
 */
public abstract class ChangeTrackingUtils {

    /**
     * The value the xPath reaches, or null when a step reaches null or no element. The predicate of the last step is
     * left to the caller: the collection that step names is returned.
     */
    public static Object resolveXPath(Object root, String xPath) {
        String[] steps = StringUtils.split(xPath, '/');
        if (steps.length > 0) {
            steps[steps.length - 1] = StringUtils.substringBefore(steps[steps.length - 1], "[");
        }
        return resolveSteps(root, steps, steps.length);
    }

    /**
     * The field that the last step of the xPath names, on the object the steps before it reach.
     */
    public static ResolvedField resolveXPathToField(Object root, String xPath) {
        String[] steps = StringUtils.split(xPath, '/');
        Object object = resolveSteps(root, steps, steps.length - 1);
        String fieldName = StringUtils.substringBefore(steps[steps.length - 1], "[");
        Field field = object == null ? null : ReflectionUtils.findField(object.getClass(), fieldName);
        if (field == null) {
            throw new UnresolvablePathException("No field '" + fieldName + "' at " + xPath);
        }
        return new ResolvedField(object, field);
    }

    /**
     * The identifier token of a predicate: "@oid='1'" of "[@oid='1']"; null when there is no predicate.
     */
    public static String resolveIdentifier(String xPath) {
        return StringUtils.substringBetween(xPath, "[", "]");
    }

    public static Object findObjectInCollectionByID(Collection collection, String id) {
        return findObjectInCollection(collection, "id", id);
    }

    public static Object findObjectInCollectionByOID(Collection collection, String oid) {
        return findObjectInCollection(collection, "oid", oid);
    }

    public static Object findObjectInCollectionBySeqNo(Collection collection, String seqNo) {
        return findObjectInCollection(collection, "seqNo", seqNo);
    }

    public static Object findObjectInCollectionByUniqueMergeId(Collection collection, String uniqueMergeId) {
        return findObjectInCollection(collection, "umid", uniqueMergeId);
    }

    private static Object resolveSteps(Object root, String[] steps, int count) {
        Object value = root;
        for (int i = 0; i < count && value != null; i++) {
            String property = StringUtils.substringBefore(steps[i], "[");
            try {
                value = PropertyAccessorFactory.forBeanPropertyAccess(value).getPropertyValue(property);
            } catch (BeansException e) {
                throw new UnresolvablePathException("No property '" + property + "' at " + StringUtils.join(steps, '/'), e);
            }
            String identifier = resolveIdentifier(steps[i]);
            if (identifier != null && value instanceof Collection) {
                value = findObjectInCollection((Collection) value, StringUtils.substringBetween(identifier, "@", "="),
                        StringUtils.substringBetween(identifier, "'"));
            }
        }
        return value;
    }

    private static Object findObjectInCollection(Collection collection, String kind, String value) {
        for (Object object : collection) {
            if (value != null && value.equals(identifierOf(object, kind))) {
                return object;
            }
        }
        return null;
    }

    private static String identifierOf(Object object, String kind) {
        Object identifier = null;
        if ("id".equals(kind) && object instanceof BaseEntity) {
            identifier = ((BaseEntity) object).getId();
        } else if ("oid".equals(kind) && object instanceof UniqueBaseEntity) {
            identifier = ((UniqueBaseEntity) object).getOid();
        } else if ("seqNo".equals(kind) && object instanceof Numbered) {
            identifier = ((Numbered) object).getSeqNo();
        } else if ("umid".equals(kind) && object instanceof Mergeable) {
            identifier = ((Mergeable) object).uniqueMergeId();
        }
        return identifier == null ? null : identifier.toString();
    }
}
