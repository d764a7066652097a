package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * <p>
 * Interface which component should implement to be serializable.
 * 
 */
@CanExtend
@CanInvoke
public interface SerializableComponent {

	/**
	 * Returning false marks the component as not serializable.
	 */
	boolean isComponentSerializable();

}
