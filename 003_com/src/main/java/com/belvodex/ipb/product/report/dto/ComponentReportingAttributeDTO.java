package com.belvodex.ipb.product.report.dto;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * An element of the component report (see ComponentReportRenderedDTO); it carries no data of its own yet.
 */
@Internal
public class ComponentReportingAttributeDTO {
}
