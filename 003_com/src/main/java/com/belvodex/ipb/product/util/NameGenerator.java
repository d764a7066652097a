/*
 * Builds names by appending an underscore and a 22-character Base64 form of a random UUID to a
 * tab's or column's label.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.Base64;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.MultiColumnInfo;
import com.belvodex.ipb.product.designtime.model.Tab;

import java.nio.ByteBuffer;
import java.util.UUID;

@Internal
public class NameGenerator {

    public static String generateName(Tab tab) {
        return tab.getTabLabel()+"_"+generateBase64UUID();
    }

    public static String generateName(MultiColumnInfo column) {
        return column.getLabel()+"_"+generateBase64UUID();
    }

    public static String generateBase64UUID() {
        return generateBase64UUID(UUIDGenerator.getInstance().randomUUID());
    }

    /**
     * Packs the UUID's 128 bits into 16 bytes, least significant long first. Base64 needs 22
     * characters to carry 128 bits (22 × 6 = 132), so the substring keeps those and drops anything
     * after them.
     */
    public static String generateBase64UUID(UUID seed) {
        ByteBuffer bytes = ByteBuffer.allocate(16);
        bytes.putLong(seed.getLeastSignificantBits());
        bytes.putLong(seed.getMostSignificantBits());
        bytes.array();
        return Base64.encodeBytes(bytes.array(), 16).substring(0, 22);
    }
}
