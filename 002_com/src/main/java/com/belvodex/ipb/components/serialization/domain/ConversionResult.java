/*
 * Outcome of a conversion: a typed result, messages of any severity, a product configuration, and
 * a table of component instances keyed by two strings. The message list is created on first
 * access, and the table is created in the constructor.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.LinkedList;
import java.util.List;

@Internal
public class ConversionResult<T> {

	private T result;

	private List<Message> errorMessages;

	private EntityConfiguration productConfiguration;

	private Table<String, String, ComponentInfo> componentInstances;

	public ConversionResult() {
		// The table has no setter and is created here, so getComponentInstances never returns
		// null; callers add entries through the returned table.
		componentInstances = HashBasedTable.create();
	}

	public List<Message> getErrorMessages() {
		// After setErrorMessages(null), the next call creates a fresh empty list.
		if (errorMessages == null) {
			errorMessages = new LinkedList<>();
		}
		return errorMessages;
	}

	public void setErrorMessages(List<Message> errorMessages) {
		this.errorMessages = errorMessages;
	}

	/**
	 * Returns true only if at least one message has severity ERROR; other severities are ignored.
	 * Messages with a null severity do not count, and an empty list gives false.
	 */
	public boolean hasErrors() {
		boolean foundError = false;
		for (Message message : getErrorMessages()) {
			if (Message.Severity.ERROR.equals(message.getSeverity())) {
				foundError = true;
				break;
			}
		}
		return foundError;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public EntityConfiguration getProductConfiguration() {
		return productConfiguration;
	}

	public void setProductConfiguration(EntityConfiguration productConfiguration) {
		this.productConfiguration = productConfiguration;
	}

	public Table<String, String, ComponentInfo> getComponentInstances() {
		return componentInstances;
	}

}
