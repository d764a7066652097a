package com.belvodex.ipb.rating.common.interceptor;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.openl.rules.context.DefaultRulesRuntimeContext;
import org.openl.rules.context.IRulesRuntimeContext;
import org.openl.rules.ruleservice.core.interceptors.ServiceMethodBeforeAdvice;
import org.openl.util.ClassUtils;
import org.openl.vm.IRuntimeEnv;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default initialization of entries from source object into IRulesRuntimeContext
 * by getting values using Java Bean accessors.
 * <p>
 * Subclasses may override initialization by simply call subclass object as the
 * first advice object in configuration, or creating
 * annotation based interceptor and precisely customize initialization to needs.
 * For annotation based interceptor, though, one need prepare it's own source
 * object as it's specific, outside from Rating Engine:
 * 
 * <pre>
 *  {@literal @}Target({ElementType.PARAMETER})
 *  {@literal @}Retention(RetentionPolicy.RUNTIME)
 *  {@literal @}Inherited
 *  {@literal @}Documented
 *  public {@literal @}interface ContextSourceField {
 *  }
 * </pre>
 * <p>
 * And in his interceptor implementation define method
 * getSourceObject(Object... args)
 * <p>
 * RuntimeContextInitializer should be the first advice in configuration, then
 * it would be easier extend it
 *
 */
@CanExtend
public class RuntimeContextInitializer implements ServiceMethodBeforeAdvice {

	private static final Logger LOG = LoggerFactory.getLogger(RuntimeContextInitializer.class);

	/**
	 * effectiveDate on the source fills currentDate in the context. The other names are the same
	 * on both sides. Each PropertyMap resolves its context getter and setter by reflection here,
	 * so an unknown name fails class initialization.
	 */
	private static final List<PropertyMap> DEFAULT_FIELD_MAP = Arrays.asList(new PropertyMap("effectiveDate", "currentDate"), new PropertyMap(
			"requestDate"), new PropertyMap("lob"), new PropertyMap("country"), new PropertyMap("currency"));

	private final List<PropertyMap> propertiesToCopy;

	public RuntimeContextInitializer() {
		this(DEFAULT_FIELD_MAP);
	}

	protected RuntimeContextInitializer(List<PropertyMap> propertiesToCopy) {
		this.propertiesToCopy = propertiesToCopy;
	}

	/**
	 * Final, so subclasses change behaviour only through getSourceObject and
	 * createRulesRuntimeContext. Every call replaces the whole runtime context.
	 */
	@Override
	public final void before(Method interfaceMethod, Object proxy, Object... args) throws Throwable {
		if (null == args || args.length == 0) {
			throw new IllegalArgumentException("Service method should have at least one argument");
		}
		// The proxy must expose a public no-argument getRuntimeEnv.
		IRuntimeEnv runtimeEnv = (IRuntimeEnv) proxy.getClass().getMethod("getRuntimeEnv").invoke(proxy);
		Object source = getSourceObject(args);
		runtimeEnv.setContext(createRulesRuntimeContext(source));
	}

	/**
	 * @param args
	 *            parameters of interceptor
	 * @return source object for fetching values from some interface; mostly
	 *         args[0] but it may be overridden as needed
	 */
	protected Object getSourceObject(Object... args) {
		return args[0];
	}

	/**
	 * Override this method for special aims
	 */
	protected IRulesRuntimeContext createRulesRuntimeContext(Object source) {
		DefaultRulesRuntimeContext context = new DefaultRulesRuntimeContext();
		// Properties are copied in list order. A missing getter or a null value leaves that
		// context property at its default.
		for (PropertyMap propertyMap : propertiesToCopy) {
			Object value = getPropertyValue(source, propertyMap.getSourcePropertyName());
			propertyMap.setProperty(context, value);
		}

		return context;
	}

	private Object getPropertyValue(Object source, String propertyName) {
		// Lookup or invocation failures are logged and give null, so one bad property never stops
		// the rest.
		try {
			Method method = source.getClass().getMethod("get" + capitalize(propertyName));

			return method.invoke(source);
		} catch (NoSuchMethodException e) {
			LOG.warn("Couldn't find getter in {} class for property {}", source.getClass().getName(), propertyName);
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Null or empty input is returned unchanged. "lob" becomes "Lob", which gives getLob and
	 * setLob.
	 */
	static String capitalize(String source) {
		if (source != null && source.length() > 0) {
			char first = source.charAt(0);
			if (Character.isTitleCase(first)) {
				return source;
			} else {
				StringBuilder result = new StringBuilder(source);
				result.setCharAt(0, Character.toTitleCase(first));
				return result.toString();
			}
		}

		return source;
	}

	/**
	 * Mapping from source property on IRulesRuntimeContext property
	 */
	@CanInvoke
	protected static final class PropertyMap {
		private final String sourcePropertyName;
		private final Class targetType;
		private final Method targetSetter;

		public PropertyMap(String fieldName) {
			this(fieldName, fieldName);
		}

		public PropertyMap(String sourcePropertyName, String targetPropertyName) {
			this.sourcePropertyName = sourcePropertyName;
			// Must run before getTargetSetter, which looks up the setter by this parameter type.
			this.targetType = getTargetPropertyType(targetPropertyName);
			this.targetSetter = getTargetSetter(targetPropertyName);
		}

		private Class getTargetPropertyType(String targetPropertyName) {
			try {
				Method method = IRulesRuntimeContext.class.getMethod("get" + capitalize(targetPropertyName));
				return method.getReturnType();
			} catch (NoSuchMethodException e) {
				throw new RuntimeException("Couldn't get type in IRulesRuntimeContext class for property " + targetPropertyName, e);
			}
		}

		private Method getTargetSetter(String targetPropertyName) {
			try {
				return IRulesRuntimeContext.class.getMethod("set" + capitalize(targetPropertyName), targetType);
			} catch (NoSuchMethodException e) {
				throw new RuntimeException("Couldn't find setter in IRulesRuntimeContext class for property " + targetPropertyName, e);
			}
		}

		public String getSourcePropertyName() {
			return sourcePropertyName;
		}

		public void setProperty(IRulesRuntimeContext context, Object value) {
			// Null values skip the setter and keep the context default. Setter failures are
			// logged, not thrown.
			if (value != null) {

				try {
					Object propValue = convert(value);
					targetSetter.invoke(context, propValue);
				} catch (Exception e) {
					LOG.error(e.getMessage(), e);
				}
			}
		}

		private Object convert(Object source) {
			if (source == null) {
				return null;
			}
			if (ClassUtils.isAssignable(source.getClass(), targetType)) {
				return source;
			}
			if (String.class == targetType) {
				return source.toString();
			}
			// The String must match an enum constant name exactly.
			if (targetType.isEnum() && String.class == source.getClass()) {
				try {
					return Enum.valueOf(targetType, (String) source);
				} catch (Exception ignored) {
				}
			}

			LOG.warn("Couldn't convert value {} to {}", source,targetType);
			// The caller still passes this null to the setter, so the context property is set to
			// null.
			return null;
		}
	}
}
