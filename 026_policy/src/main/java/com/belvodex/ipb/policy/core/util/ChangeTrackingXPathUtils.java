package com.belvodex.ipb.policy.core.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.changetracking.graph.impl.ChangeTrackingUtils;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.springframework.util.Assert;

/**
 * Util class to provide methods for finding objects in collections by identifiers, resolving component by xPath, etc.
 */
@CanInvoke
public abstract class ChangeTrackingXPathUtils {

    /**
     * Returns the first element whose identifier from getObjectIdentifierValue equals id, or null
     * if none does. id must not be null, so elements without an identifier never match.
     */
    public static Object findObjectInCollectionByIdentifier(Collection collection, String id) {
        Assert.notNull(id);
        for (Object object : collection) {
            if (id.equals(getObjectIdentifierValue(object))) {
                return object;
            }
        }
        return null;
    }

    public static Object findObjectInCollectionByIdToken(Collection collection, String idToken) {
        Assert.notNull(idToken);
        String id = resolveOidValue(idToken);
        if (idToken.startsWith("@id")) {
            return ChangeTrackingUtils.findObjectInCollectionByID(collection, id);
        } else if (idToken.startsWith("@oid")) {
            return ChangeTrackingUtils.findObjectInCollectionByOID(collection, id);
        } else if (idToken.startsWith("@seqNo")) {
            return ChangeTrackingUtils.findObjectInCollectionBySeqNo(collection, id);
        } else if (idToken.startsWith("@umid")) {
            return ChangeTrackingUtils.findObjectInCollectionByUniqueMergeId(collection, id);
        }
        return null;
    }

    /* Returns the text between the first and the last single quote of the token, or null if it has none */
    public static String resolveOidValue(String token) {
        Assert.notNull(token);
        if (token.indexOf('\'') == -1) {
            return null;
        }
        return token.substring(token.indexOf("'") + 1, token.lastIndexOf("'"));
    }

    /*
    	Resolves xPath against root; if it points into a collection with an identifier token,
    	the matching element is picked. Returns null unless the result is a ComponentInfo.
    */
    public static ComponentInfo getComponent(Object root, String xPath) {
        if (StringUtils.isEmpty(xPath)) {
            return null;
        }
        Object value = ChangeTrackingUtils.resolveXPath(root, xPath);
        // The identifier comes from the last '[' onward, so only the final predicate of the path
        // selects an element from the collection.
        if (value instanceof Collection && xPath.indexOf('[') != -1) {
            String identifierToken = ChangeTrackingUtils.resolveIdentifier(xPath.substring(xPath.lastIndexOf('[')));
            value = findObjectInCollectionByIdToken((Collection) value, identifierToken);
        }
        if (value instanceof ComponentInfo) {
            return (ComponentInfo) value;
        }
        return null;
    }

    /**
     * Resolves the component addressed by xPath and the component enclosing it.
     * If xPath resolves to root itself, the parent is null.
     */
    public static ImmutablePair<ComponentInfo, ComponentInfo> findComponentAndParent(ComponentInfo root, String xPath) {
        Assert.notNull(root);
        Assert.notNull(xPath);
        // One shared builder is needed. The first resolveComponent truncates it past the found
        // component, so the second call starts above it and yields the enclosing component.
        StringBuilder xPathHolder = new StringBuilder(xPath);
        ComponentInfo componentInfo = resolveComponent(root, xPathHolder);
        // Identity check. The first call returns root itself when the path is empty or nothing
        // along it resolves.
        if (componentInfo == root) {
            return ImmutablePair.of(root, null);
        }
        ComponentInfo parentComponentInfo = resolveComponent(root, xPathHolder);
        return ImmutablePair.of(componentInfo, parentComponentInfo);
    }

    /**
     * Precedence when an object implements several of these types: oid, then identifier, then
     * seqNo. Any other type gives null.
     */
    public static String getObjectIdentifierValue(Object object) {
        String value = null;
        if (object instanceof UniqueBaseEntity) {
            value = ((UniqueBaseEntity) object).getOid();
        } else if (object instanceof Identifiable) {
            value = ((Identifiable) object).getIdentifier();
        } else if (object instanceof Numbered) {
            value = ((Numbered) object).getSeqNo().toString();
        }
        return value;
    }

    public static com.belvodex.ipb.components.domain.ComponentInfo resolveComponent(com.belvodex.ipb.components.domain.ComponentInfo root, StringBuilder xPath) {
        Assert.notNull(root);
        Assert.notNull(xPath);
        com.belvodex.ipb.components.domain.ComponentInfo componentInfo = null;

        // An empty path means root, and the builder is left untouched.
        if (xPath.length() == 0)
            return root;

        // Shorten xPath node by node until a component is found; xPath is left truncated for the next lookup
        while (componentInfo == null) {
            componentInfo = getComponent(root, xPath.toString());
            int pos;
            // The last segment is cut even when a component was found. For "a/b/c" resolving at
            // "a/b", the builder is left as "a". With no '/' left it is cleared, so the next call
            // returns root.
            if ((pos = xPath.lastIndexOf("/")) == -1) {
                xPath.delete(0, xPath.length());
                break;
            }
            xPath.delete(pos, xPath.length());
        }
        // If no prefix of the path resolves, root stands in.
        if (componentInfo == null) {
            componentInfo = root;
        }
        return componentInfo;
    }

    /**
     * Works on a copy, so the truncation done by the builder overload is discarded.
     */
    public static ComponentInfo resolveComponent(ComponentInfo root, String xPath) {
        return resolveComponent(root, new StringBuilder(xPath));
    }
}
