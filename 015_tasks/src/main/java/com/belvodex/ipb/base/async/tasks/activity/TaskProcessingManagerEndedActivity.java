/*
 * JPA entity activity recording that a task processing manager ended. It inherits the shared
 * entity class and id from AsyncTaskActivity, and its constructor adds this activity's name and
 * message id.
 */
package com.belvodex.ipb.base.async.tasks.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class TaskProcessingManagerEndedActivity extends AsyncTaskActivity {

    private static final long serialVersionUID = 4228808345292603259L;
    public static final String ACTIVITY_NAME = "Task Processing Manager Ended";
    public static final String ACTIVITY_MSG = "taskProcessingManagerEnded";
    
    public TaskProcessingManagerEndedActivity() {
        setName(ACTIVITY_NAME);
        setMessageId(ACTIVITY_MSG);
    }
}
