/*
 * Persistent record of a component, identified by name and version, and the tags attached to it.
 * It owns the TAG_COMPONENT join table (component_id to tag_id). Its add and remove methods update
 * both its own list and each tag's component list, so the two sides of the many-to-many stay
 * consistent in memory.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.components.dto.ComponentConfigurationInfo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

/**
 * This entity maps component and tags.
 */
@Entity
@Internal
public class TagComponent extends BaseEntity
{

	private static final long	serialVersionUID	= 3772469689297967256L;

	private String				componentName;
	private double				version;

	@ManyToMany(targetEntity = Tag.class, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.EAGER)
	@JoinTable(
			name = "TAG_COMPONENT",
			joinColumns =
			{ @JoinColumn(name = "component_id") },
			inverseJoinColumns =
			{ @JoinColumn(name = "tag_id") })
	private List<Tag>			tags					= new ArrayList<Tag>();

	public TagComponent()
	{
		super();
	}

	public TagComponent(String componentName, double version)
	{
		super();
		this.componentName = componentName;
		this.version = version;
	}

	public TagComponent(ComponentConfigurationInfo component)
	{
		this(component.getComponentName(), component.getComponentVersion());
	}

	public List<Tag> getTags()
	{
		// Returns a copy, so changing the result does not alter the mapped list; use addTag or
		// removeTag instead.
		return new ArrayList<Tag>(tags);
	}

	public void setTags(List<Tag> tags)
	{
		this.tags = tags;
	}

	public boolean addTag(Tag tag)
	{
		// A tag already present by equals is skipped, so adding it again returns false and changes
		// neither side.
		if (tags.indexOf(tag) == -1)
		{
			tags.add(tag);
			tag.getComponents().add(this);
			return true;
		}
		return false;
	}

	public boolean removeTag(Tag tag)
	{
		if (tags.remove(tag))
		{
			tag.getComponents().remove(this);
			return true;
		}
		return false;
	}

	public boolean removeTags(List<Tag> tags)
	{
		boolean modified = false;
		// Iterates over a copy because clearTags passes this object's own list, which removeTag
		// shrinks during the loop.
		for (Tag tag : new ArrayList<Tag>(tags))
		{
			if (removeTag(tag))
			{
				modified = true;
			}
		}
		return modified;
	}

	public boolean clearTags()
	{
		return removeTags(tags);
	}

	public boolean isTagged()
	{
		return !tags.isEmpty();
	}

	public boolean isTagged(Tag tag)
	{
		return isTagged(tag.getName());
	}

	public boolean isTagged(String tagName)
	{
		for (Tag tag : tags)
		{
			// A null tagName matches nothing.
			if (tag.getName().equals(tagName))
			{
				return true;
			}
		}
		return false;
	}

	public String getComponentName()
	{
		return componentName;
	}

	public void setComponentName(String componentName)
	{
		this.componentName = componentName;
	}

	public double getVersion()
	{
		return version;
	}

	public void setVersion(double version)
	{
		this.version = version;
	}
}
