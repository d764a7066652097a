/*
 * Wraps a delegate collection so that subclasses can transform elements as they are read and are
 * told about additions and removals. Bulk, removal and lookup methods go through Guava's standard
 * helpers, which are built on add and iterator. As a result, added and removed also fire for
 * addAll, clear, removeAll and retainAll, and contains compares against bound elements.
 */
package com.belvodex.ipb.product.commons.collect;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.ForwardingCollection;

import java.util.Collection;
import java.util.Iterator;

@Internal
public abstract class BindingCollection<E> extends ForwardingCollection<E> {
	/**
	 * Applied to each element as the iterator returns it; callers see the result, and removed
	 * later receives it.
	 */
	protected abstract E bind(E element); 
	
	/**
	 * Runs only after the delegate reports a change, so it does not run for a rejected add, such
	 * as a duplicate in a set.
	 */
	protected abstract void added(E element);
	
	/**
	 * Runs after an element is taken out through the iterator, and receives the bound value last
	 * returned by next.
	 */
	protected abstract void removed(E element);
	
	@Override
	public boolean add(E element) {
		if (super.add(element)) {
			added(element);
			return true;
		}
		return false;
	}
	
	@Override
	public boolean addAll(Collection<? extends E> collection) {
		return standardAddAll(collection);
	}
	
	@Override
	public boolean remove(Object object) {
		return standardRemove(object);
	}

	@Override
	public boolean removeAll(Collection<?> collection) {
		return standardRemoveAll(collection);
	}

	@Override
	public void clear() {
		standardClear();
	}

	@Override
	public boolean contains(Object object) {
		return standardContains(object);
	}
	
	@Override
	public boolean containsAll(Collection<?> collection) {
		return standardContainsAll(collection);
	}
	
	@Override
	public boolean retainAll(Collection<?> collection) {
		return standardRetainAll(collection);
	}

	@Override
	public Iterator<E> iterator() {
		return new Itr(super.iterator());
	}
	
	private class Itr implements Iterator<E> {
		private Iterator<E> it;
		/**
		 * Holds the bound value from the latest call to next, which is passed to removed.
		 */
		private E last;
		
		public Itr(Iterator<E> it) {
			this.it = it;
		}
		
		@Override
		public boolean hasNext() {
			return it.hasNext();
		}

		@Override
		public E next() {
			return last = bind(it.next());
		}

		@Override
		public void remove() {
			// Delegate removal runs first, so if it throws, for example when called before next,
			// removed is not called.
			it.remove();
			removed(last);
		}
		
	}

}
