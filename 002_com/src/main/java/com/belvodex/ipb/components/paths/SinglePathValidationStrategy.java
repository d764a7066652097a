/*
 * Flags every Down step with multiplicity above one, wherever it sits in the path, adding one
 * pfc00008 error per step; Up steps are never checked. ComponentPaths.validate uses it when no
 * strategy is given.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;

/**
 * <p>
 * Validation strategy for single reference only.
 * </p>
 * 
 * Does not allow more then one descendant multiplicity
 */
@Internal
public class SinglePathValidationStrategy implements ComponentPathValidationStrategy {

    @Override
    public ResultStatus validatePath(ComponentPath path) {
        ResultStatus result = new ResultStatus();

        for (ComponentPathEntry entry : path.getEntries()) {
            if (ComponentPathEntry.Direction.Down.equals(entry.getDirection())) {
                // Example: a Down step with multiplicity 1 passes, while one with multiplicity 2
                // adds an error.
                if (entry.getMultiplicity() > 1) {
                    result.addMessage(ResultStatus.createMessage("pfc00008",
                            "Component " + entry.getFrom() + " contains multiple child components " + entry.getTo() + " - cannot resolve reference.",
                            Message.Severity.ERROR));
                }
            }
        }

        return result;
    }

}
