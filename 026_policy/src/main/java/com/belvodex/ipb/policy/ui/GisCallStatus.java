/*
 * Collects GIS call error messages per address plus a flag for a failure not tied to one address,
 * and renders them as one HTML message. Messages for the same address are joined with commas, and
 * a set global flag replaces all per-address text.
 */
package com.belvodex.ipb.policy.ui;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Address;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@Internal
public class GisCallStatus implements Serializable {
	private Map<Address, String> errors = new HashMap<Address, String>();
	private boolean hasGlobalError;

	public void addError(Address address, String error) {
		// Adding "a" then "b" for one address stores "a, b"; lookup relies on the address's equals
		// and hashCode as a map key.
		String msg = getErrors(address);
		if (msg.length() > 0) {
			msg += ", ";
		}
		msg += error;
		errors.put(address, msg);
	}

	public String getErrors(Address address) {
		String error = errors.get(address);
		return error == null ? "" : error;
	}

	public boolean isHasGlobalError() {
		return hasGlobalError;
	}

	public void setHasGlobalError(boolean hasGlobalError) {
		this.hasGlobalError = hasGlobalError;
	}

	public boolean hasErrors() {
		if (!hasGlobalError && errors.isEmpty()) {
			return false;
		}
		return true;
	}

	public String getErrors() {
		StringBuffer msg = new StringBuffer();
		if (!hasGlobalError) {
			Set<Map.Entry<Address, String>> entries = errors.entrySet();
			for (Iterator<Map.Entry<Address, String>> iterator = entries.iterator(); iterator.hasNext();) {
				Map.Entry<Address, String> entry = iterator.next();
				// Each entry becomes one line ending in a br tag, in HashMap order, which is not
				// the order errors were added.
				msg.append("An error encountered during GIS call for location '").append(entry.getKey().getAddressLine1()).append("' ").append(entry.getValue()).append("<br/>");
			}
		} else {
			msg.append("Gis call failed, see log for details");
		}
		return msg.toString();
	}
}
