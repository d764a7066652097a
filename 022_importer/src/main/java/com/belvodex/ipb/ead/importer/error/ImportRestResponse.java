package com.belvodex.ipb.ead.importer.error;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

/**
 * The JSON answer of an import: a message, the counts of created, updated and failed entries, and
 * the unique-key hashes of the entries that failed.
 */
@Internal
public class ImportRestResponse {

    private final String message;

    private final int created;

    private final int updated;

    private final int failed;

    private final List<String> hashList;

    public ImportRestResponse(String message, int created, int updated, int failed, List<String> hashList) {
        this.message = message;
        this.created = created;
        this.updated = updated;
        this.failed = failed;
        this.hashList = hashList;
    }

    public String getMessage() {
        return message;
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

    public List<String> getHashList() {
        return hashList;
    }
}
