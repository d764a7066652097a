package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;

/**
 * This interface prevents a component from displaying in preview mode. This
 * interface is a marker interface designed to be implemented by components.
 * 
 */
@CanExtend
public interface NoPreviewComponent {

}
