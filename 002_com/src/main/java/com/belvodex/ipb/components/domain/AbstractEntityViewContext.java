package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.io.Serializable;

import org.springframework.beans.BeanUtils;

/**
 * Base of the entity view contexts.
 */
@CanExtend
public abstract class AbstractEntityViewContext implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Copies every readable property of the source that the target can write, so the target
	 * takes the source's paths and flags.
	 */
	protected void copyValues(EntityViewContext source, EntityViewContext target) {
		BeanUtils.copyProperties(source, target);
	}
}
