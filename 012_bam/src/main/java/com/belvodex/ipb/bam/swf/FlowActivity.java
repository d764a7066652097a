package com.belvodex.ipb.bam.swf;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * An activity tracked through a Spring Web Flow; SWFEventAdapter stamps the id of the flow it ran in.
 */
@Entity
@CanInvoke
@CanExtend
public class FlowActivity extends Activity {

    private static final long serialVersionUID = 1L;

    private String flowId;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
