/*
 * Helpers for package table configurations. iterable gives one view over every dimension table of
 * every package. The remaining methods reshape table data so that rows match the column count and
 * there are at least a given number of rows.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@Internal
public final class PackageTableConfigurations {
	
	/**
	 * Iterates over package configurations and collects all its tables. 
	 */
	public static Iterable<PackageTableConfiguration> iterable(Iterable<PackageConfiguration> packages) {
		// Which dimensions are included is fixed when this method runs, but each dimension's table
		// list is read live when the result is iterated.
		Collection<Iterable<PackageTableConfiguration>> iterables = new ArrayList<Iterable<PackageTableConfiguration>>();
		for (PackageConfiguration pkg : packages) {
			for (DimensionConfiguration dimension : pkg.getDimensions()) {
				iterables.add(dimension.getTables());
			}
		}
		// The view concatenates the dimension table lists in package order, then dimension order.
		return Iterables.concat(iterables.toArray(new Iterable[iterables.size()]));
	}
	
	// === Layout update ===
	
	public static List<List<String>> normalizeRowLengths(List<List<String>> data, int columns) {
		for (List<String> row : data) {
			// Each row is changed in place, and the same data list is returned.
			normalizeRowLength(row, columns);
		}
		return data;
	}
	
	/**
	 * Pads or truncates the row in place. A row of 2 with columns 5 gains three nulls, a row of 7
	 * with columns 5 loses its last two, and a negative count clears the row through Math.max.
	 */
	public static List<String> normalizeRowLength(List<String> row, int columns) {
		int n = row.size();
		if (n < columns) {
			row.addAll(Lists.newArrayList(Collections.nCopies(columns - n, null)));
		} else if (n > columns) {
			// truncate the row to the given number of columns
			row.subList(Math.max(columns, 0), n).clear();
		}
		return row;
	}
	
	public static void fillEmptyRows(PackageTableConfiguration table, int rows) {
		// This only adds rows and never removes any. For example, a table with 2 rows and rows set
		// to 5 gains three all-null rows, each as wide as the column list.
		if (rows >= table.getData().size()) {
			for (int i = 0, n = rows - table.getData().size(); i < n; i++) {
				// Each row is a new mutable list, so later edits to one row do not affect another.
				table.getData().add(Lists.newArrayList(Collections.nCopies(table.getColumns().size(), null)));
			}
		}
	}
}
