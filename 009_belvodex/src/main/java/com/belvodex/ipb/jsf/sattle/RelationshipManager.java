/*
 * Backs a two-list picker that moves SelectItems between an existing list and an available list.
 * Subclasses supply the id, the label and the search, and define how doSave and cancel store or
 * reset the state. doSearch fills the available list from searchObjects, minus ids already
 * present; doAdd and doRemove move the items whose values are in the matching selection, then sort
 * the target by label. The constructor calls the overridable init, so overrides run before
 * subclass fields are assigned.
 */
package com.belvodex.ipb.jsf.sattle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

@CanInvoke
@CanExtend
public abstract class RelationshipManager<T> implements Serializable {

    private static final long serialVersionUID = 6457175852322120538L;

    private String searchTemplate;

    /**
     * Values of the chosen items in each list, matched against item values by doAdd, doRemove and
     * doSaveSingle.
     */
    private List<String> existSelected;
    private List<String> availableSelected;

    private List<SelectItem> existObjects;
    private List<SelectItem> availableObjects;

    /**
     * Makes a SelectItem whose value is getId and whose label is getValue.
     */
    private Transformer selectItemTransformer;

    private SelectItemLabelSort ls;

    /**
     * Set for the view; partial means getAllResultsCount reported more results than searchObjects
     * returned.
     */
    private boolean emptySearchResult;
    private boolean partialSearchResult;

    public List<SelectItem> getAvailableObjects() {
        return availableObjects;
    }

    public void setAvailableObjects(List<SelectItem> availableObjects) {
        this.availableObjects = availableObjects;
    }

    public List<String> getAvailableSelected() {
        return availableSelected;
    }

    public void setAvailableSelected(List<String> availableSelected) {
        this.availableSelected = availableSelected;
    }

    public List<SelectItem> getExistObjects() {
        return existObjects;
    }

    public void setExistObjects(List<SelectItem> existObjects) {
        this.existObjects = existObjects;
    }

    public List<String> getExistSelected() {
        return existSelected;
    }

    public void setExistSelected(List<String> existSelected) {
        this.existSelected = existSelected;
    }

    public String getSearchTemplate() {
        return searchTemplate;
    }

    public void setSearchTemplate(String searchTemplate) {
        this.searchTemplate = searchTemplate;
    }

    /**
     * Single-select view of availableSelected: its first entry, or null.
     */
    public String getAvailableSingleSelected() {
        if (this.availableSelected != null && !this.availableSelected.isEmpty()) {
            return this.availableSelected.get(0);
        } else {
            return null;
        }
    }

    /**
     * Replaces the whole selection; a null argument leaves it empty.
     */
    public void setAvailableSingleSelected(String selected) {
        if (this.availableSelected == null) {
            this.availableSelected = new ArrayList<String>();
        } else {
            this.availableSelected.clear();
        }
        if (selected != null) {
            this.availableSelected.add(selected);
        }
    }

    protected abstract String getValue(T value);

    protected abstract String getId(T value);

    protected abstract List<T> searchObjects();

    public RelationshipManager(List list) {
        init(list);
    }

    /**
     * Resets every list and the search state; the existing items are filled by subclasses after
     * calling super.
     */
    protected void init(List list) {
        searchTemplate = null;
        emptySearchResult = false;
        setPartialSearchResult(false);
        existSelected = new ArrayList<String>();
        availableSelected = new ArrayList<String>();
        existObjects = new ArrayList<SelectItem>();
        availableObjects = new ArrayList<SelectItem>();
        selectItemTransformer = new SelectItemTransformer();
    }

    protected List<SelectItem> getSelectItemList(List<T> objects) {
        // Returns a new list in input order, one item per object.
        return (List<SelectItem>) CollectionUtils.collect(objects, selectItemTransformer);
    }

    public void doSearch(ActionEvent event) {
        // Copied because applyConstraints filters in place; the count is taken before filtering,
        // so the partial check compares unfiltered results.
        List<T> objectsByTemplate = new ArrayList(searchObjects());
        int retrievedObjectCount = objectsByTemplate.size();
        applyConstraints(objectsByTemplate);
        availableObjects = getSelectItemList(objectsByTemplate);
        emptySearchResult = availableObjects.isEmpty();
        checkRetrievedResultsCount(retrievedObjectCount);
    }

    private void checkRetrievedResultsCount(int retrievedObjectCount) {
        // With the default count of 0 this is false; a subclass reporting 120 when 50 came back
        // sets partial.
        if (getAllResultsCount() > retrievedObjectCount) {
            setPartialSearchResult(true);
        } else {
            setPartialSearchResult(false);
        }
    }

    protected int getAllResultsCount() {
        return 0;
    }

    protected void applyConstraints(List<T> objects) {
        Set<String> ids = new HashSet();
        for (SelectItem si : existObjects) {
            // Values are Strings because SelectItemTransformer stores getId there.
            ids.add((String) si.getValue());
        }
        // Drops, in place, objects whose id is already among the existing items.
        CollectionUtils.filter(objects, new DublicatValuesPredicate(ids));
    }

    public void doAdd(ActionEvent event) {
        // Moves the matching instances, then re-sorts the whole existing list by label.
        List<SelectItem> objectsToAdd = getItemsByValues(availableSelected, availableObjects);
        availableObjects.removeAll(objectsToAdd);
        existObjects.addAll(objectsToAdd);
        ls = new SelectItemLabelSort();
        Collections.sort(existObjects, ls);
    }

    public void doSaveSingle(ActionEvent event) {
        if (availableSelected.size() > 0) {
            // Only the first matching available item is used, replacing the first existing one; a
            // selection with no match in availableObjects makes get(0) throw.
            SelectItem objectToSet = getItemsByValues(availableSelected, availableObjects).get(0);
            if (0 == existObjects.size()) {
                existObjects.add(objectToSet);
            } else {
                existObjects.set(0, objectToSet);
            }
        }
        // doSave runs even when nothing was selected.
        doSave(event);
    }

    public void doRemove(ActionEvent event) {
        List<SelectItem> objectsToAdd = getItemsByValues(existSelected, existObjects);
        existObjects.removeAll(objectsToAdd);
        availableObjects.addAll(objectsToAdd);
        ls = new SelectItemLabelSort();
        Collections.sort(availableObjects, ls);
        // Removed items go back to the available list, so the empty-result flag is cleared.
        emptySearchResult = false;
    }

    public abstract void doSave(ActionEvent event);

    public abstract void cancel(ActionEvent event);

    /**
     * Result follows the order of objects, not of values, and matches by equals through contains.
     */
    protected List<SelectItem> getItemsByValues(List values, List<SelectItem> objects) {
        List<SelectItem> items = new ArrayList<SelectItem>(values.size());
        for (SelectItem item : objects) {
            if (values.contains(item.getValue())) {
                items.add(item);
            }
        }
        return items;
    }

    @Internal
    private class DublicatValuesPredicate implements Predicate, Serializable {

        private static final long serialVersionUID = 743210917595142717L;

        private Set<String> ids;

        public DublicatValuesPredicate(Set<String> ids) {
            this.ids = ids;
        }

        public boolean evaluate(Object object) {
            // Keeps only objects whose id is not in the set; CollectionUtils.filter removes the
            // rest.
            if (ids.contains(getId((T) object))) {
                return false;
            }
            return true;
        }
    }

    @Internal
    private class SelectItemTransformer implements Transformer, Serializable {

        private static final long serialVersionUID = 4533312481843718289L;

        public Object transform(Object input) {
            return new SelectItem(getId((T) input), getValue((T) input));
        }
    }

    public boolean isEmptySearchResult() {
        return emptySearchResult;
    }

    public void setEmptySearchResult(boolean emptySearchResult) {
        this.emptySearchResult = emptySearchResult;
    }

    public boolean isPartialSearchResult() {
        return partialSearchResult;
    }

    public void setPartialSearchResult(boolean partialSearchResult) {
        this.partialSearchResult = partialSearchResult;
    }

}
