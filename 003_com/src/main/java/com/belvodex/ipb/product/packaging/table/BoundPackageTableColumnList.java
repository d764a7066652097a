/*
 * A table definition's column list that mirrors structural changes onto each bound table
 * configuration. Inserting a column clones it into the same position of every bound table and
 * inserts a null cell into each of that table's rows. Removing a column finds the column of the
 * same type in each bound table and drops it together with its cells. The add, remove, retainAll,
 * clear and iterator-remove paths go through these two hooks.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.belvodex.ipb.product.designtime.utils.EntityCloner;
import com.google.common.collect.ForwardingList;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps binding with associated dimension's table instances.
 */
@Internal
public class BoundPackageTableColumnList extends ForwardingList<PackageTableColumn> {
	
	/**
	 * The definition's own columns; all forwarded calls read and write this list.
	 */
	private List<PackageTableColumn> columns;
	/**
	 * The bound tables are iterated afresh on each change, so the current bound tables are
	 * updated.
	 */
	private Iterable<PackageTableConfiguration> boundTables;	
	private EntityFactory entityFactory;
	
	public BoundPackageTableColumnList(List<PackageTableColumn> columns, Iterable<PackageTableConfiguration> boundTables, 
			EntityFactory entityFactory) {
		this.columns = columns;
		this.boundTables = boundTables;
		this.entityFactory = entityFactory;
	}

	@Override public boolean add(PackageTableColumn column) {
		if (super.add(column)) {
			// add appends, so the new column's index is size minus one. For example, adding to
			// three columns gives index 3.
			addBoundColumns(columns.size() - 1, column);
			return true;
		}
		return false;
	}
	
	@Override public void add(int index, PackageTableColumn column) { 
		// The index must be valid for this list; it is reused unchanged as the insertion point in
		// every bound table.
		super.add(index, column);
		addBoundColumns(index, column);
	}
	
	@Override public boolean remove(Object object) {
		if (super.remove(object)) {
			// A true result means an equal element was removed, so the object is treated as a
			// column and its type is used to locate the bound columns.
			removeBoundColumns((PackageTableColumn)object);
			return true;
		}
		return false;
	}
	
	@Override public PackageTableColumn remove(int index) {
		PackageTableColumn column = super.remove(index);
		removeBoundColumns(column);
		return column;
	}
	
	@Override public boolean retainAll(Collection<?> collection) {
		// standardRetainAll removes through iterator(), which returns Itr, so each discarded
		// column is also removed from the bound tables.
		return standardRetainAll(collection);
	}
	
	@Override public void clear() {
		// consumingIterable removes each column from the wrapped list as it is returned, then its
		// bound columns are dropped one by one.
		for (PackageTableColumn column : Iterables.consumingIterable(columns)) {
			removeBoundColumns(column);
		}
	}
	
	@Override public Iterator<PackageTableColumn> iterator() { 
		// The wrapper makes iterator removals reach the bound tables.
		return new Itr(super.iterator());
	}
	
	// === Proxies ===
	
	private void addBoundColumns(int index, PackageTableColumn column) {
		// A single cloner is shared across all bound tables for this one insertion.
		EntityCloner cloner = new EntityCloner(entityFactory);
		for (PackageTableConfiguration table : boundTables) {
			// add column
			table.getColumns().add(index, cloner.clone(column, entityFactory.createPackageTableColumn()));
			// add new cell data
			for (List<String> row : table.getData()) {
				// The null cell keeps every row as long as the column list, at the same index.
				row.add(index, null);
			}
		}
	}
	
	private void removeBoundColumns(PackageTableColumn column) {
		for (PackageTableConfiguration boundTable : boundTables) {
			// Bound columns are matched by type, not by position or identity. Only the first
			// column whose type matches is removed, and tables with no match (index -1) are
			// skipped.
			int index = Iterables.indexOf(boundTable.getColumns(), PackageTableColumns.typeEqualTo(column.getType()));
			if (index > -1) {
				// remove column
				boundTable.getColumns().remove(index);
				// remove cell data
				for (List<String> row : boundTable.getData()) {
					// index is an int, so this removes by position, not by String value.
					row.remove(index);
				}
			}
		}
	}
	
	// === Iterator ===
	
	private class Itr implements Iterator<PackageTableColumn> {
		private Iterator<PackageTableColumn> it;
		/**
		 * The element most recently returned by next, used by remove to find the bound columns to
		 * drop.
		 */
		private PackageTableColumn last;
		public Itr(Iterator<PackageTableColumn> it) { this.it = it; }
		@Override public boolean hasNext() { return it.hasNext(); }
		@Override public PackageTableColumn next() { return last = it.next(); }
		/**
		 * The underlying remove runs first, so if it throws (for example, before any next call)
		 * the bound tables stay untouched.
		 */
		@Override public void remove() { it.remove(); removeBoundColumns(last); }
	}

	@Override
	protected List<PackageTableColumn> delegate() {
		return columns;
	}
}
