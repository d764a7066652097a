/*
 * Defines six named error-handling contexts as shared constants and a map from each context's
 * string value back to its constant, so a stored or configured string resolves to the same
 * instance. toString returns that string, so the value and the printed form always agree.
 */
package com.belvodex.docgen.api.error;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the type of error handling context
 *
 */
@CanInvoke
@CanExtend
public class ErrorHandlerContextEnum {
	public final static ErrorHandlerContextEnum CONTEXT_CORE = new ErrorHandlerContextEnum("core");
	public final static ErrorHandlerContextEnum CONTEXT_EVENT = new ErrorHandlerContextEnum("event");
	public final static ErrorHandlerContextEnum CONTEXT_RULES = new ErrorHandlerContextEnum("rules");
	public final static ErrorHandlerContextEnum CONTEXT_SERIALIZATION = new ErrorHandlerContextEnum("serialization");
	public final static ErrorHandlerContextEnum CONTEXT_STORAGE = new ErrorHandlerContextEnum("storage");
	public final static ErrorHandlerContextEnum CONTEXT_TRANSFORMATIONS = new ErrorHandlerContextEnum("transformations");
	/**
	 * Static initializers run in textual order, so the constants already exist when the static
	 * block below puts them into this map.
	 */
	protected static final Map<String, ErrorHandlerContextEnum> VALUES = new HashMap<String, ErrorHandlerContextEnum>();
	
	static {
		VALUES.put(CONTEXT_CORE.getValue(), CONTEXT_CORE);
		VALUES.put(CONTEXT_EVENT.getValue(), CONTEXT_EVENT);
		VALUES.put(CONTEXT_RULES.getValue(), CONTEXT_RULES);
		VALUES.put(CONTEXT_SERIALIZATION.getValue(), CONTEXT_SERIALIZATION);
		VALUES.put(CONTEXT_STORAGE.getValue(), CONTEXT_STORAGE);
		VALUES.put(CONTEXT_TRANSFORMATIONS.getValue(), CONTEXT_TRANSFORMATIONS);
	}
	
	protected String mValue;
	
	protected ErrorHandlerContextEnum(String value) {
		mValue = value;
	}
	
	public String getValue() {
		return mValue;
	}
	
	@Override
	public String toString() {
		return getValue();
	}
	
	/**
	 * Returns null for any string not registered in the static block, such as the value of a
	 * subclass instance built through the protected constructor.
	 */
	public static ErrorHandlerContextEnum getByVal(String value) {
		return VALUES.get(value);
	}
}
