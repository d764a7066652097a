/*
 * Declares rendering of Component objects into ComponentReportRenderedDTO values, one at a time or
 * as a list, with a boolean choosing whether marker information is included, and exposes a
 * String-to-String LoadingCache of labels.
 */
package com.belvodex.ipb.product.report.service;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.product.report.dto.ComponentReportRenderedDTO;
import com.google.common.cache.LoadingCache;

import java.util.Collection;
import java.util.List;

/**
 * Interface for components groups rendering.
 * 
 */
@Internal
public interface ComponentReportingRenderer {

    ComponentReportRenderedDTO render(Component component, boolean includeInfoAboutAvailableMarkersForNewSubProperty);

    List<ComponentReportRenderedDTO> render(Collection<Component> component, boolean includeAvailableMarkers);

    LoadingCache<String, String> getLabels();
}
