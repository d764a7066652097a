/*
 * Hands out random UUIDs through one shared instance; each randomUUID call goes to
 * UUID.randomUUID.
 */
package com.belvodex.ipb.base.util;

import java.util.UUID;

/**
 * Gives random UUIDs.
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
