/*
 * Turns ordered lists of component references into ComponentConfiguration lists by looking each
 * reference name up in an EntityConfiguration, keeping list order and dropping names that resolve
 * to nothing. Two reference names, PF_SPACER and PF_TEXT, act as layout pseudo-components. When
 * the entity has no configuration for them, the resolvers either build one on the fly or, in the
 * three-argument overload, pick it by id from a supplied separator list. Configurations built by
 * createComponentConfiguration get a random id from generateIdentifier, and PF_TEXT ones also
 * carry text properties copied from the reference.
 */
package com.belvodex.ipb.components.runtime.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguraitonReference;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DetailViewComponentReference;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PropertyConfiguration;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Internal
 *
 */
@Internal
public class RuntimeComponentConfigUtil {

	public static final String PF_SPACER = "PF_Spacer";
	public static final String PF_TEXT = "PF_Text";

	private static final Logger LOG = LoggerFactory.getLogger(RuntimeComponentConfigUtil.class);

	/**
	 * A configuration found in the entity always wins, and a spacer or text configuration is
	 * synthesized only when the lookup returned null; for example, refs [A, PF_Spacer, X] where
	 * the entity knows only A yield [A's config, a new spacer config].
	 */
	public static List<ComponentConfiguration> resolveComponentConfigList(EntityConfiguration entityConfiguration, List<ComponentConfiguraitonReference> assignedComponents) {
		List<ComponentConfiguration> result = new ArrayList<ComponentConfiguration>();
		if (assignedComponents != null) {
			for (ComponentConfiguraitonReference ref : assignedComponents) {
				String componentRefName = ref.getComponentReferenceName();
				ComponentConfiguration config = entityConfiguration.getComponentConfigurationByReferenceName(componentRefName);
				if (config == null && componentRefName.equals(PF_SPACER)) {
					config = createComponentConfiguration(PF_SPACER);
				} else if (config == null && componentRefName.equals(PF_TEXT)) {
					config = createComponentConfiguration(PF_TEXT);
					// The three text settings are stored under fixed property keys, with values
					// taken straight from the reference, so they may be null.
					addComponentProperty(config, "textValue", ref.getTextValue());
					addComponentProperty(config, "textContainerClass", ref.getTextContainerClass());
					addComponentProperty(config, "textClass", ref.getTextClass());
				}

				if (config != null) {
					result.add(config);
				}
			}
		}

		return result;
	}

	/**
	 * Unlike the other overloads, this one has no pseudo-component handling, so PF_Spacer or
	 * PF_Text names without an entity configuration are dropped.
	 */
	public static List<ComponentConfiguration> resolveDetailViewComponentConfigList(EntityConfiguration entityConfiguration, List<DetailViewComponentReference> assignedComponents) {
		List<ComponentConfiguration> result = new ArrayList<ComponentConfiguration>();
		if (assignedComponents != null) {
			for (DetailViewComponentReference ref : assignedComponents) {
				String componentRefName = ref.getComponentReferenceName();
				ComponentConfiguration config = entityConfiguration.getComponentConfigurationByReferenceName(componentRefName);
				if (config != null) {
					result.add(config);
				}
			}
		}

		return result;
	}

	public static List<ComponentConfiguration> resolveComponentConfigList(EntityConfiguration entityConfiguration, List<ComponentConfiguraitonReference> assignedComponents, List<ComponentConfiguration> separators) {
		List<ComponentConfiguration> result = new ArrayList<ComponentConfiguration>();
		if (assignedComponents != null) {
			for (ComponentConfiguraitonReference ref : assignedComponents) {
				String componentRefName = ref.getComponentReferenceName();
				ComponentConfiguration config = entityConfiguration.getComponentConfigurationByReferenceName(componentRefName);
				if (config == null &&
					(componentRefName.equals(PF_SPACER) ||
					 componentRefName.equals(PF_TEXT))) {
					// Only a spacer or text reference carrying neither an id nor an identifier
					// gets a fresh configuration, and that one has no id and no text properties.
					if (ref.getId() == null &&
						ref.getIdentifier() == null) {
						config = new ComponentConfiguration();
						config.setComponentName(componentRefName);
						config.setReferenceName(componentRefName);
						config.setComponentLabel(componentRefName);
					} else {
						// The id is preferred over the identifier when both are set; if no
						// separator matches, config stays null and the reference is skipped.
						config = resolveSpacer(ref.getId() != null ? ref.getId() : ref.getIdentifier(), separators);
					}
				}

				if (config != null) {
					result.add(config);
				}
			}
		}

		return result;
	}

	/**
	 * Linear search that returns the first separator whose id equals the given id, or null when
	 * none does.
	 */
	private static ComponentConfiguration resolveSpacer(Long id, List<ComponentConfiguration> separators) {
		for (ComponentConfiguration config : separators) {
			if (config.getId().equals(id)) {
				return config;
			}
		}

		return null;
	}

	public static Long generateIdentifier() {
		Long id = null;
		try {
			// nextInt(1000000) yields 0 to 999999, which is then widened to long.
			id = (long) SecureRandom.getInstance("SHA1PRNG").nextInt(1000000);
		} catch (NoSuchAlgorithmException e) {
			// If SHA1PRNG is unavailable, the exception is only logged at debug level and null is
			// returned as the id.
			LOG.debug(e.getMessage(), e);
		}
		return id;
	}

	/**
	 * One name serves as component name, reference name and label.
	 */
	private static ComponentConfiguration createComponentConfiguration(String name) {
		ComponentConfiguration config = new ComponentConfiguration();
		config.setId(generateIdentifier());
		config.setComponentName(name);
		config.setReferenceName(name);
		config.setComponentLabel(name);
		return config;
	}

	private static void addComponentProperty(ComponentConfiguration config, String property, String value) {
		PropertyConfiguration prop = new PropertyConfiguration();
		prop.setValue(value);
		// Putting into the property map replaces any earlier property with the same key.
		config.getPropertyConfiguration().put(property, prop);
	}
}
