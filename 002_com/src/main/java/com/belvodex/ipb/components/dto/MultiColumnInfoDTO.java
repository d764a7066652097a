/*
 * View copy of one instance-table column, built by from(), which copies the name, label,
 * expression and comparator bean name of a MultiColumnInfo. The component reference name is not in
 * the source, so the caller sets it afterwards. The copied fields have no setters and stay as
 * from() left them.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.MultiColumnInfo;

import java.io.Serializable;

/**
 * A column of an instance table as the view shows it, with the reference name of the component
 * whose instances the table lists.
 */
@CanInvoke
public class MultiColumnInfoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String label;
	private String expression;
	private String comparatorBeanName;
	private String componentReferenceName;

	public static MultiColumnInfoDTO from(MultiColumnInfo info) {
		MultiColumnInfoDTO dto = new MultiColumnInfoDTO();
		dto.name = info.getName();
		dto.label = info.getLabel();
		dto.expression = info.getExpression();
		dto.comparatorBeanName = info.getComparatorBeanName();
		return dto;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getExpression() {
		return expression;
	}

	public String getComparatorBeanName() {
		return comparatorBeanName;
	}

	public String getComponentReferenceName() {
		return componentReferenceName;
	}

	/**
	 * This is the only field set after construction; from() leaves it null.
	 */
	public void setComponentReferenceName(String componentReferenceName) {
		this.componentReferenceName = componentReferenceName;
	}
}
