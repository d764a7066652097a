/*
 * Configurable lifecycle that answers, for a process state name, whether it starts or ends an
 * activity, whether it is a context synch point, and which status it maps to. The state sets and
 * the state-to-status map come in through setters. init must then run once so every state is
 * stored lowercased and every status uppercased. Each query lowercases its argument, so matching
 * ignores case only after init; before it, a configured "Done" never matches.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Lifecycle definition for flat activities.
 * <p>method init has to be called after all properties are set.</p>
 */
@CanExtend
public class DefaultActivityLifecycle implements ActivityLifecycle {
    private Set<String> contextSynchState;

    private Map<String, String> stateToStatus;

    private Set<String> endState;

    private Set<String> startState;

    /**
     * Do case insensitive mapping of provided states.
     */
    public void init() {
        // Each collection is replaced by a new normalized copy, so the caller's original
        // collection is left as it was and later changes to it are not seen. States that differ
        // only in case collapse into one entry, and a null element would throw here.
        if (contextSynchState != null) {
            Set<String> copy = new HashSet<String>(contextSynchState.size());
            for (String state : contextSynchState) {
                copy.add(state.toLowerCase());
            }
            contextSynchState = copy;
        }
        if (endState != null) {
            Set<String> copy = new HashSet<String>(endState.size());
            for (String state : endState) {
                copy.add(state.toLowerCase());
            }
            endState = copy;
        }
        if (startState != null) {
            Set<String> copy = new HashSet<String>(startState.size());
            for (String state : startState) {
                copy.add(state.toLowerCase());
            }
            startState = copy;
        }
        // Example: {"Done": "finished"} becomes {"done": "FINISHED"}. Two keys that differ only in
        // case keep whichever value the map's iteration puts last.
        if (stateToStatus != null) {
            Map<String, String> copy = new HashMap<String, String>(stateToStatus.size());
            for (Map.Entry<String, String> entry : stateToStatus.entrySet()) {
                copy.put(entry.getKey().toLowerCase(), entry.getValue().toUpperCase());
            }
            stateToStatus = copy;
        }
    }

    @Override
    public String getStatus(String processState) {
        // Returns null when no map is set, when the state is null, or when the state has no entry.
        // getStatus("DONE") finds "done" after init.
        return (stateToStatus != null && processState != null) ? stateToStatus.get(processState.toLowerCase()) : null;
    }

    @Override
    public Boolean isContextSynchPoint(String currentState) {
        // Returns false, not null, when no sets are configured or the state is null.
        return (contextSynchState != null && currentState != null) ? contextSynchState.contains(currentState.toLowerCase())
                : false;
    }

    @Override
    public Boolean isEndState(String currentState) {
        return (endState != null && currentState != null) ? endState.contains(currentState.toLowerCase()) : false;
    }

    @Override
    public Boolean isStartState(String currentState) {
        // Unlike the other checks, an unset startState gives null rather than false, so callers
        // can tell "not configured" from "not a start state".
        if (startState == null) {
            return null;
        }
        return currentState == null ? false : startState.contains(currentState.toLowerCase());
    }

    /**
     * Set values to compare with Flow status to fill in the $context before this activity is finished.
     *
     * @param contextSynchState
     */
    public void setContextSynchStates(Set<String> contextSynchState) {
        this.contextSynchState = contextSynchState;
    }

    public Set<String> getContextSynchStates() {
        return this.contextSynchState;
    }

    public Set<String> getEndStates() {
        return endState;
    }

    public void setEndStates(Set<String> endStates) {
        this.endState = endStates;
    }

    public Map<String, String> getStateToStatus() {
        return stateToStatus;
    }

    public void setStateToStatus(Map<String, String> stateToStatus) {
        this.stateToStatus = stateToStatus;
    }

    public Set<String> getStartStates() {
        return startState;
    }

    public void setStartStates(Set<String> startStates) {
        this.startState = startStates;
    }
}
