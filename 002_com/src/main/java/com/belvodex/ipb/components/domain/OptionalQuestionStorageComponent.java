/*
 * Component contract that stores and reads, for each component instance, a map from instance nodes
 * to the Boolean answers of optional questions.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.dto.InstanceNode;

import java.util.Map;

@CanExtend
@CanInvoke
public interface OptionalQuestionStorageComponent extends Component {

    void setOptionalQuestions(ComponentInfo component, Map<InstanceNode, Boolean> optionalQuestions);

    Map<InstanceNode, Boolean> getOptionalQuestions(ComponentInfo instance);

}
