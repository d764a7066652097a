/*
 * Contract for checking a component path and reporting its problems in a ResultStatus.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;

@Internal
public interface ComponentPathValidationStrategy {

    ResultStatus validatePath(ComponentPath path);
}
