/*
 * Stores an imported price sheet as a record and reads records back. A full record is fetched by
 * its id, and lighter summary info is listed per group number.
 */
package com.belvodex.ipb.policy.group.pricesheet.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.PriceSheetRecord;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportSource;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetRecordInfo;

import java.io.IOException;
import java.util.List;

/**
 * Provides an ability to save and retrieve price sheet records
 */
@CanInvoke
public interface PriceSheetRecordManagementService {

    /**
     * IOException is declared here, so callers must handle it or pass it on when saving.
     */
    PriceSheetRecord saveFile(PriceSheetImportSource importSource) throws IOException;

    PriceSheetRecord retrieveFile(Long fileId);

    /**
     * Returns summary info objects rather than whole records, and is keyed by group number instead
     * of file id.
     */
    List<PriceSheetRecordInfo> retrieveFileInfo(String groupNumber);

}
