/*
 * Supplies configuration resources through Spring's Resource type: by name, as a default together
 * with its name, or all at once keyed by name.
 */
package com.belvodex.ipb.crm.configuration.context;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

import org.springframework.core.io.Resource;

@CanInvoke
@CanExtend
public interface ConfigurationStorage {

    Resource getConfigurationByName(String configurationName);

    Resource getDefaultConfiguration();

    String getDefaultConfigurationName();

    Map<String, Resource> getAllConfigurations();

}
