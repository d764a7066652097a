/*
 * Declares four ways to write a graph for a root EntityConfiguration to an OutputStream: component
 * or component-domain graphs, each for the whole product or for one lobCode.
 */
package com.belvodex.ipb.product.report.service;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.io.OutputStream;

@Internal
public interface ReportGraphService {
    void getProductComponentGraph(EntityConfiguration root, OutputStream outputStream);

    void getProductComponentDomainGraph(EntityConfiguration root, OutputStream outputStream);

    void getProductLobComponentGraph(EntityConfiguration root, OutputStream outputStream, String lobCode);

    void getProductLobComponentDomainGraph(EntityConfiguration root, OutputStream outputStream, String lobCode);
}
