/*
 * Lists the fields a group validation can be checked along and sorts them into four fixed groups;
 * each of the fifteen constants falls in exactly one of the four sets.
 */
package com.belvodex.ipb.policy.group.dto.validation.billing;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.EnumSet;

@CanInvoke
public enum ValidationDimensions {
	COVERAGE,
	CLASS,
	PAYMENT_MODE,
	PAYOR,
	JOB_CODE,
	EMP_STATUS,
	EMP_TYPE,
	EXPATRIATE,
	PAY_CLASS,
	UNION_MEMBER,
	PAY_TYPE,
	MEM_STATUS,
	STUD_STATUS,
	STUD_ATHLETE,
	STUD_TYPE;
	/**
	 * The groups hold four, seven, one and three constants, which together cover every constant
	 * once.
	 */
	public static final EnumSet<ValidationDimensions> selfAdmin = EnumSet.of(COVERAGE,PAYMENT_MODE,PAYOR,CLASS);
	public static final EnumSet<ValidationDimensions> employeeFields = EnumSet.of(JOB_CODE,EMP_STATUS,EMP_TYPE,EXPATRIATE,PAY_CLASS,UNION_MEMBER,PAY_TYPE);
	public static final EnumSet<ValidationDimensions> memberFields = EnumSet.of(MEM_STATUS);
	public static final EnumSet<ValidationDimensions> studentFields = EnumSet.of(STUD_STATUS,STUD_ATHLETE,STUD_TYPE);

}
