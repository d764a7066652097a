package com.belvodex.ipb.crm.services.imports;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.imports.LeadImport;
import com.belvodex.ipb.crm.domain.imports.LeadImportFile;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.springframework.security.access.annotation.Secured;

/**
 * Lead import service
 */
@CanInvoke
public interface LeadImportService {
    /**
     * find all entities
     *
     * @return list of entities
     */
    @Nullable
    @Secured({"Lead Import: View"})
    List<LeadImport> findAll();

    /**
     * Saves lead import entity
     *
     * @param leadImport lead import entity
     * @param fileName   the name of file
     * @return saved entity
     */
    @Secured({"Lead Import: Create"})
    LeadImport save(LeadImport leadImport, String fileName);

    /**
     * Updates lead import entity
     *
     * @param leadImport lead import entity
     * @return updated entity
     */

    @Secured({"Lead Import: Create"})
    LeadImport update(LeadImport leadImport);

    /**
     * Gets lead import entity by id
     *
     * @param leadImportId import id
     * @return lead import entity
     */
    @Nullable
    @Secured({"Lead Import: View", "Lead Import: Create"})
    LeadImport findByImportId(Long leadImportId);

    /**
     * Retrieve import file (attach with import entity)
     *
     * @param importId import id
     * @return file
     */
    @Secured({"Lead Import: View", "Lead Import: Create"})
    LeadImportFile getFileByImportID(Long importId);

    /**
     * find all completed entities
     *
     * @return list of entities
     */
    @Secured({"Lead Import: View"})
    List<LeadImport> findAllCompleted();

    /**
     * Filters lead imports by the given parameters, sorted by the given field
     */
    List<Object[]> filter(Map<String, Object> filterParameters, String sortField, boolean ascending);

}
