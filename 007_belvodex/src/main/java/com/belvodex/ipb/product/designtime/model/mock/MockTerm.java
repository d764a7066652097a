/*
 * Holds a term's effective and expiration dates in two fields with plain getters and setters. The
 * no-argument constructor leaves both dates null, and the two dates are stored independently with
 * no ordering check between them.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Term;

import java.util.Date;

/**
 * Mock implementation of Term
 */
@Internal
public class MockTerm implements Term {

	private Date effective;
	private Date expiration;
	
	public MockTerm() {
		
	}
	
	public MockTerm(Date effective, Date expiration) {
		super();
		this.effective = effective;
		this.expiration = expiration;
	}

	@Override
	public Date getEffective() {
		return effective;
	}

	@Override
	public void setEffective(Date date) {
		this.effective = date;
	}

	@Override
	public Date getExpiration() {
		return expiration;
	}

	@Override
	public void setExpiration(Date date) {
		this.expiration = date;
	}
}
