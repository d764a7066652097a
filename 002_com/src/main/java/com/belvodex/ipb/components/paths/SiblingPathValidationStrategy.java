/*
 * Counts Up steps and flags each Down step with multiplicity above one once at least two Up steps
 * have been seen, adding one pfc00008 error per step.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;

/**
 * <p>
 * Validation strategy for sibling references only.
 * </p>
 * 
 * Rejects down steps with multiplicity over one after the second up step.
 */
@Internal
public class SiblingPathValidationStrategy implements ComponentPathValidationStrategy {

    @Override
    public ResultStatus validatePath(ComponentPath path) {
        ResultStatus result = new ResultStatus();
        int upCount = 0;

        for (ComponentPathEntry entry : path.getEntries()) {
            if (ComponentPathEntry.Direction.Up.equals(entry.getDirection())) {
                upCount++;
            }

            // Example: Up then a Down with multiplicity 3 passes, because upCount is 1. Up, Up,
            // then the same Down adds an error. The immediate strategy would flag both.
            if (upCount > 1 && ComponentPathEntry.Direction.Down.equals(entry.getDirection())) {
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
