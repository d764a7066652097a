package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * One column of an instance table: the template expression that gives the cell text, and the name
 * of a Comparator bean used when the column is sorted.
 */
@CanInvoke
public class MultiColumnInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String label;
	private String expression;
	private String comparatorBeanName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getComparatorBeanName() {
		return comparatorBeanName;
	}

	public void setComparatorBeanName(String comparatorBeanName) {
		this.comparatorBeanName = comparatorBeanName;
	}
}
