/*
 * Declares an @Internal entry point that takes a policy number and a W3C DOM Document of records.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.Internal;

import org.w3c.dom.Document;

@Internal
public interface MemberManagementRecordManager {
    /**
     * Returns void, so the caller gets no result back from the started process.
     */
    void startAsyncEndorseProcess(String policyNumber, Document recordsDocument);
}
