/*
 * Declares writing a report for a collection of Component objects to a caller-supplied
 * OutputStream, with getFileType naming the kind of file written.
 */
package com.belvodex.ipb.product.report.service;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.Component;

import java.io.OutputStream;
import java.util.Collection;

/**
 * Interface for components group reporting.
 * 
 */
@CanInvoke
public interface ComponentReportingService {
    void generateReport(Collection<Component> components, OutputStream outputStream);

    String getFileType();
}
