/*
 * Small helper shared by the data source REST services for date-stamped file names, not-found
 * replies and file download responses, passing the responses on to RestUtils.
 */
package com.belvodex.eis.docgen.rest.service;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.integration.rest.RestError;
import com.belvodex.ipb.integration.rest.RestUtils;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Docgen DataSource REST support utility.
 */
@Internal
public class DataSourceRestUtil {

	private static final Logger log = LoggerFactory.getLogger(DataSourceRestUtil.class);

	/**
	 * FastDateFormat is thread-safe, so one static instance serves concurrent requests; the
	 * pattern has no time part, so downloads made on the same day share a stamp.
	 */
	public static final FastDateFormat TIMESTAMP_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd");


	public String dateStamp() {
		return TIMESTAMP_FORMAT.format(DateUtils.getCurrentTimestamp());
	}

	public Response responseNotFound(String message) {
		return RestUtils.responseNotFound(new RestError("", message));
	}

	public Response provideFileDownload(byte[] bytes, String fileName) {
		log.debug("provided file: {}", fileName);
		return RestUtils.provideFileDownload(bytes, fileName);
	}

}
