/*
 * Single-method contract that supplies a version string to callers.
 */
package com.belvodex.ipb.services.docgen.util;

public interface PayloadVersionProvider {

    String getVersion();
}
