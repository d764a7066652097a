/*
 * Builds, compares and converts entity signatures made of a code, a version, an entity type and a
 * subtype. Signatures built here are plain holders. toPath joins the four parts with "/", fromPath
 * or fromString reads them back, and equal compares any two signatures field by field.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.EntitySignature;
import com.belvodex.ipb.product.commons.EntityType;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

@Internal
public final class EntitySignatures {

    public static EntitySignature signature(final String entityCd, final int entityVersion, final EntityType entityType, final String entitySubtype) {
        return new EntitySignatureAdapter(entityCd, entityVersion, entityType, entitySubtype);
    }

    /**
     * Splits on "/", the separator toPath joins with.
     */
    public static EntitySignature fromPath(String signature) {
        return fromString(signature, "/");
    }

    public static String toPath(EntitySignature signature) {
        return String.format("%s/%s/%s/%s", signature.getEntityCd(), signature.getEntityVersion(), signature.getEntityType(), signature.getEntitySubtype());
    }

    /**
     * The separator is a regular expression, as String.split takes it, and parts past the fourth
     * are ignored. Fewer than four parts throw IllegalArgumentException, a non-numeric version
     * throws NumberFormatException, and an unknown type name throws IllegalArgumentException.
     * Because split drops trailing empty strings, a round trip through toPath needs a non-empty
     * subtype and no separator inside the code or subtype.
     */
    public static EntitySignature fromString(String signature, String separator) {
        String[] parts = signature.split(separator);
        Preconditions.checkArgument(parts.length >= 4, "Entity signature is too short");
        return signature(parts[0], Integer.valueOf(parts[1]), EntityType.valueOf(parts[2]), parts[3]);
    }

    /**
     * True for the same reference or for two nulls, and false when only one is null. Code and
     * subtype are compared null-safely.
     */
    public static boolean equal(EntitySignature a, EntitySignature b) {
        return a == b || (a != null && b != null && Objects.equal(a.getEntityCd(), b.getEntityCd())
                && a.getEntityVersion() == b.getEntityVersion()
                && a.getEntityType() == b.getEntityType()
                && Objects.equal(a.getEntitySubtype(), b.getEntitySubtype()));
    }

    /**
     * Does not override equals or hashCode, so compare instances with equal.
     */
    private static class EntitySignatureAdapter implements EntitySignature {

        private String entityCd;
        private int entityVersion;
        private EntityType entityType;
        private String entitySubtype;

        public EntitySignatureAdapter(String entityCd, int entityVersion, EntityType entityType, String entitySubtype) {
            this.entityCd = entityCd;
            this.entityVersion = entityVersion;
            this.entityType = entityType;
            this.entitySubtype = entitySubtype;
        }

        @Override
        public String getEntityCd() {
            return entityCd;
        }

        @Override
        public int getEntityVersion() {
            return entityVersion;
        }

        @Override
        public EntityType getEntityType() {
            return entityType;
        }

        @Override
        public String getEntitySubtype() {
            return entitySubtype;
        }
    }
}
