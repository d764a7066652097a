/*
 * getViewModel is final and forwards to an injected DurableViewModelService. createViewModel and
 * updateViewModel throw UnsupportedOperationException unless a subclass overrides them.
 * setDurableViewModelService must be called before getViewModel, otherwise the null field causes a
 * NullPointerException.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.viewmodel.DurableViewModelProvider;
import com.belvodex.ipb.components.viewmodel.DurableViewModelService;

import java.util.List;

/**
 * <p>Base class for Viewmodel providing {@link com.belvodex.ipb.components.SmartComponent}s,
 * that delegates View model retrieval to the {@link DurableViewModelService}.</p>
 */
@CanExtend
@CanInvoke
public class DurableViewModelComponent extends SmartComponent implements DurableViewModelProvider {

    private static final long serialVersionUID = -4363745611085549837L;

    /**
     * Set only through its setter; no constructor assigns it.
     */
    private DurableViewModelService durableViewModelService;

    public DurableViewModelComponent() {
    }

    public DurableViewModelComponent(Class<?> classToInstantiate) {
        super(classToInstantiate);
    }

    /**
     * Retrieves the View model through the durable view model service; cannot be overridden.
     */
    @Override
    public final Object getViewModel(ComponentInfo runtimeInstance, List<ComponentInfo> dependencies,
            ViewType viewType) {
        // Passes this component along with the call's arguments, so the service knows which
        // provider the request is for.
        return durableViewModelService.getViewModel(this, runtimeInstance, dependencies, viewType);
    }

    public void setDurableViewModelService(DurableViewModelService durableViewModelService) {
        this.durableViewModelService = durableViewModelService;
    }

    @Override
    public Object createViewModel(ComponentInfo runtimeInstance, List<ComponentInfo> dependencies,
            ViewType viewType) {
        // Subclasses must override this and updateViewModel for any caller that reaches them; the
        // base versions always throw.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object updateViewModel(Object viewModel, ComponentInfo runtimeInstance, List<ComponentInfo> dependencies,
            ViewType viewType) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
