/*
 * Converts objects to and from byte arrays with the JBoss Serialization streams. Any checked or
 * runtime failure is wrapped in a RuntimeException, so callers need not declare exceptions.
 */
package com.belvodex.docgen.core.impl;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;

import org.jboss.serial.io.JBossObjectInputStream;
import org.jboss.serial.io.JBossObjectOutputStream;

@Internal
public class JBossSerialization {

	public static byte[] serialize(Object obj) {
		try {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			ObjectOutput objectOutputStream = new JBossObjectOutputStream(data);
			objectOutputStream.writeObject(obj);
			// Closing flushes the object stream, so toByteArray must follow it to include all
			// written bytes.
			objectOutputStream.close();
			return data.toByteArray();
		} catch(Exception e) {
			throw new RuntimeException("Can't serialize runtime object using JBoss object output stream.", e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T deserialize(byte[] data) {
		try {
			ObjectInputStream inputStream = new JBossObjectInputStream(new ByteArrayInputStream(data));
			// The cast is unchecked; a type mismatch surfaces as a ClassCastException where the
			// caller assigns the result.
			T obj = (T) inputStream.readObject();
			inputStream.close();
			return obj;
		} catch(Exception e) {
			throw new RuntimeException("Can't deserialize runtime object using JBoss object input stream.", e);
		}
	}
	
}
