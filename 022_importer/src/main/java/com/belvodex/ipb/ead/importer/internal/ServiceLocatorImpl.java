/*
 * Resolves ImportAction and KeyCheckService beans from the Spring ApplicationContext, choosing the
 * first bean whose supports method accepts the DTO or key, and caches that choice per module name
 * taken from the unique key. The context arrives through setApplicationContext, which must happen
 * before any lookup.
 */
package com.belvodex.ipb.ead.importer.internal;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.api.ImportAction;
import com.belvodex.ipb.ead.api.KeyCheckService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

@Internal
public class ServiceLocatorImpl implements ServiceLocator, ApplicationContextAware {
    private ApplicationContext applicationContext;
    /**
     * Both caches are keyed by module, so after the first match, later DTOs or keys of the same
     * module reuse that bean without calling supports again.
     */
    private Map<IModuleName, ImportAction<?>> cachedImportServices = new HashMap<IModuleName, ImportAction<?>>();
    private Map<IModuleName, KeyCheckService> cachedKeyCheckServices = new HashMap<IModuleName, KeyCheckService>();

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public <T extends IConfigurationDTO> ImportAction<T> getSaveService(T dto) {
        IModuleName moduleName = dto.getUniqueKey().getModuleName();
        if (cachedImportServices.containsKey(moduleName)) {
            return (ImportAction<T>) cachedImportServices.get(moduleName);
        }
        // Every bean implementing ImportAction in the context is a candidate, and the raw type is
        // cast to ImportAction<T> without a check.
        Collection<ImportAction> actions = applicationContext.getBeansOfType(ImportAction.class).values();
        for (ImportAction action : actions) {
            if (action.supports(dto)) {
                cachedImportServices.put(moduleName, action);
                return action;
            }
        }
        // A miss is not cached, so each later request for that module scans all beans again and
        // still returns null.
        return null;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public KeyCheckService getKeyCheckService(IUniqueKey key) {
        IModuleName moduleName = key.getModuleName();
        if (cachedKeyCheckServices.containsKey(moduleName)) {
            return cachedKeyCheckServices.get(moduleName);
        }

        Collection<KeyCheckService> services = applicationContext.getBeansOfType(KeyCheckService.class).values();
        for (KeyCheckService service : services) {
            if (service.supports(key)) {
                cachedKeyCheckServices.put(moduleName, service);
                return service;
            }
        }
        return null;
    }

}
