package com.belvodex.ipb.base.database.version.check.service;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Checks if version of database scheme recorded in DB corresponds to the version required by project
 *
 */
@CanInvoke
@CanExtend
public interface DatabaseSchemeCheckService {

    /**
     * Throws an exception if database scheme version does not corresponds to version required by project
     *
     */
    void isDatabaseVersionUpToDate();

}
