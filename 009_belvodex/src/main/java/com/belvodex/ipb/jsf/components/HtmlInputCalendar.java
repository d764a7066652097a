/*
 * A RichFaces calendar set up for manual date entry, with a project converter and renderer and a
 * default time of midnight in the application's time format. The date pattern is filled from
 * internationalization settings only when the page left it blank, at the moment the Facelet
 * handler reports the component created. Month navigation events are checked against a month/year
 * format before they reach the superclass; a bad value marks the component invalid and adds an
 * error message instead. The time zone label and secondary pattern live in the state helper, while
 * the date-with-time and default-time flags are read from plain attributes.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.jsf.converters.CustomDateTimeConverter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.FacesEvent;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.myfaces.shared.util.MessageUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.richfaces.component.UICalendar;
import org.richfaces.event.CurrentDateChangeEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ResourceDependency(name = "js-plain/calendar.js")
@FacesComponent(HtmlInputCalendar.COMPONENT_TYPE)
@CanExtend
public class HtmlInputCalendar extends UICalendar implements FaceletComponentHandler
{

    private Logger logger = LoggerFactory.getLogger(HtmlInputCalendar.class);

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.HtmlInputCalendar";
    public static final String CALENDAR_DATE_TIME_ATTR = "useDateTime";
    public static final String CALENDAR_DEFAULT_TIME_ATTR = "useDefaultTime";
    private static final String SECONDARY_PATTERN = "secondaryPattern";
    private static final String TIME_ZONE_LABEL = "timeZoneLabel";

    private static final String VALIDATION_MSG_RESOURCE_FILE = "META-INF.bundles.validation-messages";
    private static final String INCORRECT_DATE_FORMAT_MSG_ID = "dateI18nOrEmpty";
    /**
     * Format of the string carried by a CurrentDateChangeEvent, e.g. "03/2024".
     */
    private static final String CURRENT_DATE_FORMAT = "MM/yyyy";
    
    /**
     * Midnight of the day of construction, formatted with the internationalization time format;
     * with a pattern of "HH:mm" this is "00:00".
     */
    private final String midnightTime;

    /**
     * The apply methods are protected hooks, and because they run from this constructor, a
     * subclass override runs before that subclass's own field initialisers.
     */
    public HtmlInputCalendar()
    {
        applyDefaultInputType();
        applyDefaultConverter();
        applyDefaultRendererType();
        // getTimeFormat's result must be a SimpleDateFormat; otherwise construction fails with
        // ClassCastException.
        SimpleDateFormat defaultTimeFormat = (SimpleDateFormat) BeanLookupUtil.getInternationalization().getTimeFormat();
        // DateUtils.truncate to Calendar.DATE zeroes the hours, minutes, seconds and milliseconds
        // of now, giving today's midnight.
        midnightTime = defaultTimeFormat.format(DateUtils.truncate(new Date(), Calendar.DATE));
        applyDefaultTime(midnightTime);
    }
    
    protected void applyDefaultInputType() 
    {
    	setEnableManualInput(true);
    }
    
    protected void applyDefaultRendererType() 
    {
    	setRendererType("com.belvodex.ipb.jsf.renderer.HtmlInputCalendarRenderer");
    }
    
    protected void applyDefaultConverter()
    {
    	setConverter(new CustomDateTimeConverter());
    }
    
    protected void applyDatePattern() 
    {
    	// Only a blank pattern is replaced, so a datePattern given in the page wins.
    	if (StringUtils.isBlank(getDatePattern()))
    	{
    		setDatePattern(BeanLookupUtil.getInternationalization().getDateFormatPattern());
    	}
    }

    protected void applyDefaultTime(String defaultTime)
    {
    	setDefaultTime(defaultTime);
    }

    @Override
    public void broadcast(FacesEvent event)
    {
        if (event instanceof CurrentDateChangeEvent)
        {
            FacesContext facesContext = getFacesContext();
            CurrentDateChangeEvent currentDateChangeEvent = (CurrentDateChangeEvent) event;
            String currentDateString = currentDateChangeEvent.getCurrentDateString();
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(CURRENT_DATE_FORMAT);
            try
            {
                // The parsed value is discarded; the call only tests that the string fits MM/yyyy,
                // so "13/2024" fails on the month.
                dateTimeFormatter.parseDateTime(currentDateString);
            }
            catch (Exception e)
            {
                logger.error("Unable to parse given date", e);
                // Marking the component invalid, queuing the message under this client id and
                // flagging validation failure together keep the change from being accepted; the
                // early return also keeps the event from the superclass.
                setValid(false);
                String messageString = ResourceBundleUtils
                        .getString(VALIDATION_MSG_RESOURCE_FILE, INCORRECT_DATE_FORMAT_MSG_ID, INCORRECT_DATE_FORMAT_MSG_ID);
                // The message text comes from the validation bundle and takes the current date
                // pattern as its single argument.
                FacesMessage message = MessageUtils.getMessage(FacesMessage.SEVERITY_ERROR, messageString,
                        new Object[] { getDatePattern() });
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                facesContext.addMessage(getClientId(facesContext), message);
                facesContext.validationFailed();
                return;
            }
        }

        super.broadcast(event);
    }
    
    public void onComponentCreated(FacesContext ctx, UIComponent parent)
    {
    	applyDatePattern();
    }
    
    public void onComponentPopulated(FacesContext ctx, UIComponent parent)
    {
    }
    
    public String getTimeZoneLabel()
    {
        return (String) getStateHelper().get(TIME_ZONE_LABEL);
    }

    public void setTimeZoneLabel(String label)
    {
        getStateHelper().put(TIME_ZONE_LABEL, label);
    }

    public Object getUseDateWithTimeAttribute()
    {
        return getAttributes().get(CALENDAR_DATE_TIME_ATTR);
    }

    public boolean shouldUseDateWithTime()
    {
        // A Boolean is used as is, and a String goes through BooleanUtils, so "true", "yes" or
        // "on" give true. A missing attribute gives false, and any other type fails the cast.
        Object value = getUseDateWithTimeAttribute();
        if (value instanceof Boolean)
        {
            return BooleanUtils.toBoolean((Boolean) value);
        }

        return BooleanUtils.toBoolean((String) value);
    }

    public Object getUseDefaultTimeAttribute()
    {
        Object value = getAttributes().get(CALENDAR_DEFAULT_TIME_ATTR);
        // Unlike useDateTime, an absent useDefaultTime counts as true.
        return value != null ? value : Boolean.valueOf(true);
    }

    public boolean shouldUseDefaultTime()
    {
        Object value = getUseDefaultTimeAttribute();
        if (value instanceof Boolean)
        {
            return BooleanUtils.toBoolean((Boolean) value);
        }

        return BooleanUtils.toBoolean((String) value);
    }

    @Deprecated
    protected String getValidatorPattern()
    {
        // Matches text made only of digits, commas, slashes and hyphens, e.g. "03/14/2024" but not
        // "Mar 14".
        return "^[0-9,\\,/,-]+$";
    }

    public String getSecondaryDatePattern()
    {
        // Kept in the state helper, so it survives state saving without extra saveState code.
        return (String) getStateHelper().get(SECONDARY_PATTERN);
    }

    public void setSecondaryDatePattern(String secondaryDatePattern)
    {
        getStateHelper().put(SECONDARY_PATTERN, secondaryDatePattern);
    }
}
