/*
 * JPA entity activity recording that a task processing manager started. It is the counterpart of
 * the ended activity: same inherited entity identity, with its own name and message id set in the
 * constructor.
 */
package com.belvodex.ipb.base.async.tasks.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class TaskProcessingManagerStartedActivity extends AsyncTaskActivity {

    private static final long serialVersionUID = 3509989232483628562L;
    public static final String ACTIVITY_NAME = "Task Processing Manager Started";
    public static final String ACTIVITY_MSG = "taskProcessingManagerStarted";

    public TaskProcessingManagerStartedActivity() {
        setName(ACTIVITY_NAME);
        setMessageId(ACTIVITY_MSG);
    }

}
