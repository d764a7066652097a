/*
 * Holds one named property of a model interface together with its getter and setter, which
 * ModelAccess fills in while scanning accessor names. It calls them reflectively on instances. The
 * name keeps its capital first letter, as in Uuid.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Internal
public class ModelPropertyDescriptor<OT, VT> {

	private Class owner;
	private String propertyName;
	private Method readMethod;
	private Method writeMethod;

	public ModelPropertyDescriptor(Class owner, String propertyName) {
		this.owner = owner;
		this.propertyName = propertyName;
	}

	public VT readProperty(OT instance) {

		// Fails through Assertions when no getter was recorded. Reflective failures, including an
		// exception thrown by the getter itself, are rethrown as PropertyAccessException.
		Assertions.assertNotNull(readMethod, "No getter found for property: " + propertyName);
		try {
			return (VT) readMethod.invoke(instance);
		} catch (IllegalAccessException ex) {
			throw new PropertyAccessException("Unable to access property: " + propertyName, ex);
		} catch (IllegalArgumentException ex) {
			throw new PropertyAccessException("Unable to access property: " + propertyName, ex);
		} catch (InvocationTargetException ex) {
			throw new PropertyAccessException("Unable to access property: " + propertyName, ex);
		}
	}

	public void writeProperty(OT instance, VT value) {

		Assertions.assertNotNull(writeMethod, "No setter found for the property:" + propertyName);

		try {
			// A value of the wrong type makes invoke throw IllegalArgumentException, which is
			// rewrapped below.
			writeMethod.invoke(instance, value);
		} catch (IllegalAccessException ex) {
			throw new PropertyAccessException("Unable to write property: " + propertyName, ex);
		} catch (IllegalArgumentException ex) {
			throw new PropertyAccessException("Unable to write property: " + propertyName, ex);
		} catch (InvocationTargetException ex) {
			throw new PropertyAccessException("Unable to write property: " + propertyName, ex);
		}
	}

	public Class getPropertyType() {
		// The type comes from the getter's return type, so calling this needs a getter.
		return readMethod.getReturnType();
	}

	public Method getReadMethod() {
		return readMethod;
	}

	void setReadMethod(Method readMethod) {
		this.readMethod = readMethod;
	}

	public Method getWriteMethod() {
		return writeMethod;
	}

	public boolean isWriteable() {
		return getWriteMethod() != null;
	}

	void setWriteMethod(Method writeMethod) {
		this.writeMethod = writeMethod;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Class getOwner() {
		return owner;
	}
}
