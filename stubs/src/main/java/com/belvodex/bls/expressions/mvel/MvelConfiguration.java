/*
 * Stand-in for the bls rules engine's MvelConfiguration (the engine is not served by any registry): the methods that
 * MVEL expressions may call by their import names. 003's HintBuilder reads them to offer expression hints.
 */
package com.belvodex.bls.expressions.mvel;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MvelConfiguration {

    private final Map<String, Method> methodImports;

    public MvelConfiguration(Map<String, Method> methodImports) {
        this.methodImports = Collections.unmodifiableMap(new LinkedHashMap<String, Method>(methodImports));
    }

    public Map<String, Method> getMethodImports() {
        return methodImports;
    }
}
