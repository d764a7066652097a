package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Components implements this interface if their state is any dependency configuration.
 *
 */
@CanExtend
@CanInvoke
public interface ConfigurableManagerComponent {
}
