/*
 * Base activity for async task events. Its constructor sets both the primary entity class and the
 * primary entity id to "AsyncTask", so every subclass shares that identity unless it overwrites
 * it.
 */
package com.belvodex.ipb.base.async.tasks.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class AsyncTaskActivity extends Activity {

    private static final long serialVersionUID = -3788801157326155662L;

    public static final String DEFAULT_ENTITY_TYPE = "AsyncTask";
    public static final String DEFAULT_ENTITY_ID = "AsyncTask";

    public AsyncTaskActivity() {
        setPrimaryEntityClass(DEFAULT_ENTITY_TYPE);
        setPrimaryEntityId(DEFAULT_ENTITY_ID);
    }

}
