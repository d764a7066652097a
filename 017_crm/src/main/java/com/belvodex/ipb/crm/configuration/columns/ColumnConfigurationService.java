/*
 * Reads and saves column configurations, either without a name or by configuration name, and
 * returns every set keyed by name. The deprecated save takes no name, and isHidden answers for one
 * column of one table.
 */
package com.belvodex.ipb.crm.configuration.columns;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface ColumnConfigurationService {

    List<ColumnConfiguration> getColumnConfigurations();

    List<ColumnConfiguration> getColumnConfigurationsByConfigName(String configName);

    Map<String, List<ColumnConfiguration>> getAllColumnConfigurations();

    @Deprecated
    void saveColumnConfigurations(List<ColumnConfiguration> columnConfigurations);

    void saveColumnConfigurations(List<ColumnConfiguration> columnConfigurations, String configName);

    boolean isHidden(String tableName, String columnName);

}
