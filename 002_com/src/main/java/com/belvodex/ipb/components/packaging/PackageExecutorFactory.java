/*
 * Creates a new `PackageExecutor` per call, combining the injected `PackageService` and
 * `PluginConverterService` with a fresh `PackageEvaluationContext`. That context is built from the
 * entity configuration, the instance, all component instances and the caller's context map. The
 * rules effective date is resolved through `ContextService` only when an instance is given. The
 * three services are set through setters marked `@Required`.
 */
package com.belvodex.ipb.components.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.engine.PackageEvaluationContext;
import com.belvodex.ipb.components.engine.PackageService;
import com.belvodex.ipb.components.plugin.PluginConverterService;
import com.belvodex.ipb.components.rules.runtime.ContextService;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class PackageExecutorFactory {
    private PackageService packageService;
    private PluginConverterService pluginConverterService;
    private ContextService contextService;

    public PackageExecutor createPackageExecutor(EntityConfiguration entityConfiguration,
                                                 ComponentInfo instance, Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances,
                                                 Map<String, Object> context) {
        // With no instance the effective date stays null and `ContextService` is not called.
        Date effectiveDate = instance != null ? contextService.resolveRulesEffectiveDate(instance, entityConfiguration, componentAllInstances) : null;
        PackageEvaluationContext packageEvaluationContext = new PackageEvaluationContext(instance, entityConfiguration, componentAllInstances, context, effectiveDate);
        // Each call yields its own executor and evaluation context object, so queries on one
        // executor do not change another's context object.
        return new PackageExecutor(packageService, pluginConverterService, packageEvaluationContext);
    }

    @Required
    public void setPackageService(PackageService packageService) {
        this.packageService = packageService;
    }

    @Required
    public void setPluginConverterService(PluginConverterService pluginConverterService) {
        this.pluginConverterService = pluginConverterService;
    }

    @Required
    public void setContextService(ContextService contextService) {
        this.contextService = contextService;
    }

}
