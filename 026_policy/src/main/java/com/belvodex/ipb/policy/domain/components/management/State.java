/*
 * Mutable record that pairs a reference name with a current and an initial Applicability, each
 * settable on its own.
 */
package com.belvodex.ipb.policy.domain.components.management;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface State {

	String getReferenceName();

	void setReferenceName(String referenceName);

	Applicability getApplicability();

	void setApplicability(Applicability applicability);

	Applicability getInitialApplicability();

	void setInitialApplicability(Applicability initialApplicability);

}
