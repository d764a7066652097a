/*
 * Indexes activity definitions case-insensitively in two maps: one by activity name, where each
 * name is unique, and one from each binding key to the set of definitions bound to it.
 * registerBeans fills both maps at startup. addActivityDefinition and removeActivityDefinition
 * keep them current at run-time. Lookups lowercase their argument before reading the maps. When a
 * generation path is configured, registerBeans also writes properties files that map message ids
 * to activity names, one file per package of the definition classes.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.ActivityDefinition;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.util.BeanRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextException;

/**
 * Default implementation of {@link ActivityDefinitionsRegistry}.
 */
@CanExtend
public class DefaultActivityDefinitionsRegistry implements ActivityDefinitionsRegistry, BeanRegistry<ActivityDefinition> {

	/**
	 * Built from getClass(), so a subclass logs under its own class name.
	 */
	protected Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Lowercased binding key to every definition bound to it; a key is present only while at least
	 * one definition is left on it.
	 */
	private Map<String, Set<ActivityDefinition>> activityDefinitionsByKey = new HashMap<String, Set<ActivityDefinition>>();
	/**
	 * Lowercased activity name to its single definition; the duplicate check in
	 * addActivityDefinition relies on this map.
	 */
	private Map<String, ActivityDefinition> activityDefinitionsByName = new HashMap<String, ActivityDefinition>();
	private ApplicationContext context;
	/**
	 * When null, registerBeans skips message file generation entirely.
	 */
	private String activityMessagesGenPath;

	public void registerBeans(Map<String, ActivityDefinition> all) {

		// Definitions are added one by one, so a duplicate name throws part-way through: earlier
		// definitions stay registered and no message files are written.
		log.info(MessageFormat.format("Registering {0} activity definitions", all.size()));
		for (ActivityDefinition def : all.values()) {
			addActivityDefinition(def);
		}

		if (activityMessagesGenPath != null) {
			generateMessageFiles(activityMessagesGenPath, all);
		}
	}

	protected void generateMessageFiles(String path, Map<String, ActivityDefinition> all) {

		File target = new File(path);
		// Parsed as (!exists && !mkdir) || !isDirectory: a missing directory is created first, and
		// only a failed create or a path that is a plain file aborts. mkdir creates only the last
		// path element, so a missing parent also aborts.
		if (!target.exists() && !target.mkdir() || !target.isDirectory()) {
			log.warn(MessageFormat.format("Failed to generate list of Activity messages to a path {0}. Path must point to existing directory",
											path));
			return;
		}

		// Output file base name to the entries collected for that file.
		Map<String, Properties> msgs = new HashMap<String, Properties>();
		// gather properties per package
		for (ActivityDefinition def : all.values()) {

			String messageId = def.getMessageId();
			boolean noMessageId = messageId == null || messageId.length() == 0;


			// Definitions without a message id are grouped into one shared file and keyed by their
			// class name; the others are grouped by their class's package. For example, a
			// definition of class a.b.Foo with message id "foo" and name "Foo" adds foo=Foo to
			// a.b.properties.
			String domain = noMessageId ? "missing.activity.messages" : def.getClass().getPackage().getName();
			String value = def.getActivityName();
			Properties domainData;
			if ((domainData = msgs.get(domain)) == null) {
				domainData = new Properties();
				msgs.put(domain, domainData);
			}
			if (noMessageId) {
				domainData.setProperty(def.getClass().getName(), value);
			} else {
				domainData.setProperty(messageId, value);
			}

		}
		// store it
		for (Map.Entry<String, Properties> entry : msgs.entrySet()) {

			String key = entry.getKey();

			// Kept outside the try so the finally block can close the stream even when store
			// fails.
			OutputStream out = null;
			try {
				File data = new File(target, key + ".properties");

				boolean created = data.createNewFile();
				if (created || !created) {
					// FileOutputStream truncates an existing file, so each run replaces the
					// previous contents.
					out = new java.io.FileOutputStream(data);
					msgs.get(key).store(out, MessageFormat.format("Activity Messages for: {0}", key));
					out.flush();
				}
			} catch (Exception e) {
				// A failure is only logged and the loop moves on, so one unwritable file does not
				// stop the remaining files.
				log.warn(MessageFormat.format("Failed to generate list of Activity messages to a path {0}.{1}", path, key), e);
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					log.warn("Failed to close output stream!", e);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 * Keep an "eye" on activity definitions being added at run-time too
	 */
	@Override
	public void addActivityDefinition(ActivityDefinition activityDefinition) {

		// Definitions without a name are silently skipped and are not indexed under their bindings
		// either.
		String activityName = activityDefinition.getActivityName();
		if (activityName == null) {
			return;
		}
		String aName = activityName.toLowerCase();

		log.debug("Adding definition with name {}", aName);

		// duplicate check
		ActivityDefinition conflict = activityDefinitionsByName.get(aName);
		// Names that differ only in case count as duplicates, for example "Foo" after "foo".
		if (conflict != null) {
			String message = MessageFormat.format("The Activity Definition with name {0} is already registered. Remove this first ..", aName);
			ApplicationContextException e = new ApplicationContextException(message);
			log.error(message, e);
			throw e;
		}

		activityDefinitionsByName.put(activityName.toLowerCase(), activityDefinition);

		if (activityDefinition.getBindings() != null) {
			Set<String> keys = activityDefinition.getBindings().keySet();
			if (keys != null) {
				for (String key : keys) {
					// map with type name
					log.debug("Binding activity definition {} to {}", aName, key);

					// Keys are lowercased so that getByKey matches regardless of case.
					key = key.toLowerCase();
					Set<ActivityDefinition> adefs = activityDefinitionsByKey.get(key);
					if (adefs == null) {
						adefs = new HashSet<ActivityDefinition>();
						activityDefinitionsByKey.put(key, adefs);
					}

					// Being a set, a definition appears at most once per key even if its bindings
					// repeat a key in different case.
					adefs.add(activityDefinition);
				}
			}
		}

	}

	/**
	 * {@inheritDoc}
	 * Keep an eye on activity definitions being removed at run-time too
	 */
	@Override
	public void removeActivityDefinition(ActivityDefinition activityDefinition) {

		String activityName = activityDefinition.getActivityName();
		if (activityName == null) {
			return;
		}

		// Removes whatever definition is stored under the lowercased name.
		activityDefinitionsByName.remove(activityName.toLowerCase());

		if (activityDefinition.getBindings() != null) {
			Set<String> keys = activityDefinition.getBindings().keySet();
			if (keys != null) {
				for (String key : keys) {
					// only this definition leaves the key; the key goes when no definition is left on it
					Set<ActivityDefinition> adefs = activityDefinitionsByKey.get(key.toLowerCase());
					if (adefs != null && adefs.remove(activityDefinition) && adefs.isEmpty()) {
						activityDefinitionsByKey.remove(key.toLowerCase());
					}
				}
			}
		}
	}

	public void setApplicationContext(ApplicationContext context) throws BeansException {
		this.context = context;
	}

	public Map<String, Set<ActivityDefinition>> getActivityDefinitions() {
		// Returns the live map and not a copy, so callers see later additions and removals.
		return activityDefinitionsByKey;
	}

	public Set<String> getActivityDefinitionNames() {
		return activityDefinitionsByName.keySet();
	}

	@Override
	public Set<ActivityDefinition> getByKey(String key) {
		// Returns null when nothing is bound to the key.
		return activityDefinitionsByKey.get(key.toLowerCase());
	}

	@Override
	public ActivityDefinition getByName(String name) {
		return activityDefinitionsByName.get(name.toLowerCase());
	}

	public void setActivityMessagesGenPath(String activityMessagesGenPath) {
		this.activityMessagesGenPath = activityMessagesGenPath;
	}

}
