/*
 * Models a box of string values per dimension key, covering every combination that takes one value
 * from each dimension's set. subtract splits the difference of two boxes with the same dimensions
 * into disjoint boxes wrapped in a CompositeSpace, and intersects tests overlap dimension by
 * dimension. Value sets are held live, so getValues, remove and the add methods change the map
 * this object holds; subtract edits only copies.
 */
package com.belvodex.ipb.policy.group.services.validation.billinggroup.algorithm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.dto.validation.billing.ValidationDimensions;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Restricted variant of {@link Space}
 * <b>Note</b>: Objects of this type cannot contain more than one set of values for a given dimension
 * @see CompositeSpace 
 * 
 */
@CanInvoke
@CanExtend
public class SimpleSpace implements Space{
	public static final String CAN_NOT_SUBTRACT_TO_COMPOSITE_SPACES = "Can not subtract Composite spaces.";
	
	/**
	 * Keys are dimensions and each set lists the values allowed for that key. The map's iteration
	 * order fixes the order in which subtract splits.
	 */
	public final Map<Object,Set<String>> space;
	
	public SimpleSpace(Map<Object, Set<String>> space)
	{
		this.space = space;
	}
	
	public SimpleSpace(Set<Object> dimensions) {
		this.space = Maps.newLinkedHashMap();
		
		for(Object dimension : dimensions)
			space.put(dimension, Sets.<String> newHashSet());
		
	}
	
	
	@Override
	public Space subtract(Space space) {
		if(!(space instanceof SimpleSpace))
			throw new UnsupportedOperationException(CAN_NOT_SUBTRACT_TO_COMPOSITE_SPACES);
		
		// A size check plus containsAll means the key sets must be equal. If they differ, nothing
		// overlaps to remove, so this is returned unchanged.
		if(getDimensions().size() != space.getDimensions().size())
			return this;
		if(!getDimensions().containsAll(space.getDimensions()))
			return this;
		
		SimpleSpace spaceToRemove = (SimpleSpace) space;
		
		Map<Object, Set<String>> template = Maps.newHashMap();
		Set<Object> previousDimensions = Sets.newHashSet();
		List<SimpleSpace> result = Lists.newArrayList();
		
		// Piece i takes dimension i minus the other's values, keeps earlier dimensions only where
		// they are shared with the other, and leaves later ones whole, so no two pieces overlap.
		// Example: {A:{a,b},B:{x,y}} minus {A:{a},B:{x}} gives {A:{b},B:{x,y}} and {A:{a},B:{y}}.
		for(Object dimension : getDimensions()){
			SimpleSpace editSpace = copy();
			
			editSpace.remove(dimension, spaceToRemove.getValues(dimension));

			
			for (Object prevKey : previousDimensions){
				// template holds what was left of prevKey after its own piece removed the other's
				// values. Taking that out leaves only the shared values.
				editSpace.getValues(prevKey).removeAll(template.get(prevKey));
			}
			
			previousDimensions.add(dimension);
			template.put(dimension, editSpace.getValues(dimension)); 
			result.add(editSpace);
		}

		// A piece with an empty dimension holds no combination, so it is dropped.
		removeEmptySpaces(result);
		return new CompositeSpace(result);
	}

	protected boolean removeEmptySpaces(List<SimpleSpace> result) {
		return Iterables.removeIf(result, new Predicate<SimpleSpace>(){
			@Override
			public boolean apply(SimpleSpace input) {
				return input.isEmpty();
			}});
	}

	public Set<String> getValues(Object dimension){
		return space.get(dimension);
	}
	
	@Override
	public Set<Object> getDimensions(){
		return space.keySet();
	}
	
	public SimpleSpace copy(){
		Map<Object,Set<String>> copy = Maps.newLinkedHashMap();;
		for (Map.Entry<Object,Set<String>> entry : space.entrySet()){
			Set<String> value = Sets.newHashSet(entry.getValue());
			copy.put(entry.getKey(), value);
		}
		return new SimpleSpace(copy);
	}

	@Override
	public boolean isEmpty() {
		for(Object dimension : getDimensions()){
			if(getValues(dimension).isEmpty())
				return true;
		}
		return false;
	}

	@Override
	public boolean intersects(Space space) {
		// equals is not overridden here, so this is an identity check.
		if(equals(space))
			return true;
		
		if(!(space instanceof SimpleSpace))
			throw new UnsupportedOperationException("Supported only for instance of SimpleSpace");
		
		if(getDimensions().size() != space.getDimensions().size())
			return false;
		
		if(!getDimensions().containsAll(space.getDimensions()))
			return false;
		
		// The boxes overlap only if every dimension's two value sets share at least one value.
		for(Object d : space.getDimensions()){
			if(Sets.intersection(getValues(d), ((SimpleSpace)space).getValues(d)).isEmpty())
				return false;
		}
		return true;
	}
	
	/**
	 * remove given values from Space.values(dimension)
	 * @param dimension
	 * @param values : to be removed
	 * @return <i>this</i> , not <i>new SimpleSpace()</i>
	 */
	protected SimpleSpace remove(Object dimension, Set<String> values){
		// Map.get returns null for an absent dimension, so removeAll then throws
		// NullPointerException.
		space.get(dimension).removeAll(values);
		return this;
	}
	
	@Override
	public String toString() {
		return space.toString();
	}

	public boolean addValues(ValidationDimensions dimension, Collection<String> values) {
		// Unknown dimensions are not created, and false reports that the values were ignored.
		if(space.containsKey(dimension)){
			space.get(dimension).addAll(values);
			return true;
		}
		return false;
	}
	
	public boolean addValue(Object dimension, String value){
		if(space.containsKey(dimension)){
			space.get(dimension).add(value);
			return true;
		}
		return false;
	}

	public void addDimensions(EnumSet<ValidationDimensions> dimensions) {
		for(Object d : dimensions){
			if(!space.containsKey(d))
				space.put(d, Sets.<String>newHashSet());
		}
		
	}

	public Set<Object> getNonEmptyDimensions() {
		Set<Object> result = Sets.newHashSet();
		
		for(Map.Entry<Object, Set<String>> dimSet : space.entrySet()){
			if(!dimSet.getValue().isEmpty())
				result.add(dimSet.getKey());
		}
		return result;
	}
	
}
