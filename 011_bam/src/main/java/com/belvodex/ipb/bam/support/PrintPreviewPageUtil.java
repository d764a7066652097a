/*
 * Builds a standalone HTML print-preview page for a filtered activity list and returns it as one
 * string. The public method writes a head with a stylesheet under the request context path and a
 * small script that hides the print link while the browser prints. It then writes a table of the
 * filter criteria and a table of the result rows marked for printing. Category codes are turned
 * into display values through the caller's map, and a missing activity-type label falls back to
 * splitCamelCase. Labels come from one resource bundle, each passed with an English fallback.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.dto.ActivityFilterCriteria;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.jsf.utils.RichTextUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

@Deprecated
@CanInvoke
public class PrintPreviewPageUtil {
	
	/**
	 * Bundle base name for every label lookup, including the activity type itself, which is looked
	 * up as a key.
	 */
	private static final String I18N_FILE = "META-INF.bundles.bam.bundles.activity-labels"; 
			
	/**
	 * Creates html to print activity list
	 */
	public String createActivitiesPrintPreview(ActivityFilterCriteria filterCriteria, List<ActivityInfo> filterResult, String requestContextPath,
			Map<String, CodeValue> categoryMap ) {
		// filter criteria
		String activityType = StringEscapeUtils.escapeHtml4(filterCriteria.getActivityType());
		// escapeHtml4 returns null for null input, so a missing status stays null and the status
		// cell can show an empty paragraph instead of the text "null".
		String status = StringEscapeUtils.escapeHtml4(filterCriteria.getStatus());
		// res html
		StringBuffer str = new StringBuffer();
		// formats
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		// SimpleDateFormat is not thread-safe, so both formats are built per call and never
		// shared; this one gives a 12-hour clock with an AM/PM marker for row timestamps, while
		// dateFormat shows only the day for the range.
		DateFormat dateAndTimeFormat = new SimpleDateFormat("MM/dd/yyyy h:mm a");
		// html head:
		str.append("<html>")
		   .append("<head>")
		   .append("<title>" + ResourceBundleUtils.getString(I18N_FILE, "print_preview", "Print Preview") + "</title>")
		   .append("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + requestContextPath + "/css-plain/printPreview.css\">")
		   .append("</head>");
		// html body:
		str.append("<body>");
		// javascript function:
		str.append("<script type=\"text/javascript\">")
		   .append("function print_preview() {")
		   .append("var link = document.getElementById(\"printLink\");")
		   .append("link.style.display = \"none\";")
		   .append("window.print();")
		   .append("link.style.display = \"inline\";}")
		   .append("</script>");
		// Filter criteria:
		str.append("<h1>" + ResourceBundleUtils.getString(I18N_FILE, "filter_criteria_str", "Filter Criteria") + "</h1>")
		   .append("<table border=1>")
		   .append("<tr>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "type_str", "Type") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "activities_date_range_str", "Date Range") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "category_str", "Category") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "status_str", "Status") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "show_history_str", "Show History") + "</th>")
		   .append("</tr>")
		   .append("<tr>")
		   .append("<td>" + (StringUtils.isEmpty(activityType) ? "All" : 
			   ResourceBundleUtils.getString(I18N_FILE, activityType, splitCamelCase(activityType))) + "</td>")
		   .append("<td>" + 
				  (filterCriteria.getStartedTime() != null? dateFormat.format(filterCriteria.getStartedTime()):"")
		   	    + (filterCriteria.getStartedTime() == null && filterCriteria.getEndedTime() == null ? "<p></p>" : " - ")
		   	    + (filterCriteria.getEndedTime() != null? dateFormat.format(filterCriteria.getEndedTime()):"") +
		     "</td>")
		   .append("<td>" + (getCategoryValue(categoryMap,filterCriteria.getCategory())) + "</td>")
		   .append("<td>" + (status != null ? status : "<p></p>") + "</td>")
		   .append("<td><input type=\"checkbox\" " + 
		       (filterCriteria.isShowHistory() ? "checked " : "") + "disabled>" + 
			    ResourceBundleUtils.getString(I18N_FILE, "retrieve_archived_activities", "Also retrieve archived records") + "</td>")
		   .append("</tr>")
		   .append("</table>");
		// Filter results:
		str.append("<h1>" + ResourceBundleUtils.getString(I18N_FILE, "filter_results_str", "Filter Results") + "</h1>")
		   .append("<table border=1>")
		   .append("<tr>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "date_time", "Date/Time") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "category_str", "Category") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "title", "Title") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "performer", "Performer") + "</th>")
		   .append("<th>" + ResourceBundleUtils.getString(I18N_FILE, "confidential", "Confidential") + "</th>")
		   .append("</tr>");
		// filter results:
		for (ActivityInfo aInfo : filterResult) {
			// Only rows whose print indicator is set are written, so the results table can end up
			// with just its header row.
			if(!aInfo.isPrintInd())
				continue;
			// Empty cells get an empty paragraph as filler. A user note with a title shows the
			// escaped title, then its rich-text description after a paragraph break; any other row
			// shows only its description. Confidential prints the unlocalized Yes or No, or
			// nothing when unset.
			str.append("<tr>")
			   .append("<td>" + (aInfo.getCreationDate() != null? dateAndTimeFormat.format(aInfo.getCreationDate()) : "<p></p>") + "</td>")
			   .append("<td>" + getCategoryValue(categoryMap,aInfo.getCategory()) + "</td>")
			   .append("<td>" + (aInfo instanceof UserNoteInfo && ((UserNoteInfo)aInfo).getTitle() != null ? 
					   (StringEscapeUtils.escapeHtml4(((UserNoteInfo)aInfo).getTitle()) +
						       (((UserNoteInfo)aInfo).getDescription() != null ? "<p></p>" + RichTextUtil.escapeMultiLineRichText(((UserNoteInfo)aInfo).getDescription()) : "")) : 
						       aInfo.getDescription() != null ? RichTextUtil.escapeMultiLineRichText(aInfo.getDescription()) : "<p></p>") + "</td>")
			   .append("<td>" + (aInfo.getPerformer() != null ? 
					   StringEscapeUtils.escapeHtml4(aInfo.getPerformer().getLoginName()) : "<p></p>") + "</td>")
			   .append("<td>" + (aInfo.getConfidential() == null ? "" : aInfo.getConfidential() ? "Yes" : "No") + "</td>")
			   .append("</tr>");
		}
		str.append("</table>");
		// The id must match the one print_preview looks up, which hides this link during
		// window.print() so it does not appear on paper and shows it again afterwards.
		str.append("<a id=\"printLink\" href=\"javascript:print_preview();\">" + 
		ResourceBundleUtils.getString(I18N_FILE, "print", "Print") + "</a>");
		str.append("</body>").append("</html>");
		return str.toString();
	}
	
	/**
	 * Converts category "code" to category "value" 
	 */
	private String getCategoryValue(Map<String, CodeValue> categoryMap, String category) {
		// A code the map does not hold, including an unset category, yields an empty paragraph in
		// place of a value.
		CodeValue categoryValue = categoryMap.get(category);
		if(categoryValue != null)
			return categoryValue.getValue();
		return "<p></p>";
	}
	
	/**
	 * Splits Java CamelCase Format to words, separated by spaces:
	 * StudentNeedsJar => Student Needs Jar
	 * NCOA => NCOA
	 * NCoA => N Co A
	 */
	private static String splitCamelCase(String s) {
	   // Inserts a space at three kinds of boundary: before an uppercase letter that starts a
	   // lowercase word after another uppercase letter, before any uppercase letter preceded by a
	   // non-uppercase character, and between a letter and a non-letter. For "NCoA" the first rule
	   // splits N|Co and the second splits Co|A, giving "N Co A"; "Step2" becomes "Step 2".
	   return s.replaceAll(
	      String.format("%s|%s|%s",
	         "(?<=[A-Z])(?=[A-Z][a-z])",
	         "(?<=[^A-Z])(?=[A-Z])",
	         "(?<=[A-Za-z])(?=[^A-Za-z])"
	      ),
	      " "
	   );
	}
}
