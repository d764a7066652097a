/*
 * Carries the outcome of a failed import as a checked exception: an error code, the created,
 * updated and failed counts, and one string per offending entity built from its key's hash code,
 * which ImportExceptionMapper turns into a JSON response.
 */
package com.belvodex.ipb.ead.importer.error;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IUniqueKey;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

@Internal
public class ImportException extends Exception {
    ImportErrorCode errorCd;
    int created;
    int updated;
    int failed;
    List<String> hashList;

    public ImportException(ImportErrorCode errorCd, int created, int updated, int failed, List<IUniqueKey> entities) {
        this.errorCd = errorCd;
        this.created = created;
        this.updated = updated;
        this.failed = failed;
        this.hashList = new ArrayList<String>();
        // A null or empty entity list leaves hashList empty rather than null; each entity adds
        // Integer.toString of its hashCode, so two equal keys give the same string.
        if (!CollectionUtils.isEmpty(entities)) {
            for (IUniqueKey uniqueKey : entities) {
                this.hashList.add(Integer.toString(uniqueKey.hashCode()));
            }
        }

    }

    public ImportErrorCode getErrorCd() {
        return errorCd;
    }

    public void setErrorCd(ImportErrorCode errorCd) {
        this.errorCd = errorCd;
    }

    public List<String> getHashList() {
        return hashList;
    }

    public void setHashList(List<String> hashList) {
        this.hashList = hashList;
    }

    public int getCreated() {
        return created;
    }

    public int getUpdated() {
        return updated;
    }

    public int getFailed() {
        return failed;
    }
}
