/*
 * Writes field configurations to an output stream, either by configuration name or through the
 * deprecated form that takes no name.
 */
package com.belvodex.ipb.crm.configuration.fields;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.io.OutputStream;

@CanExtend
public interface FieldConfigurationExporter {

    @Deprecated
    void exportFieldConfigurations(OutputStream outputStream);

    void exportFieldConfigurations(OutputStream outputStream, String configName);

}
