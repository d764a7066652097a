package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.ActivityGroup;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanRegistry;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A default provider (registry) that exposes the configured ActivityGroups. Type names of global groups are added to
 * every other group and are also exposed as a separate global group, which is returned when no group with the
 * requested name exists.
 */
@Internal
public class DefaultActivityGroupProvider implements ActivityGroupProvider, BeanRegistry<ActivityGroup> {

	protected Logger log = LoggerFactory.getLogger(DefaultActivityGroupProvider.class);

	private Map<String, ActivityGroup> aGroups;

	public void registerBeans(Map<String, ActivityGroup> all) {

		aGroups = new HashMap<String, ActivityGroup>();
		List<String> globalTypes = new LinkedList<String>();
		for (Map.Entry<String, ActivityGroup> entry : all.entrySet()) {
			ActivityGroup group = entry.getValue();
			if (group == null) {
				continue;
			}
			if (group.getTypeNames() == null) {
				String msg = MessageFormat
						.format("Activity Group with name {0} contains no activity type names and will be ignored. Check configuration!",
								group.getName());
				log.warn(msg);
				continue;
			}

			if (group.isGlobal()) {
				globalTypes.addAll(group.getTypeNames());
				continue;
			}

			aGroups.put(entry.getKey(), group);
		}

		// precalculate activity type names per group name
		// adding globals into each one
		ActivityGroup globalGroup = new ActivityGroup();
		globalGroup.setName("__bam-Global-Activity-Group");
		globalGroup.setTypeNames(globalTypes);

		for (ActivityGroup value : aGroups.values()) {
			value.getTypeNames().addAll(globalTypes);
		}

		aGroups.put(globalGroup.getName(), globalGroup);
	}

	@Override
	public ActivityGroup getByName(String groupName) {
		ActivityGroup g = aGroups.get(groupName);

		return g == null ? aGroups.get("__bam-Global-Activity-Group") : g;
	}

	@Override
	public Set<String> getGroupNames() {
		return aGroups.keySet();
	}

	@Override
	public Collection<ActivityGroup> getGroups() {
		return aGroups.values();
	}
}
