package com.belvodex.ipb.bam.formaters;

import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.apache.commons.lang3.StringEscapeUtils;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formatter which builds html view for work task identifiers
 * <p/>
 *
 * @see com.belvodex.ipb.bam.dto.ActivityInfo
 * @see com.belvodex.ipb.bam.messages.BamMessageSource
 */
@CanInvoke
public class WorkTaskNavigationFormater extends Format {

	private ActivityInfo activity;

	/**
	 * Creates new formatter with source {@link ActivityInfo} object
	 *
	 * @param activity activity with additional info
	 */
	public WorkTaskNavigationFormater(ActivityInfo activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public StringBuffer format(Object object, StringBuffer stringBuffer, FieldPosition position) {
		// String.valueOf turns a null argument into the text "null", so a link is still produced.
		String taskId = String.valueOf(object);
		// The URL and the task id are both HTML-escaped before going into the anchor. The URL
		// comes from the activity given at construction, not from the formatted object.
		stringBuffer.append("<a href=\"").append(StringEscapeUtils.escapeHtml4(activity.getTaskDetailsUrl())).append("\">")
				.append(StringEscapeUtils.escapeHtml4(taskId)).append("</a>");
		return stringBuffer;
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * <p>Operation is not supported
	 */
	@Override
	public Object parseObject(String value, ParsePosition position) {
		throw new UnsupportedOperationException("Operation is not supported.");
	}
}
