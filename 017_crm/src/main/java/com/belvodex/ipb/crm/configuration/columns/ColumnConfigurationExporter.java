/*
 * Writes column configurations to an output stream, either by configuration name or through the
 * deprecated form that takes no name.
 */
package com.belvodex.ipb.crm.configuration.columns;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.io.OutputStream;

@CanExtend
public interface ColumnConfigurationExporter {

    @Deprecated
    void exportColumnConfigurations(OutputStream outputStream);

    void exportColumnConfigurations(OutputStream outputStream, String configName);

}
