/*
 * Data access for schema version records, adding a lookup that returns the recorded version string
 * for a given project name.
 */
package com.belvodex.ipb.base.database.version.check.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.database.version.check.domain.DatabaseSchemeVersion;

@CanInvoke
@CanExtend
public interface DatabaseSchemeVersionDAO extends GenericDAO<DatabaseSchemeVersion, Long> {

    String getDatabaseSchemeVersionByProject(String projectName);

}
