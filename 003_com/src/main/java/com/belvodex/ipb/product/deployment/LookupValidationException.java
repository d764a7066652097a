/*
 * Unchecked exception that carries the ResultStatus of a failed lookup validation, read back
 * through getResultStatus. The superclass gets no message or cause, and a null status is stored as
 * given.
 */
package com.belvodex.ipb.product.deployment;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;

/**
 * Contains result of lookup validation errors.
 */
@Internal
public class LookupValidationException extends RuntimeException {

	private ResultStatus resultStatus;

	public LookupValidationException(ResultStatus resultStatus) {
		this.resultStatus = resultStatus;
	}

	public ResultStatus getResultStatus() {
		return resultStatus;
	}
}
