/*
 * Extends the generic DAO for member management records, keyed by Long ids.
 */
package com.belvodex.ipb.policy.group.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.group.domain.MemberManagementRecord;

import java.io.InputStream;
import java.sql.Blob;

@Internal
public interface MemberManagementRecordDao extends GenericDAO<MemberManagementRecord, Long> {
	
	/**
	 * Answers whether any record exists for the given policy number.
	 */
	boolean hasRecordForCertificate(String policyNumber);

	Blob createBlob(InputStream stream);}
