/*
 * Static helper functions for business rules: calendar fields and date building, time formatting,
 * text slicing and substitution, a privilege check, and counting or aggregating numeric attributes
 * over a parent instance's child components. Date and time helpers use a GregorianCalendar in the
 * JVM default time zone, or delegate to DateUtils. Aggregation resolves the parent's producer
 * component from the component repository, keeps only the connection-point children whose instance
 * name matches, and reads one attribute from each. It then folds the values with sumOf, maxVal or
 * minVal. Those varargs helpers all call numberType, which picks the result type from the widest
 * argument and rewrites null arguments to 0 in place.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.epb.security.services.impl.AuthorizationServiceImpl;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.AttributesProvider;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.services.FieldsExtender;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@CanInvoke
public class BusinessRulesUtils {

    private BusinessRulesUtils() {}

    /**
     * Returns the day of the month, 1 to 31, as seen in the default time zone.
     */
    public static Number day(@Param("currentDate") Date currentDate) {
        Calendar date = new GregorianCalendar();
        date.setTime(currentDate);
        return date.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns null instead of throwing when any part is out of range. The month is 1-based, and
     * the day must fit that month, so month 2 with day 30 gives null.
     */
    public static Date date(@Param("year") Number year, @Param("month") Number month, @Param("day") Number day) throws ParseException {
        if (year.intValue() < 1) {
            return null;
        }

        if (month.intValue() < 1 || month.intValue() > 12) {
            return null;
        }
        // Builds the first day of the month only so that getActualMaximum gives that month's
        // length. Calendar months are 0-based, hence the minus one.
        Calendar currentDate = new GregorianCalendar(year.intValue(), month.intValue() - 1, 1);
        if (day.intValue() < 1 || currentDate.getActualMaximum(Calendar.DAY_OF_MONTH) < day.intValue()) {
            return null;
        }
        // The result is midnight at the start of that day in the default time zone.
        currentDate = new GregorianCalendar(year.intValue(), month.intValue() - 1, day.intValue());
        return currentDate.getTime();
    }

    /**
     * HOUR_OF_DAY gives the 24-hour value, 0 to 23.
     */
    public static Number hour(@Param("date") Date date) {
        Calendar currentDate = new GregorianCalendar();
        currentDate.setTime(date);
        return currentDate.get(Calendar.HOUR_OF_DAY);
    }

    public static Number year(@Param("date") Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static Number minute(@Param("date") Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Calendar.MONTH is 0-based, so the plus one makes January come out as 1.
     */
    public static Number month(@Param("date") Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static Date now() {
        return DateUtils.getCurrentTimestamp();
    }

    public static Number second(@Param("date") Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Used only by findFieldValue, to log reflection failures at debug level.
     */
    protected static final Logger LOG = LoggerFactory.getLogger(BusinessRulesUtils.class);

    /**
     * Each field is range-checked first, and null comes back for values such as hour 24 or second
     * 60. Valid input is zero-padded, so 7, 5, 9 gives "07:05:09".
     */
    public static String time(@Param("hour") Number hour, @Param("minute") Number minute, @Param("second") Number second) {
        if (hour.intValue() < 0 || hour.intValue() > 23) {
            return null;
        }

        if (minute.intValue() < 0 || minute.intValue() > 59) {
            return null;
        }

        if (second.intValue() < 0 || second.intValue() > 59) {
            return null;
        }

        // The year, month and day fields are placeholders, because the pattern formats only hours,
        // minutes and seconds.
        Calendar calendar = new GregorianCalendar(0, 0, 0, hour.intValue(), minute.intValue(), second.intValue());
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_TIME_PATTERN);
        return df.format(calendar.getTime());
    }

    public static Date today() {
        return DateUtils.getCurrentDate();
    }

    public static Date truncateDateAndTime(@Param("date") Date date) {
        return DateUtils.truncateDateAndTimeToDateOnly(date);
    }

    public static Date incByDays(@Param("date") Date date, @Param("days") Number days) {
        return DateUtils.incDateByDays(date, days.intValue());
    }

    public static Date incByMonths(@Param("date") Date date, @Param("months") Number months) {
        return DateUtils.incDateByMonths(date, months.intValue());
    }

    public static Date incByYears(@Param("date") Date date, @Param("years") Number years) {
        return DateUtils.incDateByYears(date, years.intValue());
    }

    public static Boolean isDateBetween(@Param("date") Date date, @Param("dateBegin") Date dateBegin, @Param("dateEnd") Date dateEnd) {
        return DateUtils.isDateBetween(date, dateBegin, dateEnd);
    }

    /**
     * Rounding DOWN drops any partial year, so only whole years count.
     */
    public static Number age(@Param("birthDate") Date birthDate, @Param("atDate") Date atDate) {
        return DateUtils.getDurationInYears(birthDate, atDate, DateUtils.Rounding.DOWN);
    }

    public static int compareDates(@Param("date1") Date date1, @Param("date2") Date date2) {
        return DateUtils.compareTime(date1, date2);
    }

    public static Number numberOfDaysBetween(@Param("date1") Date date1, @Param("date2") Date date2) {
        return DateUtils.getNumberOfDaysBetween(date1, date2, false);
    }

    /**
     * Uses the default locale. A null text throws NullPointerException.
     */
    public static String upper(@Param("text") String text) {
        return text.toUpperCase();
    }

    public static String lower(@Param("text") String text) {
        return text.toLowerCase();
    }

    /**
     * Returns the first numChars characters. A count above the text length, or a negative count,
     * makes substring throw StringIndexOutOfBoundsException.
     */
    public static String left(@Param("text") String text, @Param("numChars") Number num_chars) {
        return text.substring(0, num_chars.intValue());
    }

    /**
     * Returns the last numChars characters by starting the cut numChars before the end.
     */
    public static String right(@Param("text") String text, @Param("numChars") Number num_chars) {
        return text.substring(text.length() - num_chars.intValue(), text.length());
    }

    public static Number length(@Param("text") String text) {
        return text.length();
    }

    /**
     * startNum is 0-based. If the requested end reaches or passes the text end, the rest of the
     * text is returned: "abcdef" with start 2 and count 10 gives "cdef", and with start 1 and
     * count 2 gives "bc".
     */
    public static String mid(@Param("text") String text, @Param("startNum") Number startNum, @Param("count") Number count) {
        int endNum = startNum.intValue() + count.intValue();
        if (endNum >= text.length()) {
            return text.substring(startNum.intValue());
        }
        return text.substring(startNum.intValue(), startNum.intValue() + count.intValue());
    }

    /**
     * instanceNum 0 replaces every occurrence. A positive instanceNum replaces only that 1-based
     * occurrence. Text without oldText comes back unchanged.
     */
    public static String substitute(@Param("text") String text, @Param("oldText") String oldText, @Param("newText") String newText,
            @Param("instanceNum") Number instanceNum) {
        int currentIndex = text.indexOf(oldText);
        if (currentIndex == -1) {
            return text;
        }
        if (instanceNum.intValue() == 0) {
            return StringUtils.replace(text, oldText, newText);
        }
        // Walks the matches one at a time. For "a-b-c" with old "-", new "+" and instance 2, it
        // finds index 1 and then index 3, which gives "a-b+c".
        int count = 1;
        currentIndex = text.indexOf(oldText);
        while (currentIndex <= text.length()) {
            if (count == instanceNum.intValue()) {
                break;
            }
            // The next search starts one character past the previous match start, so overlapping
            // matches count: "aaa" with "aa" finds index 0 and then index 1.
            currentIndex = text.indexOf(oldText, ++currentIndex);
            if (currentIndex == -1) {
                break;
            }
            count++;
        }
        // Reached when the text has fewer occurrences than instanceNum, or when instanceNum is
        // negative. In those cases the text is returned unchanged.
        if (count != instanceNum.intValue()) {
            return text;
        }
        return text.substring(0, currentIndex) + newText + text.substring(currentIndex + oldText.length());
    }

    /**
     * commons-lang3 join with no separator treats a null argument as an empty string.
     */
    public static String concatenate(@Param("text1") String text1, @Param("text2") String text2) {
        return org.apache.commons.lang3.StringUtils.join(text1, text2);
    }

    /**
     * Check if object does not represent value.
     * 
     * @param obj object to check
     * @return true if obj is null or its string form is null or empty
     */
    public static Boolean empty(@Param("object") Object obj) {
        // A string made only of spaces is not treated as empty here.
        return obj == null || obj.toString() == null || obj.toString().isEmpty();
    }

    /**
     * Checks whether a user has a specified privilege.
     * 
     * @param privilege privilege code to check
     * @return true if user has the specified privilege or
     *         false if user does not have the specified privilege
     */
    public static Boolean hasPrivilege(@Param("privilege") String privilege) {
        // Fetches the authorization service bean by name on every call and casts it to the
        // implementation class.
        AuthorizationServiceImpl authorizationService = (AuthorizationServiceImpl) BeanFactoryAccess.getBean("authorizationService");
        return authorizationService.granted(privilege);
    }

    /**
     * Returns 0 when no child matches. A null parentInstance fails the Assert with
     * IllegalArgumentException, and a null componentReferenceName throws NullPointerException at
     * equals.
     */
    public static Integer count(@Param("componentReferenceName") String componentReferenceName,
            @Param("parentInstance") ComponentInfo parentInstance) {
        Assert.notNull(parentInstance, "Parent component cannot be null");

        ComponentRepository componentRepository = (ComponentRepository) BeanFactoryAccess.getBean("componentRepository");
        // The parent's producer component, found by name and version, is what lists the parent's
        // connection-point child instances.
        Component component = componentRepository.getComponent(parentInstance.getInstanceMetadata().getProducerComponentName(),
                parentInstance.getInstanceMetadata().getProducerComponentVersion());
        List<ComponentInfo> children = component.getConnectionPointInstances(parentInstance);
        int count = 0;
        for (ComponentInfo child : children) {
            if (componentReferenceName.equals(child.getInstanceMetadata().getComponentInstanceName())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Selects which fold aggregate applies to each child value.
     */
    private enum FunctionType {
        SUM, MAX, MIN;
    }

    /**
     * The first argument has the form "reference.attribute", for example "loans.amount".
     */
    public static Number sum(@Param("refnameWithAttributeName") String refnameWithAttributeName, @Param("parentInstance") ComponentInfo parentInstance) {
        return aggregate(refnameWithAttributeName, parentInstance, FunctionType.SUM);
    }

    public static Number max(@Param("refnameWithAttributeName") String refnameWithAttributeName, @Param("parentInstance") ComponentInfo parentInstance) {
        return aggregate(refnameWithAttributeName, parentInstance, FunctionType.MAX);
    }

    public static Number min(@Param("refnameWithAttributeName") String refnameWithAttributeName, @Param("parentInstance") ComponentInfo parentInstance) {
        return aggregate(refnameWithAttributeName, parentInstance, FunctionType.MIN);
    }

    /**
     * Filters the children by reference name and reads the attribute from each match. Attribute
     * metadata is tried first and extended fields second, and the values are folded into one
     * Number.
     */
    private static Number aggregate(String refnameWithAttributeName, ComponentInfo parentInstance, FunctionType functionType) {
        Assert.notNull(parentInstance, "Parent component cannot be null");

        ComponentRepository componentRepository = (ComponentRepository) BeanFactoryAccess.getBean("componentRepository");
        Component component = componentRepository.getComponent(parentInstance.getInstanceMetadata().getProducerComponentName(),
                parentInstance.getInstanceMetadata().getProducerComponentVersion());
        // The reference is the text before the first dot, and the attribute is everything after
        // it: "a.b.c" gives "a" and "b.c". Input with no dot makes subSequence throw
        // StringIndexOutOfBoundsException.
        String componentReferenceName = refnameWithAttributeName.split("\\.")[0];
        String attributeName = (String) refnameWithAttributeName.subSequence(componentReferenceName.length() + 1, refnameWithAttributeName.length());

        // MIN starts at null so that the first value seeds the minimum; a 0 start would cap every
        // minimum at 0. SUM and MAX start at 0, so with no children they return 0, MIN returns
        // null, and MAX does not go below 0.
        Number count = FunctionType.MIN.equals(functionType) ? null : 0;
        List<ComponentInfo> children = component.getConnectionPointInstances(parentInstance);
        for (ComponentInfo child : children) {
            if (!componentReferenceName.equals(child.getInstanceMetadata().getComponentInstanceName())) {
                continue;
            }
            Component childComponent = componentRepository.getComponent(child.getInstanceMetadata().getProducerComponentName(),
                    child.getInstanceMetadata().getProducerComponentVersion());
            // A child is skipped unless its component supplies attribute metadata or the instance
            // itself carries extended fields.
            boolean isAttributeProvider = (childComponent instanceof AttributesProvider);
            boolean isFieldExtender = (child instanceof FieldsExtender);
            if (!isAttributeProvider && !isFieldExtender) {
                continue;
            }

            Object fieldValue = null;
            if (isAttributeProvider) {
                fieldValue = getFieldValue((AttributesProvider) childComponent, child, attributeName);
            }
            // Extended fields are consulted only when the metadata route produced no value.
            if (fieldValue == null && isFieldExtender) {
                fieldValue = getFieldValue((FieldsExtender) child, attributeName);
            }

            switch (functionType) {
                case SUM:
                    // A null fieldValue becomes 0 inside numberType, so a child without the
                    // attribute adds nothing to SUM and counts as 0 for MAX.
                    count = sumOf(fieldValue, count);
                    break;
                case MAX:
                    count = maxVal(fieldValue, count);
                    break;
                case MIN:
                    count = examineMinValCase(count, fieldValue);
                    break;
            }
        }
        return count;
    }

    /**
     * Only attributes whose metadata data type is numeric are read, through the metadata's bean
     * property path on the instance. Any other case returns null.
     */
    private static Object getFieldValue(AttributesProvider provider, Object obj, String attributeName) {
        AttributeMetadata attribute = provider.getAttributesMetadata() != null ? provider.getAttributesMetadata().get(attributeName) : null;
        if (attribute != null && DataTypeUtils.isNumber(attribute.getDataType())) {
            return findFieldValue(obj, attribute.getPathToEntityField());
        }
        return null;
    }

    /**
     * The integer value wins over the BigDecimal value. Null is returned when the field is absent
     * or both values are null.
     */
    private static Object getFieldValue(FieldsExtender extender, String attributeName) {
        Map<String, ExtendedField> extendedFields = extender.getAdditionalFields();
        ExtendedField field = extendedFields != null ? extendedFields.get(attributeName) : null;
        if (field == null) {
            return null;
        }
        if (field.getIntegerValue() != null) {
            return field.getIntegerValue();
        } else if (field.getBigDecimalValue() != null) {
            return field.getBigDecimalValue();
        }
        return null;
    }

    /**
     * Seeds count from the first value when it is still null, then takes the minimum. Values 5 and
     * then 3 give 5 and then 3. A null count with a null value gives minVal(null, null), which
     * numberType turns into 0.
     */
    private static Number examineMinValCase(Number count, Object fieldValue) {
        if (count == null) {
            count = (Number) fieldValue;
        }
        count = minVal(fieldValue, count);
        return count;
    }

    /**
     * PropertyUtils accepts nested paths such as "a.b". The three checked reflection exceptions
     * are logged and give null, and any other exception propagates.
     */
    public static Object findFieldValue(Object child, String path) {
        try {
            return PropertyUtils.getProperty(child, path);
        } catch (IllegalAccessException e) {
            LOG.debug(e.getMessage(), e);
            return null;
        } catch (InvocationTargetException e) {
            LOG.debug(e.getMessage(), e);
            return null;
        } catch (NoSuchMethodException e) {
            LOG.debug(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Type tags returned by numberType and matched in maxVal, minVal and sumOf.
     */
    private static final String TYPE_BIG_DECIMAL = "bigDecimal";
    private static final String TYPE_DOUBLE = "double";
    private static final String TYPE_FLOAT = "float";
    private static final String TYPE_LONG = "long";
    private static final String TYPE_INTEGER = "integer";

    /**
     * A null array gives Integer 0. Null elements count as 0 because numberType replaces them.
     * maxVal(2, 7L) picks long and returns Long 7. With no arguments the array is empty, so maxInt
     * fails reading num[0].
     */
    public static Number maxVal(@Param("numbers") Object... num) {
        Integer defaultValue = 0;
        if (num == null) {
            return defaultValue;
        }
        String type = BusinessRulesUtils.numberType(defaultValue, num);

        if (type.equals(TYPE_LONG)) {
            return BusinessRulesUtils.maxLong(num);
        }

        if (type.equals(TYPE_INTEGER)) {
            return BusinessRulesUtils.maxInt(num);
        }

        if (type.equals(TYPE_BIG_DECIMAL)) {
            return BusinessRulesUtils.maxBigDecimal(num);
        }

        if (type.equals(TYPE_DOUBLE)) {
            return BusinessRulesUtils.maxDouble(num);
        }

        if (type.equals(TYPE_FLOAT)) {
            return BusinessRulesUtils.maxFloat(num);
        }

        return defaultValue;
    }

    /**
     * The first element seeds the maximum and is compared again at index 0, which does not change
     * the result.
     */
    protected static Number maxFloat(Object... num) {
        Number n = (Number) num[0];
        float max = n.floatValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            float val = n.floatValue();
            max = Math.max(max, val);
        }

        // Autoboxes to Float.
        return (Number) max;
    }

    protected static Number maxDouble(Object... num) {
        Number n = (Number) num[0];
        double max = n.doubleValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            double val = n.doubleValue();
            max = Math.max(max, val);
        }

        return (Number) max;
    }

    /**
     * Compares through doubleValue, so digits beyond double precision are lost. The result's scale
     * follows the double's string form, so an input of 5 comes back as 5.0.
     */
    protected static Number maxBigDecimal(Object... num) {
        Number n = (Number) num[0];
        double max = n.doubleValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            double val = n.doubleValue();
            max = Math.max(max, val);
        }

        return BigDecimal.valueOf(max);
    }

    /**
     * Also used for Short, Byte and BigInteger arguments, since numberType reports integer for
     * them, and intValue truncates them.
     */
    protected static Number maxInt(Object... num) {
        Number n = (Number) num[0];
        int max = n.intValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            int val = n.intValue();
            max = Math.max(max, val);
        }
        return (Number) max;
    }

    protected static Number maxLong(Object... num) {
        Number n = (Number) num[0];
        long max = n.longValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            long val = n.longValue();
            max = Math.max(max, val);
        }
        return (Number) max;
    }

    /**
     * Mirrors maxVal: null array gives 0, nulls count as 0, and the result type comes from
     * numberType. minVal(4, 1.5) gives Double 1.5.
     */
    public static Number minVal(@Param("numbers") Object... num) {
        Integer defaultValue = 0;
        if (num == null) {
            return defaultValue;
        }
        String type = BusinessRulesUtils.numberType(defaultValue, num);

        if (type.equals(TYPE_LONG)) {
            return BusinessRulesUtils.minLong(num);
        }

        if (type.equals(TYPE_INTEGER)) {
            return BusinessRulesUtils.minInt(num);
        }

        if (type.equals(TYPE_BIG_DECIMAL)) {
            return BusinessRulesUtils.minBigDecimal(num);
        }

        if (type.equals(TYPE_DOUBLE)) {
            return BusinessRulesUtils.minDouble(num);
        }

        if (type.equals(TYPE_FLOAT)) {
            return BusinessRulesUtils.minFloat(num);
        }

        return defaultValue;
    }

    protected static Number minFloat(Object... num) {
        Number n = (Number) num[0];
        float min = n.floatValue();

        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            float val = n.floatValue();
            min = Math.min(min, val);
        }
        return (Number) min;
    }

    protected static Number minDouble(Object... num) {
        Number n = (Number) num[0];
        double min = n.doubleValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            double val = n.doubleValue();
            min = Math.min(min, val);
        }

        return (Number) min;
    }

    /**
     * As in maxBigDecimal, values are compared as doubles and rebuilt with BigDecimal.valueOf.
     */
    protected static Number minBigDecimal(Object... num) {
        Number n = (Number) num[0];
        double min = n.doubleValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            double val = n.doubleValue();
            min = Math.min(min, val);
        }
        return BigDecimal.valueOf(min);
    }

    protected static Number minInt(Object... num) {
        Number n = (Number) num[0];
        int min = n.intValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            int val = n.intValue();
            min = Math.min(min, val);
        }
        return (Number) min;
    }

    protected static Number minLong(Object... num) {
        Number n = (Number) num[0];
        long min = n.longValue();
        for (int i = 0; i < num.length; i++) {
            n = (Number) num[i];
            long val = n.longValue();
            min = Math.min(min, val);
        }
        return (Number) min;
    }

    /**
     * sumOf(1, 2.5) picks double and gives 3.5. sumOf(1, null) gives Integer 1.
     */
    public static Number sumOf(@Param("numbers") Object... num) {
        Integer defaultValue = 0;
        if (num == null) {
            return defaultValue;
        }
        String type = BusinessRulesUtils.numberType(defaultValue, num);

        if (type.equals(TYPE_LONG)) {
            return BusinessRulesUtils.sumOfLong(num);
        }

        if (type.equals(TYPE_INTEGER)) {
            return BusinessRulesUtils.sumOfInteger(num);
        }

        if (type.equals(TYPE_BIG_DECIMAL)) {
            return BusinessRulesUtils.sumOfBigDecimal(num);
        }

        if (type.equals(TYPE_DOUBLE)) {
            return BusinessRulesUtils.sumOfDouble(num);
        }

        if (type.equals(TYPE_FLOAT)) {
            return BusinessRulesUtils.sumOfFloat(num);
        }

        return defaultValue;
    }

    protected static Number sumOfFloat(Object... num) {
        float sum = 0.0f;
        for (int i = 0; i < num.length; i++) {
            Number n = (Number) num[i];
            float val = n.floatValue();
            sum += val;
        }

        return (Number) sum;
    }

    protected static Number sumOfDouble(Object... num) {
        double sum = 0.0;
        for (int i = 0; i < num.length; i++) {
            Number n = (Number) num[i];
            double val = n.doubleValue();
            sum += val;
        }

        return (Number) sum;
    }

    /**
     * Each value passes through doubleValue and BigDecimal.valueOf, so 0.1 plus 0.2 comes out as
     * exactly 0.3. BigDecimal inputs are cut to double precision first.
     */
    protected static Number sumOfBigDecimal(Object... num) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < num.length; i++) {
            Number n = (Number) num[i];
            BigDecimal val = BigDecimal.valueOf(n.doubleValue());
            sum = sum.add(val);
        }
        return sum;
    }

    /**
     * The int sum wraps on overflow: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
     */
    protected static Number sumOfInteger(Object... num) {
        int sum = 0;
        for (int i = 0; i < num.length; i++) {
            Number n = (Number) num[i];
            int val = n.intValue();
            sum += val;
        }
        return (Number) sum;
    }

    /**
     * The long sum wraps the same way on overflow.
     */
    protected static Number sumOfLong(Object... num) {
        long sum = 0l;
        for (int i = 0; i < num.length; i++) {
            Number n = (Number) num[i];
            long val = n.longValue();
            sum += val;
        }
        return (Number) sum;
    }

    /**
     * compareTo ignores scale, so 2.0 and 2.00 compare as 0. A null first argument throws
     * NullPointerException.
     */
    public static int compareBigDecimals(@Param("number1") BigDecimal number1, @Param("number2") BigDecimal number2) {
        return number1.compareTo(number2);
    }

    /**
     * Priority runs BigDecimal, then Double, then Float, then Long, then Integer, and the highest
     * type seen wins: (1, 2L, 3.0f) gives float. A non-Number element such as a String throws
     * IllegalArgumentException.
     */
    private static String numberType(Number defaultValue, Object... num) {
        String type = TYPE_INTEGER;
        Integer priority = 0;
        for (int i = 0; i < num.length; i++) {
            if (num[i] != null && !(num[i] instanceof Number)) {
                throw new IllegalArgumentException("Only Number values are allowed, now number=" + num[i]);
            }

            if ((num[i] instanceof Long) && priority < 1) {
                type = TYPE_LONG;
                priority = 1;
            }
            if ((num[i] instanceof Float) && priority < 2) {
                type = TYPE_FLOAT;
                priority = 2;
            }
            if ((num[i] instanceof Double) && priority < 3) {
                type = TYPE_DOUBLE;
                priority = 3;
            }
            if ((num[i] instanceof BigDecimal) && priority < 4) {
                type = TYPE_BIG_DECIMAL;
                priority = 4;
            }
            // Writes defaultValue into the caller's array, so the type-specific helpers never see
            // null. The change is visible to any caller that passed its own array.
            if (num[i] == null) {
                num[i] = defaultValue;
            }
        }
        return type;
    }

    /**
     * Two-digit 24-hour fields, used by time.
     */
    public static final String DEFAULT_TIME_PATTERN = "HH:mm:ss";
}
