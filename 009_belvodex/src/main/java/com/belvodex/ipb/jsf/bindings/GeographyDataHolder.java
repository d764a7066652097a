package com.belvodex.ipb.jsf.bindings;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.jsf.services.GeographyService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;
import javax.faces.model.SelectItemGroup;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.webflow.action.FormAction;

/**
 * {@link GeographyDataHolder} holds selected country and state data
 * and prepares select items for countries and states.
 */

@CanInvoke
public class GeographyDataHolder extends FormAction {
    /** Main service for interaction with code values for States and Countries. */
    private GeographyService geographyService;
    /** For cancel store selected values. */
    private boolean cancelSelectedValues = false;
    /** Previous selected countries. */
    private List<String> originalSelectedCountries = new ArrayList<>();
    /** Previous selected  states. */
    private List<String> originalSelectedStates = new ArrayList<>();
    /** Selected countries. */
    private List<String> selectedCountries = new ArrayList<>();
    /** Selected states. */
    private List<String> selectedStates = new ArrayList<>();
    /** Collect all item for countries component. */
    private List<SelectItem> countries = new ArrayList<>();
    /** Collect all item for state component. */
    private List<SelectItem> states = new ArrayList<>();
    /** Code values of the selected states, per country. */
    private Map<String, Map<String, String>> selectedStatesCodeValues = new HashMap<>();
    /** Loaded State data for selected Country. */
    private Map<String, SelectItemGroup> loadedCountryStates = new HashMap<>();

    /**
     * Cancel changes.
     */
    public void cancelChanges() {
        // The lists are aliased, not copied. Until the next getSelectedValues, the getters return
        // the originals.
        cancelSelectedValues = true;
        selectedCountries = originalSelectedCountries;
        selectedStates = originalSelectedStates;
    }

    /**
     * Gets the selected values.
     *
     * @return the selected values
     */
    public Map<String, List<String>> getSelectedValues() {
        // With nothing selected, the cancel flag is dropped and the current lists become the
        // originals.
        if (getSelectedStates().isEmpty() && getSelectedCountries().isEmpty()) {
            cancelSelectedValues = false;
            originalSelectedCountries = selectedCountries;
            originalSelectedStates = selectedStates;
            return new HashMap<>();
        }
        Map<String, List<String>> selectedValues = new HashMap<>();
        for (String code : getSelectedStates()) {
            // State entries have the form "country#state". Limit 2 keeps any later '#' in the
            // state part, e.g. "US#CA" adds CA under US. An entry without '#' throws
            // ArrayIndexOutOfBoundsException at codes[1].
            String[] codes = code.split("#", 2);
            List<String> stateCodes = selectedValues.containsKey(codes[0]) ? selectedValues.get(codes[0]) : new ArrayList<String>();
            stateCodes.add(codes[1]);
            selectedValues.put(codes[0], stateCodes);
        }

        // Countries without a selected state still appear, with an empty list.
        for (String countryCode : getSelectedCountries()) {
            if (!selectedValues.containsKey(countryCode)) {
                selectedValues.put(countryCode, new ArrayList<String>());
            }
        }
        // A pending cancel is consumed once and the originals are kept. Otherwise the current
        // selection becomes the new original, by shared reference.
        if (cancelSelectedValues) {
            cancelSelectedValues = false;
        } else {
            originalSelectedCountries = selectedCountries;
            originalSelectedStates = selectedStates;
        }
        return selectedValues;
    }

    /**
     * Sets the selected values.
     *
     * @param selectedValues the selected values
     */
    public void setSelectedValues(Map<String, List<String>> selectedValues) {
        // Cleared in place. When the originals share these list references, they are emptied too.
        selectedCountries.clear();
        selectedStates.clear();
        for (Map.Entry<String, List<String>> entry : selectedValues.entrySet()) {
            String countryCode = entry.getKey();
            selectedCountries.add(countryCode);
            for (String stateCode : entry.getValue()) {
                selectedStates.add(countryCode + "#" + stateCode);
            }
        }

        cancelSelectedValues = false;
        // The originals now share the same lists as the selection, not copies.
        originalSelectedCountries = selectedCountries;
        originalSelectedStates = selectedStates;

    }

    /**
     * Gets the countries.
     *
     * @return the countries
     */
    public List<SelectItem> getCountries() {
        // Filled once lazily. An empty service result means the service is queried again on the
        // next call.
        if (CollectionUtils.isEmpty(countries)) {
            List<CodeValue> countryList = geographyService.getAvailableCountries();
            for (CodeValue country : countryList) {
                countries.add(new SelectItem(country.getCode(), country.getValue()));
            }
        }

        return countries;
    }

    /**
     * Sets the countries.
     *
     * @param countries the new countries
     */
    public void setCountries(List<SelectItem> countries) {
        this.countries = countries;
    }

    /**
     * Gets the states.
     *
     * @return the states
     */
    public List<SelectItem> getStates() {
        // Rebuilt on every call, in selected-country order. It reads the field directly, so a
        // pending cancel is ignored. Groups are cached per country. Countries with no states stay
        // cached but are left out of the list.
        states.clear();
        for (String countryCode : selectedCountries) {
            SelectItemGroup stateList = loadedCountryStates.get(countryCode);
            if (stateList == null) {
                Map<String, Object> data = geographyService.getAvailableStates(countryCode);
                stateList = createSelectItemGroup(countryCode, data.values());
                loadedCountryStates.put(countryCode, stateList);
            }
            if (stateList.getSelectItems().length > 0) {
                states.add(stateList);
            }
        }

        return states;
    }

    /**
     * Gets the selected states code values.
     *
     * @return the selected states code values
     */
    public Map<String, Map<String, String>> getSelectedStatesCodeValues() {
        // Not cached: the service is called for each selected country on every call.
        selectedStatesCodeValues.clear();
        // put loaded Code Values for all selected Countries
        for (String countryCode : selectedCountries) {
            Map<String, String> statesCodeValues = new HashMap<>();
            Map<String, Object> codeValues = geographyService.getAvailableStates(countryCode);
            for (Map.Entry<String, Object> codeValue : codeValues.entrySet()) {
                // Matches on the state value, not its key, in the same "country#value" form that
                // createSelectItemGroup builds.
                String selectedValue = new StringBuilder(countryCode).append("#").append(codeValue.getValue()).toString();
                if (getSelectedStates().contains(selectedValue)) {
                    statesCodeValues.put(codeValue.getKey(), codeValue.getValue().toString());
                }
            }
            selectedStatesCodeValues.put(countryCode, statesCodeValues);
        }

        return selectedStatesCodeValues;
    }

    /**
     * Sets the states.
     *
     * @param states the new states
     */
    public void setStates(List<SelectItem> states) {
        this.states = states;
    }

    /**
     * Creates the select item group.
     *
     * @param label the label
     * @param items the items
     * @return the select item group
     */
    private SelectItemGroup createSelectItemGroup(String label, Collection<Object> items) {
        SelectItem[] options = new SelectItem[items.size()];
        int i = 0;
        for (Object item : items) {
            // Option value is "label#item" and its display text is the item, e.g. "US#CA" shown as
            // "CA".
            options[i++] = new SelectItem(label + "#" + item, String.valueOf(item));
        }
        // The group is enabled and has no description.
        return new SelectItemGroup(label, null, false, options);
    }

    /**
     * Gets the geography service.
     *
     * @return the geographyService
     */
    public GeographyService getGeographyService() {
        return geographyService;
    }

    /**
     * Sets the geography service.
     *
     * @param geographyService the geographyService to set
     */
    public void setGeographyService(GeographyService geographyService) {
        this.geographyService = geographyService;
    }

    /**
     * Gets the selected countries.
     *
     * @return the selected countries
     */
    public List<String> getSelectedCountries() {
        // While a cancel is pending, the pre-edit selection is returned.
        if (cancelSelectedValues) {
            return originalSelectedCountries;
        }
        return selectedCountries;
    }

    /**
     * Sets the selected countries.
     *
     * @param selectedCountries the new selected countries
     */
    public void setSelectedCountries(List<String> selectedCountries) {
        this.selectedCountries = selectedCountries;
    }

    /**
     * Gets the selected states.
     *
     * @return the selected states
     */
    public List<String> getSelectedStates() {
        // While a cancel is pending, the pre-edit selection is returned.
        if (cancelSelectedValues) {
            return originalSelectedStates;
        }
        return selectedStates;
    }

    /**
     * Sets the selected states.
     *
     * @param selectedStates the new selected states
     */
    public void setSelectedStates(List<String> selectedStates) {
        this.selectedStates = selectedStates;
    }

}
