/*
 * One shared instance, reached through getInstance, returns UUID.randomUUID values, which come
 * from a cryptographically strong generator.
 */
package com.belvodex.ipb.eisa.utils.uuid;

import java.util.UUID;

/**
 * Makes random (version 4) UUIDs.
 */
public final class UUIDGenerator {
    private static final UUIDGenerator INSTANCE = new UUIDGenerator();

    private UUIDGenerator() {
    }

    public static UUIDGenerator getInstance() {
        return INSTANCE;
    }

    public UUID randomUUID() {
        return UUID.randomUUID();
    }
}
