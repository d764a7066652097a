/*
 * Converts between text and java.util.Date for JSF components, parsing strictly and rejecting
 * dates outside a range that is read once from system properties into static fields. Both
 * getAsObject and getAsString first call useTimezone, and only when it is true do they parse or
 * format in the current user's time zone. resolvePattern picks the pattern from a calendar
 * component, then the converter's own pattern, then the I18n bean. On output, calendars receive a
 * time zone label and output text is wrapped in an icon span.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.TimeZoneUtils;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.jsf.components.HtmlInputCalendar;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ApplicationScoped;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.DateTimeConverter;

import org.apache.commons.lang3.StringUtils;
import org.apache.myfaces.shared.util.MessageUtils;

/**
 * This class is used instead of javax.faces.convert.DateTimeConverter for
 * handling date input field. The main feature of this converter: parsing dates
 * in strict mode, optionally in the current user's time zone.
 * 
 */
@ApplicationScoped
@CanInvoke
public class CustomDateTimeConverter extends DateTimeConverter  {

	/**
	 * Message key used by toConverterException for calendar parse failures, filled with the
	 * entered value and the pattern that rejected it.
	 */
	public static final String CONVERSION_MESSAGE_ID = "org.apache.myfaces.calendar.CONVERSION";
	
    private static final String TYPE_TIME = "time";

    private final static String FALSE = "false";
    private final static String TRUE = "true";

    /**
     * Attribute read by isComponentIncludedToUseTimeZones; the user's zone applies only when it is
     * present and its string form is "false", otherwise SimpleDateFormat keeps the JVM default
     * zone.
     */
    public final static String JVM_TIMEZONE_ATTR = "useUTC";

    /**
     * MessageFormat template where {0} becomes the time zone label shown as a tooltip and {1} the
     * formatted date.
     */
    private final static String TIMEZONE_ICON_PATTERN = "<span class=\"icon timezone\" title=\"{0}\">{1}</span>";

    private final static String INVALID_RANGE_VALUE = "invalidRangeValue";
    private final static String VALUE_OUT_OF_RANGE = "valueOutOfRange";
    /**
     * Range bounds are static, so every instance shares them; the static block sets them once when
     * the class is loaded.
     */
    private static String minDateStr;
    private static Date minDate;
    private static String maxDateStr;
    private static Date maxDate; 
 	
    private I18n i18n;
    
	static {
		try {
	    	// Both bounds are parsed with the same format, so overriding minDate or maxDate
	    	// properties must follow resource.dateFormat; with the defaults minDate is 1753-01-01
	    	// 00:00 in the JVM default zone.
	    	DateFormat dateFormat = new SimpleDateFormat(System.getProperty("resource.dateFormat", "yyyy-MM-dd"));
            minDateStr = System.getProperty("com.belvodex.ipb.jsf.converters.CustomDateTimeConverter.minDate", "1753-01-01");;
            minDate = dateFormat.parse(minDateStr);
            maxDateStr = System.getProperty("com.belvodex.ipb.jsf.converters.CustomDateTimeConverter.maxDate", "9999-12-31");;
            maxDate = dateFormat.parse(maxDateStr);			
		} catch (ParseException e) {
			// An unparsable bound aborts class initialization, which the JVM reports as
			// ExceptionInInitializerError, so the converter is unusable until the property is
			// corrected.
			throw new ConverterException( createFacesMessages(INVALID_RANGE_VALUE), e);
		}
	}
	
	@Override
    public Object getAsObject(FacesContext facesContext, UIComponent uiComponent,
            String value) {
        // A null zone tells parse to leave the format's default zone in place.
        if (useTimezone(facesContext, uiComponent)) {
            return parse(facesContext, uiComponent, value, getUserTimeZone());
        } 
        return parse(facesContext, uiComponent, value, null);
    }

	@Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object value) {
		// Must run before format, because resolvePattern reads the calendar's date pattern that
		// this may replace with a date-time one.
		overrideCalendarTimePattern(uiComponent);
        if (useTimezone(facesContext, uiComponent)) {
            TimeZone timeZone = getUserTimeZone();
            String stringValue = format(facesContext, uiComponent, value, timeZone);
            // The label is set on calendars regardless of the value; output text is changed only
            // when something was formatted, and escaping is turned off so the span renders as
            // markup.
            if (uiComponent instanceof HtmlInputCalendar) {
            	((HtmlInputCalendar)uiComponent).setTimeZoneLabel(TimeZoneUtils.getTimeZoneLabel(getUserTimeZone(), getUserLocale()));            	
            } else if (uiComponent instanceof HtmlOutputText && StringUtils.isNotBlank(stringValue)) {
            	((HtmlOutputText)uiComponent).setEscape(false);
        		// For label L and value V this yields <span class="icon timezone"
        		// title="L">V</span>.
        		stringValue = MessageFormat.format(TIMEZONE_ICON_PATTERN, TimeZoneUtils.getTimeZoneLabel(getUserTimeZone(), getUserLocale()), stringValue);
        	}
            return stringValue;
        } 
        // Components without useUTC="false" get plain formatting with no label or icon.
        return format(facesContext, uiComponent, value, null);
    }

    /**
     * Returns the component it was given, changed or not, so callers can chain on it.
     */
    protected UIComponent overrideCalendarTimePattern(UIComponent uiComponent) {
    	if (!(uiComponent instanceof HtmlInputCalendar)) {
    		return uiComponent;
    	}
        if (((HtmlInputCalendar) uiComponent).shouldUseDateWithTime()) {
        	 overrideCalendarDatePatternWithTime((HtmlInputCalendar) uiComponent);
        }
        return uiComponent;
    }

    private void overrideCalendarDatePatternWithTime(HtmlInputCalendar uiComponent) {
    	// The secondary pattern is set to the date-only pattern only when the calendar reports
    	// shouldUseDefaultTime.
    	uiComponent.setDatePattern(BeanLookupUtil.getInternationalization().getDateTimeFormatPattern());
        if ((uiComponent).shouldUseDefaultTime()) {
        	uiComponent.setSecondaryDatePattern(BeanLookupUtil.getInternationalization().getDateFormatPattern());
        }
    }

    protected Date parse(FacesContext facesContext, UIComponent uiComponent, String value, TimeZone timeZone) {
        // Null or whitespace-only input becomes a null model value and skips the range check.
        if (StringUtils.isBlank(value)) {
            return null;
        }

        String pattern = resolvePattern(uiComponent);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        sdf.setLenient(false);
        if (timeZone != null) {
        	sdf.setTimeZone(getUserTimeZone());
        }
        try {
        	Date date = sdf.parse(value);
        	// Dates before the first century are shifted forward by about 2000 years
        	if (date.getTime() < -59011725600000L) {
        		date.setTime(date.getTime() + 63114076800000L);
        	}
            // Date.compareTo returns -1, 0 or 1, so both bounds are inclusive; with the default
            // maxDate of 9999-12-31 00:00, any later time on that day is out of range.
            if (date.compareTo(minDate) == -1 || date.compareTo(maxDate) == 1) {
            	// The bundle message receives minDate and maxDate as parameters {0} and {1}.
            	throw new ConverterException(createFacesMessages(VALUE_OUT_OF_RANGE, minDate, maxDate));
            }
            return date;
        } catch (ParseException e) {
            // Only ParseException is translated here; the range ConverterException above
            // propagates unchanged.
            throw toConverterException(facesContext, uiComponent, value, sdf, e);
        }
    }

    /**
     * The message depends on the component kind. Calendars get the calendar conversion message
     * with the value and pattern. Input text of type "time" gets TIME_ID, and everything else gets
     * DATE_ID, each with the value, today's date in the failing pattern as an example and the
     * component label.
     */
    protected ConverterException toConverterException(FacesContext facesContext, UIComponent uiComponent, String value,
            SimpleDateFormat sdf, Throwable cause) {
        
    	// Each branch below replaces this placeholder, so the error severity is applied to the
    	// chosen message.
    	FacesMessage msg = new FacesMessage();
        
        if (uiComponent instanceof HtmlInputCalendar) {
            msg = MessageUtils.getMessage(CONVERSION_MESSAGE_ID, 
                    new Object [] { "", value, sdf.toPattern() });
        } else if (uiComponent instanceof HtmlInputText && TYPE_TIME.equals(getType())) {
        	msg = MessageUtils.getMessage(facesContext, TIME_ID, new Object[] { value, sdf.format(new Date()), MessageUtils.getLabel(facesContext, uiComponent) });	
        } else {
        	msg = MessageUtils.getMessage(facesContext, DATE_ID, new Object[] { value, sdf.format(new Date()), MessageUtils.getLabel(facesContext, uiComponent) });	
        }
        msg.setSeverity(FacesMessage.SEVERITY_ERROR);
        return new ConverterException(msg, cause);
    }

    protected String format(FacesContext facesContext, UIComponent uiComponent, Object value, TimeZone timeZone) {
        // Null renders as the empty string, and a String model value is returned unformatted.
        if (value == null) {
            return "";
        }

        if (value instanceof String) {
            return (String) value;
        }

        // A new SimpleDateFormat per call means this application-scoped converter never shares one
        // across threads, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(resolvePattern(uiComponent));
        if (timeZone != null) {
        	format.setTimeZone(timeZone);
        }
        try {
	        return format.format(value);
        }
        catch (Exception e) {
            // Reached when SimpleDateFormat cannot format the value, for example an object that is
            // neither a Date nor a Number.
            throw new ConverterException(MessageUtils.getMessage(facesContext, STRING_ID, new Object[] { value, MessageUtils.getLabel(facesContext, uiComponent) }), e);	
        }
    }

    /**
     * Order of precedence: a calendar's own non-null date pattern, then the converter's pattern
     * attribute, then the I18n date-time pattern for output text and parameters, then the
     * date-only fallback for everything else.
     */
    protected String resolvePattern(UIComponent uiComponent) {
        if (uiComponent instanceof HtmlInputCalendar) {
            String componentDatePattern = ((HtmlInputCalendar) uiComponent).getDatePattern();
            if (componentDatePattern != null) {
                return componentDatePattern;
            }
        }
        if (getPattern() != null) {
            return getPattern();
        }
        if (uiComponent instanceof HtmlOutputText || uiComponent instanceof UIParameter) {
            return getI18n().getDateTimeFormatPattern();
        }
        
        return resolveFallbackDateTimePattern();
    }

    /**
     * Subclasses can override this to change the default pattern for input components.
     */
    protected String resolveFallbackDateTimePattern() {
        return getI18n().getDateFormatPattern();
    }

    /**
     * Unlike getAsString, this skips the useUTC check: it always formats in the user's zone and
     * wraps any non-blank result in the time zone icon span.
     */
    public String convertToString(Object value){
    	String result = format(FacesContext.getCurrentInstance(), UIComponent.getCurrentComponent(FacesContext.getCurrentInstance()), value, getUserTimeZone());
    	if (StringUtils.isNoneBlank(result)) {
    		return MessageFormat.format(TIMEZONE_ICON_PATTERN, TimeZoneUtils.getTimeZoneLabel(getUserTimeZone(), getUserLocale()), result);
    	}
    	return result;
    }

    /**
     * Relies on CurrentUserServiceImpl.currentUser() returning a profile; getAsString calls this
     * several times per render.
     */
    public static TimeZone getUserTimeZone() {
		UserProfile currentUser = CurrentUserServiceImpl.currentUser();
		return currentUser.getUserTimeZone();
	}

    public static Locale getUserLocale() {
		UserProfile currentUser = CurrentUserServiceImpl.currentUser();
		return currentUser.getLocale();
	}
    
    /**
     * True only when the component carries useUTC with the string value "false".
     */
    public boolean useTimezone(FacesContext context, UIComponent comp) {
		if (isComponentIncludedToUseTimeZones(comp)) {
			return true;
		}
		return false;
    }

	private boolean isComponentIncludedToUseTimeZones(UIComponent comp) {
		// toString lets both Boolean.FALSE and the text "false" match; an absent attribute yields
		// false.
		return comp.getAttributes().containsKey(JVM_TIMEZONE_ATTR) ? FALSE.equals(comp
				.getAttributes().get(JVM_TIMEZONE_ATTR).toString()) : false;
    }
    
    private static FacesMessage createFacesMessages(String messageId, Object... msgParams) {
    	// The bundle text is filled with MessageFormat and stored as the summary only, with error
    	// severity.
    	String msg = ResourceBundleUtils.getString("META-INF/bundles/com/belvodex/ipb/jsf/converters/CustomDateTimeConverter", messageId, "");
		msg = MessageFormat.format(msg, msgParams);
  		FacesMessage facesMessage = new FacesMessage();
  		facesMessage.setSeverity(FacesMessage.SEVERITY_ERROR);
  		facesMessage.setSummary(msg);
  		return facesMessage;
    }

    /**
     * Looked up on first use and cached in this instance for later calls.
     */
    protected I18n getI18n() {
        if (i18n == null) {
            i18n = BeanLookupUtil.getInternationalization();
        }
        return i18n;
    }
}
