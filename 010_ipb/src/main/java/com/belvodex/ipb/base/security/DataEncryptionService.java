/*
 * Declares string encryption and decryption as an interface, so callers depend only on this
 * two-method contract.
 */
package com.belvodex.ipb.base.security;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface DataEncryptionService {

	public String encrypt(String plaintext);

	public String decrypt(String ciphertext);

}
