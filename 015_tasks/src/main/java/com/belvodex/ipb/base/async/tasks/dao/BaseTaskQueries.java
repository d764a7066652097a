/*
 * Holds the JPQL strings that the task DAO combines at run time: count prefixes over tasks,
 * properties and queue rows, where clauses that each start with a space and " where" so they can
 * be appended to a prefix, bulk deletes, and single-task lookups.
 */
package com.belvodex.ipb.base.async.tasks.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class BaseTaskQueries {

	public static final String QUERY_TASK_COUNT =
			"select count(at.id) from AsyncTask at";

	public static final String QUERY_PROPERTIES_COUNT_ALL =
			"select count(atp.id) from AsyncTaskProperty atp";

	public static final String QUERY_PROPERTIES_COUNT =
			QUERY_PROPERTIES_COUNT_ALL +
			" where atp.ASYNCTASK_ID=:taskId";

	public static final String QUERY_COUNT_QUEUE_ITEMS =
			"select count(atq.id) from AsyncTaskQueue atq";

	public static final String FILTER_COMPLETED_ITEMS = " where atq.completedInd=true";

	/**
	 * A null completedInd marks a queue row as not completed.
	 */
	public static final String FILTER_NOT_COMPLETED_ITEMS = " where atq.completedInd is null";

        /**
         * Waiting rows have no heartbeat, are not completed, and have lockedInd null or false.
         */
        public static final String FILTER_WAITING_ITEMS = " where atq.heartbeat is null and atq.completedInd is null and (atq.lockedInd is null or atq.lockedInd=false)";

        /**
         * A heartbeat on a row that is not completed marks it as being processed.
         */
        public static final String FILTER_PROCESSING_ITEMS = " where atq.heartbeat is not null and atq.completedInd is null";

	public static final String FILTER_LOCKED_ITEMS = " where atq.lockedInd=true";

	public static final String FILTER_FAILED_ITEMS = " where atq.failureCount>0 and atq.completedInd is null";

	/**
	 * Binds :id to the parent process id; a null lockReason marks a task as active.
	 */
	public static final String FILTER_ACTIVE_ITEMS = " where at.parentProcessId=:id and at.lockReason is null";

        public static final String DELETE_TASK_ITEM = "delete from AsyncTaskQueue where id=:id";

	public static final String DELETE_TASK_PROPERTIES =
			"delete from AsyncTaskProperty where ASYNCTASK_ID=:id";

	public static final String DELETE_TASK =
			"delete from AsyncTask where id=:id";

	public static final String DELETE_TASK_PROPERTY =
			"delete from AsyncTaskProperty where ASYNCTASK_ID=:id";

	public static final String QUERY_ASYNC_TASK_BY_ID =
			"select at from AsyncTask at left outer join at.properties property " +
			" where at.id=:taskId";

        public static final String QUERY_QUEUE_BY_TASK_ID =
                        "select atq from AsyncTaskQueue atq where atq.taskId=:id";

	public static final String QUERY_ASYNC_TASK_BY_NAME_AND_DOMAIN_OBJECT =
			"select at from AsyncTask at left outer join at.properties property " +
			" where at.domainObjectId=:domainObjectId and at.name=:name";

        /**
         * join with no separator glues the pieces end to end, so the trailing space in the first
         * piece keeps "bpi" and "where" apart.
         */
        public static final String QUERY_COMPLETED_ASYNC_TASKS_INFO = StringUtils.join(
                new String[] {
                        "select count(bpi.id) from BaseProcessInfo bpi ",
                        "where status=:status"
                });

}
