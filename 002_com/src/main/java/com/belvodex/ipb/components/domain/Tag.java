/*
 * Persistent tag with a name, linked many-to-many to TagComponent, which owns the join table and
 * keeps both sides of each link in step.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;

@Entity
@Internal
public class Tag extends BaseEntity
{

	private static final long		serialVersionUID	= 3812562574432527849L;

	private String					name;

	/**
	 * Inverse side of the relation: because of mappedBy, editing this list alone writes nothing to
	 * the join table. It loads eagerly, and all operations cascade to the components.
	 */
	@ManyToMany(targetEntity = TagComponent.class, cascade = CascadeType.ALL, mappedBy = "tags", fetch = FetchType.EAGER)
	private List<TagComponent>	components			= new ArrayList<TagComponent>();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<TagComponent> getComponents()
	{
		return components;
	}

	public void setComponents(List<TagComponent> components)
	{
		this.components = components;
	}

}
