/*
 * Holds string constants shared by the encryption setup, namely a type name, an algorithm name and
 * a password value; the class has no behaviour.
 */
package com.belvodex.ipb.base.security;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class SecureDataStruct {
	public static final String ENCRYPTED_STRING_TYPE_NAME = "encryptedStringType";
	public static final String ENCRYPTION_ALGORITHM = "PBEWithMD5AndDES";
	public static final String ENCRYPTION_PASSWORD = "ENCRYPTION_PASSWORD_PLACEHOLDER";
}
