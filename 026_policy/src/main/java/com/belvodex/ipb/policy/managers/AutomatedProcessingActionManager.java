/*
 * Backs a picker of automated processing actions on top of RelationshipManager. setSelection loads
 * saved AutomatedProcessingStageAction entries as the existing items. searchObjects and
 * getAvailableActions offer provider action names that are not yet chosen and that match the
 * search text. doSave turns the chosen items into new stage actions and recomputes the
 * comma-joined label, while cancel reloads the last saved selection. A SelectItem's value holds
 * the action name and its label holds the display text. doSave and cancel both reset the search
 * template, the empty-result flag and the available lists.
 */
package com.belvodex.ipb.policy.managers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.sattle.RelationshipManager;
import com.belvodex.ipb.policy.domain.AutomatedProcessingStageAction;
import com.belvodex.ipb.policy.services.AutomatedProcessingActionsProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.lang3.StringUtils;

@Internal
public class AutomatedProcessingActionManager extends RelationshipManager<SelectItem> {

    private static final long serialVersionUID = 1L;

    private AutomatedProcessingActionsProvider automatedProcessingActionsProvider;
    /**
     * Last saved selection: setSelection replaces it, doSave rebuilds it, and cancel reloads the
     * editor from it.
     */
    private List<AutomatedProcessingStageAction> selection = new ArrayList<AutomatedProcessingStageAction>();
    /**
     * Comma-joined labels of the saved selection, kept in step by setSelection and doSave; empty
     * when nothing is chosen.
     */
    private String label = StringUtils.EMPTY;

    public AutomatedProcessingActionManager() {
        super(new LinkedList<SelectItem>());
    }

    @Override
    protected String getValue(SelectItem selectItem) {
        return selectItem.getLabel();
    }

    @Override
    protected String getId(SelectItem selectItem) {
        // The cast holds for items built in this class, whose values are action name Strings.
        return (String) selectItem.getValue();
    }

    protected List<SelectItem> searchObjects() {

        List<SelectItem> searchResult = new ArrayList<SelectItem>();

        for (SelectItem action : getAvailableActions()) {
            // Case-insensitive substring test, so a template "ren" keeps an item labelled "Renew";
            // a null template matches nothing.
            if (StringUtils.containsIgnoreCase(action.getLabel(), getSearchTemplate())) {
                searchResult.add(action);
            }
        }

        return searchResult;
    }

    public void doSave(ActionEvent actionEvent) {
        // The list is cleared and refilled in place, so a caller that passed this list to
        // setSelection sees the new entries.
        this.selection.clear();

        for (SelectItem selectItem : getExistObjects()) {
            AutomatedProcessingStageAction action = new AutomatedProcessingStageAction();
            action.setName(selectItem.getValue().toString());
            action.setLabel(selectItem.getLabel().toString());
            this.selection.add(action);
        }
        this.label = makeLabel(getExistObjects());

        // Clearing the search state and both available lists means the next search starts from an
        // empty result.
        setSearchTemplate(StringUtils.EMPTY);
        setEmptySearchResult(false);
        getAvailableObjects().clear();
        getAvailableSelected().clear();
    }

    public void cancel(ActionEvent actionEvent) {
        // Rebuilds the existing items from the last saved selection, dropping any picks made since
        // the last doSave.
        setSelection(selection);
        setSearchTemplate(StringUtils.EMPTY);
        setEmptySearchResult(false);
        getAvailableObjects().clear();
        getAvailableSelected().clear();
    }

    public void setSelection(List<AutomatedProcessingStageAction> selection) {
        this.selection = selection;

        List<SelectItem> selectItems = new ArrayList<SelectItem>();

        for (AutomatedProcessingStageAction action : selection) {
            String actionValue = action.getName();
            String actionLabel = action.getLabel();

            selectItems.add(new SelectItem(actionValue, actionLabel));
        }
        this.label = makeLabel(selectItems);
        setExistObjects(selectItems);
        // Emptied so that candidates are recomputed only by a later search.
        setAvailableObjects(new LinkedList<SelectItem>());
    }

    private String makeLabel(List<SelectItem> selectItems) {

        if (selectItems.isEmpty()) {
            return StringUtils.EMPTY;
        }
        List<String> resultList = new ArrayList<String>(selectItems.size());

        for (SelectItem selectItem : selectItems) {
            resultList.add(selectItem.getLabel());
        }
        // Labels "A" and "B" give "A, B".
        return StringUtils.join(resultList, ", ");
    }

    public List<SelectItem> getAvailableActions() {
        // The provider must be injected first; if it is null, this call throws
        // NullPointerException.
        String[] availableActions = getAutomatedProcessingActionsProvider().getAvailableActions();
        final List<SelectItem> existingObjects = getExistObjects();
        List<SelectItem> result = new LinkedList<SelectItem>();

        for (final String action : availableActions) {
            // Skips every provider name that equals the value of an already chosen item. For
            // provider names x, y, z with y chosen, the result holds x then z, in provider order.
            if (!CollectionUtils.exists(existingObjects, new Predicate() {

                @Override
                public boolean evaluate(Object object) {
                    return StringUtils.equals((String) SelectItem.class.cast(object).getValue(), action);
                }
            })) {
                // The name serves as both value and label, so getId and getValue return the raw
                // action name for these items.
                result.add(new SelectItem(action, action));
            }
        }
        return result;
    }

    public String getLabel() {
        return label;
    }

    public AutomatedProcessingActionsProvider getAutomatedProcessingActionsProvider() {
        return automatedProcessingActionsProvider;
    }

    public void setAutomatedProcessingActionsProvider(AutomatedProcessingActionsProvider automatedProcessingActionsProvider) {
        this.automatedProcessingActionsProvider = automatedProcessingActionsProvider;
    }
}
