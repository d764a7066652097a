/*
 * Base data source that holds an optional event and builds the introspection class list. The list
 * starts with its own runtime class, then takes whatever a subclass adds by overriding
 * introspectInternal, through add, which skips null objects.
 */
package com.belvodex.docgen.api.storage;

import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * this class can be subclassed to handle XMLTags without manual introspection
 */
@CanExtend
public abstract class BaseDocgenDataSource implements DocgenDataSource, Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null when built with the no-argument constructor.
	 */
	protected final DocgenEventEntity event;
	
	public BaseDocgenDataSource() {
		this(null);
	}

	public BaseDocgenDataSource(DocgenEventEntity event) {
		super();
		this.event = event;
	}
	
	@Override
	public DocgenEventEntity getEvent() {
		return event;
	}

	@Override
	public Class<?>[] introspect() {
		List<Class<?>> classes = Lists.newArrayList();
		classes.add(getClass());
		introspectInternal(classes);
		return toArray(classes);
	}
	
	/**
	 * Empty hook, so by default introspect returns a one-element array holding only the runtime
	 * class.
	 */
	public void introspectInternal(List<Class<?>> classes) {
		
	}
	
	public void add(List<Class<?>> classes, Object obj) {
		if (obj != null) {
			classes.add(obj.getClass());
		}
	}
	
	public Class<?>[] toArray(List<Class<?>> classes){
		return classes.toArray(new Class<?>[classes.size()]);
	}

}
