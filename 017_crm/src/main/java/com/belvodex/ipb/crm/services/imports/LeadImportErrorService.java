package com.belvodex.ipb.crm.services.imports;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.imports.LeadImportError;

import java.util.List;

import javax.annotation.Nullable;

import org.springframework.security.access.annotation.Secured;

/**
 * Lead Import Error service
 */
@CanInvoke
public interface LeadImportErrorService {

    /**
     * Saves lead import error entity
     * @param error import error entity
     * @return saved entity
     */
    @Secured({"Lead Import: Create"})
    LeadImportError save(LeadImportError error);

    /**
     * Updates lead import error entity
     * @param error import error entity
     * @return updated entity
     */
    @Secured({"Lead Import: Create"})
    LeadImportError update(LeadImportError error);

    /**
     * Gets import error entity by id
     * @param id error id
     * @return import error
     */
    @Nullable
    @Secured({"Lead Import: View"})
    LeadImportError findById(Long id);

    /**
     * Gets all errors for import
     * @param id import id
     * @return list of import errors
     */
    @Nullable
    @Secured({"Lead Import: View"})
    List<LeadImportError> getAllErrorsForImport(Long id);
}
