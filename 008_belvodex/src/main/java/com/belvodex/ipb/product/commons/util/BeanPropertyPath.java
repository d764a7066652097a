/*
 * Splits a property path into tokens once, when the object is built. It then answers queries about
 * single names and about prefixes or slices of the path, and it always rejoins tokens with a dot.
 */
package com.belvodex.ipb.product.commons.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * Represent path to property of JavaBean
 */
@Internal
public class BeanPropertyPath {
	public static final String DEFAULT_SEPARATOR = ".";
	private String[] tokens;
	private int size;
	
	public BeanPropertyPath(String fullPath) {
		this(fullPath, DEFAULT_SEPARATOR);
	}
	
	public BeanPropertyPath(String fullPath, String separator){
		// The separator is treated as a set of characters, and empty tokens are dropped, so "a..b"
		// gives two tokens; a null path makes the next line throw NullPointerException.
		tokens = StringUtils.split(fullPath, separator);
		size = tokens.length;
	}
	
	public String getLastPropertyName(){
		// For an empty path, size is 0, so this throws ArrayIndexOutOfBoundsException.
		return tokens[size-1];
	}
	
	public String getPropertyName(int position){
		Preconditions.checkArgument(position >= 0 && position < size);
		return tokens[position];
	}
	
	public int size(){
		return size;
	}
	
	public String getPath(int from, int to){
		// from is inclusive and to is exclusive: for "a.b.c", getPath(1, 3) gives "b.c".
		Preconditions.checkArgument(from >= 0 && from <= to && to <= size);
		return Joiner.on(DEFAULT_SEPARATOR).join(Arrays.copyOfRange(tokens, from, to));
	}
	
	public String getPath(int to){
		Preconditions.checkArgument(to >= 0 && to <= size);
		// The result is rejoined with a dot even when a custom separator split the path; for
		// "a.b.c", getPath(2) gives "a.b".
		return to == 0 ? "" : Joiner.on(DEFAULT_SEPARATOR).join(Arrays.copyOf(tokens, to));
	}
	
	public String getPath(){
		return getPath(size);
	}
}
