/*
 * Abstract base for the product factory's Spring events, where the event source is meant to be an
 * IEntityInfo. Both constructors enforce that before getComponent casts the source back. The
 * deprecated constructor accepts a ComponentInfo but rejects it unless it also implements
 * IEntityInfo.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.google.common.base.Preconditions;

import org.springframework.context.ApplicationEvent;

@Event
@CanExtend
@CanInvoke
public abstract class ProductFactoryEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public ProductFactoryEvent(IEntityInfo source) {
        super(source);
    }

    /**
     * @deprecated Use ProductFactoryEvent(IEntityInfo) instead
     */
    @Deprecated
    public ProductFactoryEvent(ComponentInfo source) {
        super(source);
        // The check can only run after super(source), which must come first; a ComponentInfo that
        // is not an IEntityInfo fails with IllegalArgumentException, so the cast in getComponent
        // holds.
        Preconditions.checkArgument(source instanceof IEntityInfo, "Event source must root component");
    }

    public IEntityInfo getComponent() {
        // The cast relies on the constructor checks above.
        return (IEntityInfo) super.getSource();
    }
}
