/*
 * Turns the lists gathered by ImportFacade into an ImportRestResponse with created, updated and
 * failed counts and a localized message keyed by Success or UnknownError.
 */
package com.belvodex.ipb.ead.importer.internal;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.importer.error.ImportErrorCode;
import com.belvodex.ipb.ead.importer.error.ImportException;
import com.belvodex.ipb.ead.importer.error.ImportRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.context.MessageSource;

@Internal
public class ResultBuilder{
    protected MessageSource messageSource;

    public MessageSource getMessageSource() {
        return messageSource;
    }

    public void setMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    public ImportRestResponse build(List<IConfigurationDTO> allDtos, Set<IConfigurationDTO> dbExistingDtos,
            List<IConfigurationDTO> dependencyResolvedDtos, List<IConfigurationDTO> successSaved) throws ImportException {
        // Updated counts the existing DTOs found in successSaved, created is the rest of
        // successSaved, and failed is everything else: with 5 DTOs, 2 of them existing, and 4
        // saved including 1 existing, the counts are 1 updated, 3 created and 1 failed.
        int updatedCt = calCulateUpdated(successSaved, dbExistingDtos);
        int createdCt = successSaved.size() - updatedCt;
        int failedCt = allDtos.size() - updatedCt - createdCt;
        // Comparing sizes relies on the detector having already rejected batches with repeated
        // keys; on full success the failed count is 0 and no hash list is sent.
        if (allDtos.size() == successSaved.size()) {
            return new ImportRestResponse(
                    messageSource.getMessage(ImportErrorCode.Success.name(), new Object[] {}, I18n.getUserLocale()), createdCt, updatedCt, 0, null);
        }
        List<String> failedDtos = new ArrayList<String>();
        for (IConfigurationDTO dto : allDtos) {
            // Failed DTOs are matched by unique key rather than object identity, and reported by
            // the key's hash code in the same way as ImportException.
            if (!checkSaved(dto, successSaved)) {
                failedDtos.add(Integer.toString(dto.getUniqueKey().hashCode()));
            }
        }

        return new ImportRestResponse(
                messageSource.getMessage(ImportErrorCode.UnknownError.name(), new Object[] {}, I18n.getUserLocale()), createdCt, updatedCt, failedCt, failedDtos);
    }

    private boolean checkSaved(IConfigurationDTO dto, List<IConfigurationDTO> successSaved) {
        for (IConfigurationDTO saved : successSaved) {
            if (dto.getUniqueKey().equals(saved.getUniqueKey())) {
                return true;
            }
        }
        return false;
    }

    private int calCulateUpdated(List<IConfigurationDTO> successSaved, Set<IConfigurationDTO> dbExistingDtos) {
        int updatedCt = 0;
        for (IConfigurationDTO dbExistingDto : dbExistingDtos) {
            updatedCt += successSaved.contains(dbExistingDto) ? 1 : 0;
        }
        return updatedCt;
    }
}
