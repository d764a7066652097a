/*
 * Replacement (stand-in) for the rules engine's variations result (org.vallaro, not served by any registry): the
 * result, or the failure, of each variation of a rule call by variation ID. Written for the calls of 031.
 */
package org.vallaro.rules.variation;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class VariationsResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, T> results = new LinkedHashMap<String, T>();

    private final Map<String, String> failures = new LinkedHashMap<String, String>();

    public void registerResult(String variationID, T result) {
        results.put(variationID, result);
    }

    public void registerFailure(String variationID, String errorMessage) {
        failures.put(variationID, errorMessage);
    }

    public Collection<String> getCalculatedVariationIDs() {
        return results.keySet();
    }

    public Collection<String> getFailedVariationIDs() {
        return failures.keySet();
    }

    public T getResultForVariation(String variationID) {
        return results.get(variationID);
    }

    public String getFailureErrorForVariation(String variationID) {
        return failures.get(variationID);
    }
}
