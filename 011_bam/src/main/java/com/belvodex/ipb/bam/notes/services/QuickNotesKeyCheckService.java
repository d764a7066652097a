/*
 * Answers, for unique keys of the NOTE module, whether a quick note is already stored under a
 * given key. supports filters keys by their module name. checkExisting asks the unique-key service
 * for the matching entities and reports true when at least one comes back.
 */
package com.belvodex.ipb.bam.notes.services;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.api.KeyCheckService;
import com.belvodex.ipb.ead.common.ModuleName;
import com.belvodex.ipb.ead.common.services.UniqueKeyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class QuickNotesKeyCheckService implements KeyCheckService {

    protected UniqueKeyService uniqueKeyService;

    public boolean checkExisting(IUniqueKey key) {

        List<QuickNote> entityList = getUniqueKeyService().findEntityByUniqueKey(key);
        // Any non-empty match list counts as existing, so a key shared by several notes also gives
        // true.
        if (entityList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean supports(IUniqueKey key) {
        // The constant is the receiver, so a key whose module name is null gives false instead of
        // failing.
        return ModuleName.NOTE.equals(key.getModuleName());
    }

    public UniqueKeyService getUniqueKeyService() {
        return uniqueKeyService;
    }

    @Required
    public void setUniqueKeyService(UniqueKeyService uniqueKeyService) {
        this.uniqueKeyService = uniqueKeyService;
    }

}
