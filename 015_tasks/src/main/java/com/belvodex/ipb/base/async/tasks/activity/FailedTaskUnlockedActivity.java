/*
 * JPA entity activity recording that a failed task was unlocked. The inherited constructor sets
 * the entity identity first, then this one sets the activity name and message id constants.
 */
package com.belvodex.ipb.base.async.tasks.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Deprecated
@Entity
@CanInvoke
@CanExtend
public class FailedTaskUnlockedActivity extends AsyncTaskActivity {

    private static final long serialVersionUID = 6965974408657814923L;
    public static final String ACTIVITY_NAME = "Failed Task Unlocked";
    public static final String ACTIVITY_MSG = "failedTaskUnlocked";

    public FailedTaskUnlockedActivity() {
        setName(ACTIVITY_NAME);
        setMessageId(ACTIVITY_MSG);
    }

}
