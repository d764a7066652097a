/*
 * Serializable wrapper around an insertion-ordered map of named results. It can be created only
 * through its nested builder, which collects entries and hands its map to the built object.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

@CanInvoke
public class PackageTableData implements Serializable {
    private static final long serialVersionUID = 2177997483561983141L;
    /**
     * LinkedHashMap keeps results in the order they were added, so iteration follows insertion.
     */
    private Map<String, Object> results = new LinkedHashMap<>();

    private PackageTableData() {
    }

    public Map<String, Object> getResults() {
        // Returns the live map, so callers can change the results in place.
        return results;
    }

    @CanInvoke
    public static final class PackageTableDataBuilder {
        private Map<String, Object> results = new LinkedHashMap<>();

        private PackageTableDataBuilder() {
        }

        public static PackageTableDataBuilder aPackageTableData() {
            return new PackageTableDataBuilder();
        }

        public PackageTableDataBuilder withResults(Map<String, Object> results) {
            // Merges into the builder's map, so repeated calls accumulate entries and a later
            // value replaces an earlier one for the same key.
            this.results.putAll(results);
            return this;
        }

        public PackageTableData build() {
            PackageTableData packageTableData = new PackageTableData();
            // Hands over the builder's own map rather than a copy, so two builds from one builder
            // share a single map.
            packageTableData.results = results;
            return packageTableData;
        }
    }
}
