package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Enumeration describes method of delivery. Values: <ul> <li>email: method of delivery
 *         is via email <li>mail: method of delivery is via mail </ul>.
 */
@CanInvoke
public enum MethodOfDelivery  {

	/**
	 * Method of delivery is via email.
	 */
	 email,
	 /**
	  * Method of delivery is via mail.
	  */
	 mail;
}
