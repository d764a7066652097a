package com.belvodex.ipb.crm.exception;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Thrown when a search returns too many results.
 */
@CanInvoke
public class ResultSetTooLargeException extends RuntimeException {

}
