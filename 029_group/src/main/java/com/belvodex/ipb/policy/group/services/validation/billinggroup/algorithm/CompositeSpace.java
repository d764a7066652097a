package com.belvodex.ipb.policy.group.services.validation.billinggroup.algorithm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;

/**
 * A union of SimpleSpaces. Only a SimpleSpace may be subtracted from it or tested against it.
 */
@CanInvoke
@CanExtend
public class CompositeSpace implements Space {

	public static final String CAN_NOT_SUBTRACT_TO_COMPOSITE_SPACES = "Can not subtract Composite spaces.";
	private final List<SimpleSpace> spaces;

	/**
	 * Keeps the given list itself, not a copy, so later changes to it show through here and in
	 * getSpaces.
	 */
	public CompositeSpace(List<SimpleSpace> list) {
		spaces = list;
	}

	@Override
	public Space subtract(Space space) {
		/* Assume that subtraction of composite space can only be applied to single space */
		if (!(space instanceof SimpleSpace)) {
			throw new UnsupportedOperationException(CAN_NOT_SUBTRACT_TO_COMPOSITE_SPACES);
		}
		SimpleSpace singleSpace = (SimpleSpace) space;
		List<SimpleSpace> newInnerSpaces = Lists.newArrayList();
		for (SimpleSpace simpleSpace : spaces) {
			// SimpleSpace.subtract gives the inner space itself back when the dimensions differ.
			Space rest = simpleSpace.subtract(singleSpace);
			newInnerSpaces.addAll(rest instanceof CompositeSpace ? ((CompositeSpace) rest).getSpaces()
					: Collections.singletonList((SimpleSpace) rest));
		}
		return new CompositeSpace(newInnerSpaces);
	}

	@Override
	public Set<Object> getDimensions() {
		// Takes the first inner space's dimensions, so all inner spaces are expected to share
		// them.
		return isEmpty() ? Collections.emptySet() : spaces.get(0).getDimensions();
	}

	@Override
	public boolean isEmpty() {
		// Also true when the list is null.
		return CollectionUtils.isEmpty(spaces);

	}

	@Override
	public boolean intersects(Space space) {
		/* Assume that subtraction of composite space can only be applied to single space */
		if (!(space instanceof SimpleSpace)) {
			throw new UnsupportedOperationException(CAN_NOT_SUBTRACT_TO_COMPOSITE_SPACES);
		}
    	if (getDimensions().size() != space.getDimensions().size()) {
			return false;
		}
		if (getDimensions().containsAll(space.getDimensions())) {
			// The union overlaps the space when one of its inner spaces does (in every dimension).
			for (SimpleSpace curSimpleSpace : spaces) {
				if (curSimpleSpace.intersects(space)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String toString() {
		String separator = SystemUtils.LINE_SEPARATOR ;
		// join yields null for a null list, and defaultString turns that into an empty string.
		return StringUtils.defaultString(StringUtils.join(spaces, separator));
	}

	public List<SimpleSpace> getSpaces() {
		return spaces;
	}
}
