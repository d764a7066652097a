/*
 * Scheduled job that deletes stored docgen instructions and data source blobs by year, by age in
 * days, or both. The limits come from whitespace-separated key:value pairs in the JOB_UI_PARAMS
 * context entry. doExecute splits those pairs through retrieveJobUiParameters, checks and converts
 * them, then deletes through both DAOs and reports the summed count to the auditor and the item
 * counter. Missing or unparseable parameters end the run as JOB_FAILED before anything is deleted.
 * A deletion error is audited and rethrown as SchedulerJobException.
 */
package com.belvodex.ipb.docgen.scheduler;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.docgen.mgmt.dao.DocgenDataSourceStorageDao;
import com.belvodex.ipb.docgen.mgmt.dao.DocgenStorageDao;
import com.belvodex.scheduler.JobResults;
import com.belvodex.scheduler.SchedulerJobException;
import com.belvodex.scheduler.TransactionController;
import com.belvodex.scheduler.UnableToInterruptJobException;
import com.belvodex.scheduler.audit.Auditor;
import com.belvodex.scheduler.job.BaseAuditingJob;
import com.google.common.collect.Maps;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

@Internal
public class DocgenCleanupJob extends BaseAuditingJob implements TransactionController
{
	private static final Logger LOG = LoggerFactory.getLogger(DocgenCleanupJob.class);

	private static final String PARAM_YEAR = "year";

	private static final String PARAM_DAYS = "days";

	private DocgenStorageDao docgenStorageDao;

	private DocgenDataSourceStorageDao docgenDataSourceStorageDao;

	@Override
	protected JobResults doExecute(Map context, Auditor auditor) throws SchedulerJobException
	{
		Integer year = null;
		Integer days = null;

		// The raw string is kept only for the parse-failure message, which echoes it back.
		String uiParams = (String) context.get("JOB_UI_PARAMS");
		Map<String, String> jobParameters = retrieveJobUiParameters(context);

		// there should be at least one date-period parameter specified
		if (jobParameters.get(PARAM_YEAR) == null &&
				jobParameters.get(PARAM_DAYS) == null)	{
			// Only presence is checked here. 'year:' yields an empty value, which passes this test
			// and then fails parseInt below.
			auditor.error("DocgenCleanupJob processing error - can not obtain period parameters. At least one parameter is required (example: 'year:2015 days:30').");
			LOG.error("DocgenCleanupJob processing error - can not obtain period parameters. At least one parameter is required (example: 'year:2015 days:30').");
			itemProcessed(false);
			return JobResults.JOB_FAILED;
		}

		try
		{
			// Each value is parsed on its own: 'days:30' alone gives year=null and days=30, so
			// only the age-based deletion runs. Non-numeric text throws NumberFormatException into
			// the catch below.
			year = jobParameters.get(PARAM_YEAR) != null ? Integer.parseInt(jobParameters.get(PARAM_YEAR)) : null;
			days = jobParameters.get(PARAM_DAYS) != null ? Integer.parseInt(jobParameters.get(PARAM_DAYS)) : null;
		}
		catch (Exception e)
		{
			String message = MessageFormat.format("Unable to parse job UI params from string: {0}", uiParams);
			auditor.error(message);
			LOG.error("Unable to parse job UI params from string: {}", uiParams);
			itemProcessed(false);
			return JobResults.JOB_FAILED;
		}

		JobResults jobResult;
		try
		{
			int deleted = deleteDocgenStorageByYearAndDate(year, days);

			String message = MessageFormat.format("Deleted {0} records.", deleted);
			auditor.info(message);
			itemProcessed(true);
			// The ok counter receives the total of all four DAO delete counts.
			setOkItemCounter(deleted);
			jobResult =  JobResults.JOB_SUCCESSFUL;
		}
		catch (Exception e)
		{
			itemProcessed(false);
			jobResult =  JobResults.JOB_FAILED;
			LOG.error("DocgenCleanupJob failed with {}", e.getMessage(), e);
			auditor.error("DocgenCleanupJob failed with " + e.getMessage());
			throw new SchedulerJobException(e);
		}

		return jobResult;
	}

	private int deleteDocgenStorageByYearAndDate(Integer year, Integer days)
	{
		int deleted = 0;

		// Year-based deletion hits both stores, instruction storage first and then data source
		// storage, and the returned counts are added together.
		if (year != null) {
			deleted += docgenStorageDao.deleteDocgenStorageByYear(year);
			deleted += docgenDataSourceStorageDao.deleteDocgenStorageByYear(year);
		}

		if (days != null) {
			// The cutoff is the current timestamp minus days. For example, days=30 gives a point
			// exactly 30 days before now, and that same point is passed to both date-based
			// deletions.
			Date dateTo = DateUtils.incDateByDays(DateUtils.getCurrentTimestamp(), -days);

			deleted += docgenStorageDao.deleteDocgenStorageByDate(dateTo);
			deleted += docgenDataSourceStorageDao.deleteDocgenStorageByDate(dateTo);
		}

		return deleted;
	}

	protected Map<String, String> retrieveJobUiParameters(Map<String, String> context)
	{
		Map<String, String> jobParameters = Maps.newHashMap();
		// An empty context or a missing entry gives an empty map, which doExecute then rejects as
		// having no period parameters.
		if (MapUtils.isEmpty(context) || context.get("JOB_UI_PARAMS") == null)
		{
			return jobParameters;
		}
		StringTokenizer tokenizer = new StringTokenizer(context.get("JOB_UI_PARAMS"));
		while (tokenizer.hasMoreTokens())
		{
			String parameter = tokenizer.nextToken();
			// Limit -1 keeps trailing empty parts, so 'year:' gives ['year', ''] and 'year' alone
			// maps to ''. Text after a second colon, as in 'a:b:c', is dropped. A repeated key
			// keeps its last value.
			String[] parts = parameter.split(":", -1);
			jobParameters.put(parts[0], parts.length > 1 ? parts[1] : "");
		}
		return jobParameters;
	}

	@Override
	public void interrupt() throws UnableToInterruptJobException
	{
		// The job cannot be stopped mid-run; this call only logs a warning.
		LOG.warn("interrupt has not been implemented for this job");
	}

	@Override
	protected String getJobName()
	{
		// The name comes from the runtime class, so a subclass reports its own simple name.
		return getClass().getSimpleName();
	}

	// Initialisation methods

	public DocgenStorageDao getDocgenStorageDao()
	{
		return docgenStorageDao;
	}

	@Required
	public void setDocgenStorageDao(DocgenStorageDao docgenStorageDao)
	{
		this.docgenStorageDao = docgenStorageDao;
	}

	public DocgenDataSourceStorageDao getDocgenDataSourceStorageDao()
	{
		return docgenDataSourceStorageDao;
	}

	@Required
	public void setDocgenDataSourceStorageDao(DocgenDataSourceStorageDao docgenDataSourceStorageDao)
	{
		this.docgenDataSourceStorageDao = docgenDataSourceStorageDao;
	}

}
