package com.belvodex.ipb.docgen.mgmt.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Search values for document packages; the package search does not filter by them yet.
 */
@CanInvoke
public class DocumentPackageCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

}
