/*
 * JPA entity activity recording that a failed task was removed. Its constructor runs after
 * AsyncTaskActivity's, then sets the activity name and message id from this class's constants.
 */
package com.belvodex.ipb.base.async.tasks.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Deprecated
@Entity
@CanExtend
@CanInvoke
public class FailedTaskRemovedActivity extends AsyncTaskActivity {

    private static final long serialVersionUID = -5930633333838831511L;
    public static final String ACTIVITY_NAME = "Failed Task Removed";
    public static final String ACTIVITY_MSG = "failedTaskRemoved";

    public FailedTaskRemovedActivity() {
        setName(ACTIVITY_NAME);
        setMessageId(ACTIVITY_MSG);
    }

}
