package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * A work queue and the number of tasks in it.
 */
@CanInvoke
@CanExtend
public class QueueInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String queueCd;

    private String queueName;

    private int taskCount;

    public String getQueueCd() {
        return queueCd;
    }

    public void setQueueCd(String queueCd) {
        this.queueCd = queueCd;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }
}
