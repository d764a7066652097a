package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.dto.ActionEventsDTO;
import com.belvodex.ipb.product.dto.ComponentEventsDTO;
import com.belvodex.ipb.product.dto.EventsDTO;

import java.util.List;
import java.util.Map;

/**
 * Only generateEventsReport is scoped to a root configuration. The component and action reports
 * take no arguments.
 */
@Internal
public interface EventsReportService {

    /**
     * Generates report by all events.
     * 
     * @param rootConfiguration
     * @return
     */
    public Map<String, EventsDTO> generateEventsReport(EntityConfiguration rootConfiguration);

    /**
     * Generates report by all components events.
     * 
     * @return
     */
    public List<ComponentEventsDTO> generateComponentEventsReport();

    /**
     * Generates report by all actions events.
     * 
     * @return
     */
    public List<ActionEventsDTO> generateActionEventsReport();
}
