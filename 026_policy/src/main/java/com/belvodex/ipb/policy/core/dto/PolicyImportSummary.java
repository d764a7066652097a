/*
 * Result of a policy import: a list of imported entities and a list of ImportErrorDto problems.
 * Both getters create an empty ArrayList on first use, so callers can add to the returned list
 * directly and never get null back.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.ImportEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@CanExtend
@CanInvoke
public class PolicyImportSummary implements Serializable {

    private List<ImportEntity> importEntities;

    private List<ImportErrorDto> importErrors;

    public List<ImportEntity> getImportEntities() {
        if (importEntities == null) {
            importEntities = new ArrayList<ImportEntity>();
        }
        return importEntities;
    }

    public void setImportEntities(List<ImportEntity> importEntities) {
        this.importEntities = importEntities;
    }

    /**
     * A descriptive list with the issues found.
     *
     * @return list with potential errors found
     */
    public List<ImportErrorDto> getImportErrors() {
        // A null field, including after setImportErrors(null), is replaced here by a new empty
        // list that is kept, so later calls return the same list.
        if (importErrors == null) {
            importErrors = new ArrayList<>();
        }
        return importErrors;
    }

    public void setImportErrors(List<ImportErrorDto> importErrors) {
        this.importErrors = importErrors;
    }

}
