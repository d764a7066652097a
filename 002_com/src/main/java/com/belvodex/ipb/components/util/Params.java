package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

@Internal
public final class Params {

    /**
     * Returns method name including parameter names of a method.
     *
     * @param method method to return name for
     * @return method name with argument names
     */
    public static String toString(Method method) {
        return toString(method, method.getName());
    }

    /**
     * Returns method name including parameter names of a method,
     * useful when we need to override method name returned via reflection.
     *
     * @param method method to return name for
     * @param methodName new method name
     * @return method name with argument names
     */
    public static String toString(Method method, String methodName) {
        // Example: foo(String, @Param("id") long, int[]) gives "foo(String, id, int...)".
        StringBuilder sb = new StringBuilder(methodName);
        sb.append('(');
        appendMethodParameters(method, sb);
        sb.append(')');
        return sb.toString();
    }

    private static void appendMethodParameters(Method method, StringBuilder sb) {
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        // The counter is advanced inside the body so ", " goes only between entries. A method with
        // no parameters yields "()".
        for (int i = 0, n = types.length; i < n; ) {
            sb.append(parameterName(types[i], annotations[i]));
            if (++i < types.length) {
                sb.append(", ");
            } else {
                break;
            }
        }
    }

    private static String parameterName(Class<?> type, Annotation[] annotations) {
        // For arrays, the component type's simple name is used, because "..." is added below.
        // getComponentType() is null for non-arrays, so the type itself is used then.
        String name = Objects.firstNonNull(type.getComponentType(), type).getSimpleName();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Param) {
                name = ((Param) annotation).value();
                break;
            }
        }
        // Every array parameter gets "...", varargs or not, and so does a name taken from @Param.
        return type.isArray() ? name + "..." : name;
    }

}
