/*
 * Flags each Down step with multiplicity above one that appears after an Up step has been seen,
 * adding one pfc00008 error per step.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;

/**
 * <p>
 * Validation strategy for immediate references only.
 * </p>
 * 
 * Rejects down steps with multiplicity over one once the path has gone up.
 * 
 */
@Internal
public class ImmediatePathValidationStrategy implements ComponentPathValidationStrategy {

    @Override
    public ResultStatus validatePath(ComponentPath path) {
        ResultStatus result = new ResultStatus();
        // Down steps before the first Up are never flagged, whatever their multiplicity.
        boolean upFound = false;

        for (ComponentPathEntry entry : path.getEntries()) {
            if (ComponentPathEntry.Direction.Up.equals(entry.getDirection())) {
                upFound = true;
            }

            // Example: Up followed by a Down with multiplicity 2 gives one error; the same Down
            // placed first gives none.
            if (upFound && ComponentPathEntry.Direction.Down.equals(entry.getDirection()) && entry.getMultiplicity() > 1) {
                result.addMessage(ResultStatus.createMessage("pfc00008",
                        "Component " + entry.getFrom() + " contains multiple child components " + entry.getTo() + " - cannot resolve reference.",
                        Message.Severity.ERROR));
            }
        }
        return result;
    }

}
