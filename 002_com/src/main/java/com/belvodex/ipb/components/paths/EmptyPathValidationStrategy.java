/*
 * Accepts any path: it returns a new ResultStatus and adds no message, whatever the path holds.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;

@Internal
public class EmptyPathValidationStrategy implements ComponentPathValidationStrategy {

    @Override
    public ResultStatus validatePath(ComponentPath path) {
        return new ResultStatus();
    }

}
