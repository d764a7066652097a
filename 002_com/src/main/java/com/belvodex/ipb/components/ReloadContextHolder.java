/*
 * Keeps one ReloadContext per thread. Setting wraps the given root in a new context, getting
 * returns null if nothing has been set on this thread, and clear removes the entry.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.IEntityInfo;

@Internal
public class ReloadContextHolder {
	private static ThreadLocal<ReloadContext> instance = new ThreadLocal<>();

	public static ReloadContext getReloadContext() {
		return instance.get();
	}

	public static void setReloadContext(IEntityInfo root) {
		instance.set(new ReloadContext(root));
	}

	public static void clear() {
		instance.remove();
	}
}
