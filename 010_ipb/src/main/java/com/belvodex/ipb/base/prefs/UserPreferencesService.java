package com.belvodex.ipb.base.prefs;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * UserPreferences extension point. User preferences are stored against a userId, but also include the model's name to
 * avoid collision.
 */

@CanInvoke
public interface UserPreferencesService {
	/**
	 * Takes only the model name. The user is never passed in, so each implementation has to work
	 * it out for itself.
	 */
	UserPreference getPreference(String modelName);

	/**
	 * User preferences associated with a user and by extension location.
	 */
	@CanInvoke
	public interface UserPreference {
		String get(String key);

		/**
		 * Relies on underlying implementation to supply location (users will be
		 * able to have preferences for this particular location based on
		 * currently selected organization node).
		 */
		void put(String key, String value);

		void remove();
	}
}
