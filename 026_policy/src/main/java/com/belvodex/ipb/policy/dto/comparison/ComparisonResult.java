/*
 * Wraps the root ChangeLine of a change tree and offers searches and pruning over it. Lookups by
 * item path, pending-resolution checks and both removal passes walk the root's sub-lines depth
 * first, and the root's own ChangeInfo is never examined. The two removal methods mutate the tree
 * in place through the live sub-line lists and return the ChangeInfo entries they took out. After
 * removeNonConflictingChanges, only lines leading to a CONFLICT remain; after
 * removeAutomaticallyAppliedChanges, no filter-matched line remains.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.aspects.changetracking.ChangeKind;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.dto.TranslatedPath;
import com.belvodex.ipb.policy.services.EntityPropertyChangeFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Internal
public class ComparisonResult {

    private ChangeLine changes;

    public ChangeLine getChanges() {
        return changes;
    }

    public void setChanges(ChangeLine changes) {
        this.changes = changes;
    }

    public ChangeInfo getChangeInfo(String changeInfoPath) {
        if (changes != null) {
            return getChangeInfo(changes.getSubLines(), changeInfoPath);
        }
        return null;
    }

    /**
     * Pre-order search: a line is checked before its sub-lines and earlier siblings before later
     * ones, so the first match in that order wins. changeInfoPath is dereferenced, so it must not
     * be null once a line with a ChangeInfo is reached.
     */
    private ChangeInfo getChangeInfo(List<ChangeLine> changeLines, String changeInfoPath) {
        for (ChangeLine changeLine : changeLines) {
            ChangeInfo changeInfo = changeLine.getChangeInfo();
            if (changeInfo != null && changeInfoPath.equals(changeInfo.getItemPath())) {
                return changeInfo;
            }
            ChangeInfo childChangeInfo = getChangeInfo(changeLine.getSubLines(), changeInfoPath);
            if (childChangeInfo != null) {
                return childChangeInfo;
            }
        }
        return null;
    }

    public List<ChangeInfo> removeNonConflictingChanges() {
        List<ChangeInfo> nonConflictingChanges = new ArrayList<>();
        if (changes != null) {
            filterNonConflictingChanges(changes, nonConflictingChanges);
        }
        return nonConflictingChanges;
    }

    /**
     * Example: a line A of kind CONFLICT whose child B has another kind keeps A and removes B,
     * collecting B. A line C without a ChangeInfo whose only child D is non-conflicting loses D in
     * the first pass. C itself is then dropped in the second pass, because nothing under it
     * conflicts.
     */
    public void filterNonConflictingChanges(ChangeLine parent, List<ChangeInfo> nonConflictingChanges) {
        List<ChangeLine> changesToRemove = new ArrayList<>();
        for (ChangeLine changeLine : parent.getSubLines()) {
            ChangeInfo changeInfo = changeLine.getChangeInfo();
            // Lines without a ChangeInfo are not removed here; they survive only if the second
            // pass finds a conflict under them.
            if (changeInfo != null && changeInfo.getChangeKind() != ChangeKind.CONFLICT) {
                changesToRemove.add(changeLine);
                nonConflictingChanges.add(changeInfo);
            }
            // Recursion also runs into lines that are about to be removed, so their
            // non-conflicting descendants are still collected before the subtree is detached.
            filterNonConflictingChanges(changeLine, nonConflictingChanges);
        }
        // Removal waits until iteration ends, since changing the list inside the for-each would
        // break its iterator. List.remove matches with ChangeLine equals, which ChangeLine does
        // not override, so the match is by identity.
        for (ChangeLine changeToRemove : changesToRemove) {
            parent.getSubLines().remove(changeToRemove);
        }
        changesToRemove.clear();
        // Runs after the first pass, so lines emptied of their non-conflicting children are judged
        // only on what remains under them.
        for (ChangeLine changeLine : parent.getSubLines()) {
            if (!hasConflictingChanges(changeLine)) {
                changesToRemove.add(changeLine);
            }
        }
        for (ChangeLine changeToRemove : changesToRemove) {
            parent.getSubLines().remove(changeToRemove);
        }
    }

    /**
     * Removes the changes that must be automatically applied beforehand. Returns a list containing the removed changes.
     */
    public List<ChangeInfo> removeAutomaticallyAppliedChanges(Set<EntityPropertyChangeFilter> filters, Map<String, TranslatedPath> translatedPathMap) {
        List<ChangeInfo> changesToAutomaticallyApply = null;
        if (filters != null && translatedPathMap != null && changes != null) {
            changesToAutomaticallyApply = removeAutomaticallyAppliedChildChanges(filters, translatedPathMap, changes);
        }
        // A null argument or a missing tree yields an empty mutable list rather than null.
        return changesToAutomaticallyApply != null ? changesToAutomaticallyApply : new ArrayList<>();
    }

    /**
     * Used internally by the above method, to recurse the entire change tree, removing any changes that match the filters.
     */
    private List<ChangeInfo> removeAutomaticallyAppliedChildChanges(Set<EntityPropertyChangeFilter> filters, Map<String, TranslatedPath> translatedPathMap, ChangeLine parentChangeLine) {
        List<ChangeInfo> changesToAutomaticallyApply = new ArrayList<>();
        for (Iterator<ChangeLine> iterator = parentChangeLine.getSubLines().iterator(); iterator.hasNext(); ) {
            ChangeLine changeLine = iterator.next();
            ChangeInfo changeInfo = changeLine.getChangeInfo();
            if (changeInfo != null) {
                // Only entries whose item path has a translated path can match; the filters test
                // the translated change path, not the item path itself.
                TranslatedPath translatedPath = translatedPathMap.get(changeInfo.getItemPath());
                if (translatedPath != null) {
                    String changePath = translatedPath.getChangePath();

                    boolean filterAppliesToChange = false;
                    for (EntityPropertyChangeFilter filter : filters) {
                        if (filter.filter(changePath)) {
                            filterAppliesToChange = true;
                            break;
                        }
                    }

                    if (filterAppliesToChange) {
                        // Iterator.remove is needed because the list is being walked. The removed
                        // line is still recursed into below, so its matching descendants are
                        // collected too, parent before children.
                        iterator.remove();
                        changesToAutomaticallyApply.add(changeInfo);
                    }
                }
            }
            // Recursive call.
            changesToAutomaticallyApply.addAll(removeAutomaticallyAppliedChildChanges(filters, translatedPathMap, changeLine));
        }
        return changesToAutomaticallyApply;
    }

    /**
     * True when any ChangeInfo below the root has resolution pending; false for an empty or
     * missing tree.
     */
    public boolean getHasPendingChanges() {
        if (changes != null) {
            return hasPendingChanges(changes.getSubLines());
        }
        return false;
    }

    /**
     * Checks the line itself before its subtree, unlike the list form, which starts at the
     * children.
     */
    private boolean hasConflictingChanges(ChangeLine changeLine) {
        ChangeInfo changeInfo = changeLine.getChangeInfo();
        if (changeInfo != null && changeInfo.getChangeKind() == ChangeKind.CONFLICT) {
            return true;
        }
        return hasConflictingChanges(changeLine.getSubLines());
    }

    private boolean hasConflictingChanges(List<ChangeLine> changeLines) {
        for (ChangeLine changeLine : changeLines) {
            ChangeInfo changeInfo = changeLine.getChangeInfo();
            if (changeInfo != null && changeInfo.getChangeKind() == ChangeKind.CONFLICT) {
                return true;
            }
            if (hasConflictingChanges(changeLine.getSubLines())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasPendingChanges(List<ChangeLine> changeLines) {
        for (ChangeLine changeLine : changeLines) {
            ChangeInfo changeInfo = changeLine.getChangeInfo();
            if (changeInfo != null && changeInfo.getResolution() == ResolutionType.pending) {
                return true;
            }
            if (hasPendingChanges(changeLine.getSubLines())) {
                return true;
            }
        }
        return false;
    }

}
