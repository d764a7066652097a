/*
 * Builds a query string from a base query, a set of named field filters and a map of filter
 * values, and fills a parameter map that callers bind alongside it. Filters are registered once by
 * name through the constructors and the store-and-create methods. Each buildQuery call then turns
 * the supplied values into conditions joined with AND, collects the joins of every filter that was
 * used, adds ORDER BY columns and assembles the text in the order base query, joins, WHERE, ORDER
 * BY. The filter map is the only state shared between calls, and values whose key has no
 * registered filter are ignored.
 */
package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.Condition.Type;
import com.belvodex.ipb.crm.domain.campaign.CampaignStatus;
import com.belvodex.ipb.crm.domain.opportunity.OpportunityStatus;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nonnull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class QueryBuilder {

    /**
     * Separators are padded with spaces so joined clauses stay readable without extra handling.
     */
    private static final String OR = " OR ";
    private static final String AND = " AND ";
    /**
     * A value equal to this marker, alone or as an array element, asks for an "is NULL" test on
     * the filter's column.
     */
    public static final String NULL_KEY = "_null";

    private final String queryString;
    private static final Logger LOG = LoggerFactory.getLogger(QueryBuilder.class);

    /**
     * Filters keyed by the name that value maps and sort filters use to find them; storing a
     * second filter under the same name replaces the first.
     */
    private Map<String, FieldFilter<?>> filters = new HashMap<String, FieldFilter<?>>();
    /**
     * Conditions added verbatim to every query built by this instance; stays null when a
     * constructor without them is used.
     */
    private Set<String> additionalConditions;

    public QueryBuilder(String query) {
        // Whitespace is collapsed so constructJoins can test by plain substring whether a join is
        // already written in the base query.
        this.queryString = StringUtils.normalizeSpace(query);
    }

    public QueryBuilder(String query, Set<String> additionalConditions) {
        this(query);
        // Guava copies into an immutable set, so later changes to the caller's set do not leak in,
        // and a null set or null element is rejected.
        this.additionalConditions = ImmutableSet.copyOf(additionalConditions);
    }

    public QueryBuilder(String query, @Nonnull List<FieldFilter> filtersList) {
        this(query);
        // Each filter is stored under its own getName(); a later filter with the same name wins.
        for (FieldFilter filter : filtersList) {
            storeFilter(filter.getName(), filter);
        }
    }

    public QueryBuilder(String query, @Nonnull List<FieldFilter> filtersList, Set<String> additionalConditions) {
        this(query, filtersList);
        this.additionalConditions = ImmutableSet.copyOf(additionalConditions);
    }

    public StringFieldFilter storeAndCreateStringFilter(String name, String filterBy, Type type, String... sortBy) {
        StringFieldFilter filter = new StringFieldFilter(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public StringFieldFilter storeAndCreateStringFilter(String name, String filterBy, Type type, String join, int joinPriority, String... sortBy) {
        StringFieldFilter filter = new StringFieldFilter(name, filterBy, type, join, joinPriority, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public FieldFilter<Date> storeAndCreateDateFilter(String name, String filterBy, Type type, String... sortBy) {
        FieldFilter<Date> filter = new FieldFilter<Date>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public FieldFilter<Date> storeAndCreateDateFilter(String name, String filterBy, Type type, String join, int joinPriority, String... sortBy) {
        FieldFilter<Date> filter = new FieldFilter<Date>(name, filterBy, type, join, joinPriority, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public FieldFilter<Integer> storeAndCreateIntegerFilter(String name, String filterBy, Type type, String... sortBy) {
        FieldFilter<Integer> filter = new FieldFilter<Integer>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public FieldFilter<Integer> storeAndCreateIntegerFilter(String name, String filterBy, Type type, String join,
            int joinPriority, String... sortBy) {
        FieldFilter<Integer> filter = new FieldFilter<>(name, filterBy, type, join, joinPriority, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public FieldFilter<CampaignStatus> storeAndCreateCampaignStatusFilter(String name, String filterBy, Type type, String... sortBy) {
        FieldFilter<CampaignStatus> filter = new FieldFilter<CampaignStatus>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public FieldFilter<CampaignStatus> storeAndCreateCampaignStatusFilter(String name, String filterBy, Type type, String join, int joinPriority,
            String... sortBy) {
        FieldFilter<CampaignStatus> filter = new FieldFilter<CampaignStatus>(name, filterBy, type, join, joinPriority, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public FieldFilter<Boolean> createAndStoreBooleanFilter(String name, String filterBy, Type type, String... sortBy) {
        FieldFilter<Boolean> filter = new FieldFilter<Boolean>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public ListFieldFilter<String> storeAndCreateListStringFilter(String name, String filterBy, Type type, String... sortBy) {
        ListFieldFilter filter = new ListFieldFilter<String>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public ListFieldFilter<String> storeAndCreateListLongFilter(String name, String filterBy, Type type, String... sortBy) {
        ListFieldFilter filter = new ListLongFieldFilter<String>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    // Same as storeAndCreateListStringFilter, but typed for status values.
    public ListFieldFilter<CampaignStatus> storeAndCreateListCampaignStatusFilter(String name, String filterBy, Type type, String... sortBy) {
        ListFieldFilter filter = new ListFieldFilter<CampaignStatus>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }
    
    public ListFieldFilter<OpportunityStatus> storeAndCreateListOpportunityStatusFilter(String name, String filterBy, Type type, String... sortBy) {
        ListFieldFilter filter = new ListFieldFilter<OpportunityStatus>(name, filterBy, type, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    public ListFieldFilter<String> storeAndCreateListStringFilter(String name, String filterBy, Type type, String join, int joinPriority,
            String... sortBy) {
        ListFieldFilter filter = new ListFieldFilter<String>(name, filterBy, type, join, joinPriority, sortBy);
        storeFilter(name, filter);
        return filter;
    }

    /**
     * Convenience overload that defaults the type to Type.Include.
     */
    public TargetCharacteristicsFilter storeAndCreateTargetCharacteristicsFilter(String field) {
        return storeAndCreateTargetCharacteristicsFilter(field, Type.Include);
    }

    public TargetCharacteristicsFilter storeAndCreateTargetCharacteristicsFilter(String field, Type type) {
        TargetCharacteristicsFilter filter = new TargetCharacteristicsFilter(field, type);
        storeFilter(field, filter);
        return filter;
    }

    public AddressTargetCharacteristicsFilter storeAndCreateAddressTargetCharacteristicsFilter(String field) {
        AddressTargetCharacteristicsFilter filter = new AddressTargetCharacteristicsFilter(field);
        storeFilter(field, filter);
        return filter;
    }

    public StartWithFieldFilter storeAndCreateStartWithFieldFilter(String name, String filterBy) {
        StartWithFieldFilter filter = new StartWithFieldFilter(name, filterBy);
        storeFilter(name, filter);
        return filter;
    }

    public String buildQuery(Map<String, Object> values, String sortBy, Map<String, Object> params, boolean ascending) {
        return buildQuery(values, sortBy, params, ascending, null);
    }

    public String buildQuery(Map<String, Object> values, String sortBy, Map<String, Object> params, boolean ascending,
            List<String> otherConditions) {
        // Wraps the single sort column and direction in a one-element SortFilter list.
        return buildQuery(values, params, Lists.newArrayList(new SortFilter(sortBy, ascending)), otherConditions);
    }

    public String buildQuery(Map<String, Object> values, Map<String, Object> params, List<SortFilter> sortBy, List<String> otherConditions) {
        // Caller-supplied conditions come first in the WHERE clause; blank ones are dropped.
        List<String> conditions = new ArrayList<String>();
        if (CollectionUtils.isNotEmpty(otherConditions)) {
            for (String condition : otherConditions) {
                if (StringUtils.isNotBlank(condition)) {
                    conditions.add(condition);
                }
            }
        }

        // Filters used by this query, ordered by join priority so lower priorities produce their
        // joins first.
        Set<FieldFilter> joinsPriorityFilters = new TreeSet<FieldFilter>(new Comparator<FieldFilter>() {
            
            @Override
            public int compare(FieldFilter o1, FieldFilter o2) {
                // The comparator never returns 0, so filters with equal priority keep their
                // insertion order, and the same filter added twice is held twice; constructJoins
                // removes the duplicate joins.
                return o1.getJoinPriority() < o2.getJoinPriority() ? -1 : 1;
            }
        });

        addFilters(values, params, conditions, joinsPriorityFilters);

        List<String> ordering = new ArrayList<String>();

        // Unknown sort names are skipped, but a known one also contributes its join, so sorting on
        // a joined column works even when nothing filters on it.
        for (SortFilter sortFilter : sortBy) {
            FieldFilter sortByFilter = filters.get(sortFilter.getName());
            if (sortByFilter != null) {
                joinsPriorityFilters.add(sortByFilter);
                ordering(ordering, sortFilter.isAsc(), sortByFilter.getSortBy());
            }
        }

        return build(conditions, ordering, joinsPriorityFilters);
    }

    /**
     * Blank conditions, such as the null returned when a value yields no condition, are left out
     * so no empty term appears between the ANDs.
     */
    protected QueryBuilder and(String condition, Collection<String> conditions) {
        if (!StringUtils.isBlank(condition)) {
            conditions.add(condition);
        }
        return this;
    }

    /**
     * Each non-blank column of the filter's sortBy gets the same direction, for example "c.name
     * ASC".
     */
    protected void ordering(Collection<String> ordering, boolean asc, String... sortBy) {
        for (String column : sortBy) {
            if (!StringUtils.isBlank(column)) {
                ordering.add(column + " " + (asc ? "ASC" : "DESC"));
            }
        }
    }

    /**
     * Each section is appended only when it has content, so with no filters, values or sort the
     * base query is returned unchanged.
     */
    protected String build(Collection<String> conditions, Collection<String> ordering, Collection<FieldFilter> joinsPriorityFilters) {
        StringBuilder sb = new StringBuilder(queryString);
        if (!joinsPriorityFilters.isEmpty()) {
            sb.append(constructJoins(joinsPriorityFilters));
        }
        if (!conditions.isEmpty()) {
            sb.append(" WHERE ").append(StringUtils.join(conditions, AND));
        }
        if (!ordering.isEmpty()) {
            sb.append(" ORDER BY ").append(StringUtils.join(ordering, ", "));
        }
        return sb.toString();
    }

    protected String constructJoins(Collection<FieldFilter> joinsPriorityFilters) {
        StringBuilder sb = new StringBuilder();
        Set<String> joins = new LinkedHashSet<String>();
        // The LinkedHashSet drops repeated join text while keeping priority order.
        for (FieldFilter f : joinsPriorityFilters) {
            if (StringUtils.isNotBlank(f.getJoin())) {
                joins.add(f.getJoin());
            }
        }
        for (String join : joins) {
            // A join already present in the normalized base query is not repeated; for example, a
            // base query containing "c.address a" suppresses a filter join of " c.address a ".
            if (!queryString.contains(join.trim())) {
                sb.append(" join ").append(join).append(" ");
            }
        }

        return sb.toString();
    }

    /**
     * Returns the live map, so changes made through it affect later builds.
     */
    public Map<String, FieldFilter<?>> getFilters() {
        return filters;
    }

    /**
     * Replaces the map wholesale; later store calls write into the supplied map.
     */
    public void setFilters(Map<String, FieldFilter<?>> filters) {
        this.filters = filters;
    }

    private void addFilters(Map<String, Object> filterValues, Map<String, Object> params, Collection<String> conditions,
            Set<FieldFilter> joinsPriorityFilters) {
        // Instance-wide conditions go after the caller's otherConditions and before the value
        // conditions.
        if (CollectionUtils.isNotEmpty(additionalConditions)) {
            conditions.addAll(additionalConditions);
        }
        // Condition order follows the iteration order of the caller's value map.
        for (Entry<String, Object> value : filterValues.entrySet()) {

            // Range lists are dispatched by value type before any filter lookup, since they use
            // the key's "Low" and "High" filters rather than the key itself.
            if (value.getValue() instanceof BetweenListFilterValue) {
                processBetweenListValue(value, params, conditions, joinsPriorityFilters);
            } else {
                FieldFilter filter = filters.get(value.getKey());

                // Null values and keys without a registered filter add neither a condition nor a
                // join.
                if (value.getValue() != null && filter != null) {

                    String condition = getConditionAndPutParam(filter, value.getKey(), value.getValue(), params);

                    // The filter's join is recorded even if the value produced no condition.
                    joinsPriorityFilters.add(filter);
                    and(condition, conditions);                                        
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private String getConditionAndPutParam(FieldFilter filter, String valueName, Object originalValue, Map<String, Object> params) {

        Object precheckValue = originalValue;
        boolean includeNull = false;
        // An array is copied into a mutable list so the null marker can be removed; for ["A",
        // "_null"] the list becomes ["A"] and includeNull is set.
        if (precheckValue.getClass().isArray()) {
            precheckValue = new ArrayList(Arrays.asList((Object[]) precheckValue));
            includeNull = ((List) precheckValue).remove(NULL_KEY);
        }
        if (NULL_KEY.equals(precheckValue)) {
            includeNull = true;
        }
        
        String condition = null;        

        // The special filter types receive the original value, while all others receive the
        // marker-stripped value.
        if (!filter.isEmpty(precheckValue)) {

            if (filter instanceof TargetCharacteristicsFilter) {
                condition = ((TargetCharacteristicsFilter) filter).getCondition((List<String>) originalValue, params);
            } else if (filter instanceof AddressTargetCharacteristicsFilter) {
                condition = ((AddressTargetCharacteristicsFilter) filter).getCondition((AddressListFilterValue) originalValue, params);
            } else if (filter instanceof StartWithFieldFilter) {
                condition = ((StartWithFieldFilter) filter).getCondition((List<String>) originalValue, params);
            } else {
                condition = makeSimpleCondition(filter, precheckValue, valueName, params);
            }
            
        }
        
        // With the column c.region and an existing condition C, this yields "(C or c.region is
        // NULL)"; with no condition it yields just "c.region is NULL".
        if (includeNull) {
            if( StringUtils.isNotBlank(condition) ) {
                condition = String.format("(%s or %s is NULL)", condition, filter.getCondition().getFilterBy());
            }else {
                condition = String.format("%s is NULL", filter.getCondition().getFilterBy());
            }
        }

        return condition;
    }

    /**
     * Include filters first try the large-list path; when it returns blank, the converted value is
     * bound under the value's own key as a single parameter.
     */
    private String makeSimpleCondition(FieldFilter filter, Object precheckValue, String valueName, Map<String, Object> params) {
        if (filter.getCondition().getType() == Type.Include) {
            String inCondition = processIn(filter, precheckValue, valueName, params);
            if (StringUtils.isNotBlank(inCondition)) {
                return inCondition;
            }
        }

        params.put(valueName, filter.getConvertedValue(precheckValue));

        return filter.getCondition().condition(valueName);
    }

    // Lists over 1000 values are split into OR-ed groups of 1000; over 1500 values they are inlined instead of bound.
    private String processIn(FieldFilter filter, Object precheckValue, String valueName, Map<String, Object> params) {
        Object convertedValue = filter.getConvertedValue(precheckValue);
        // Lists of at most 1000 values, and non-list values, return empty so the caller binds a
        // single parameter. For example, 1200 values give two bound chunks of 1000 and 200, while
        // 2500 values give three inlined chunks of 1000, 1000 and 500.
        if (isList(convertedValue)) {
            List<?> list = (List<?>) convertedValue;
            if (1000 < list.size()) {
                if (1500 < list.size()) {
                    return makeConditionsWithoutParams(filter, list);
                } else {
                    return makeConditionsWithParams(filter, list, valueName, params);
                }
            }
        }
        return StringUtils.EMPTY;
    }

    private boolean isList(Object o) {
        // Assumes a non-null value, since getClass() is called on it.
        return List.class.isAssignableFrom(o.getClass());
    }

    private String makeConditionsWithoutParams(FieldFilter filter, List convertedValue) {
        // Lists.partition yields consecutive views of up to 1000 elements; the last one holds the
        // remainder.
        List<List<?>> values = Lists.partition(convertedValue, 1000);
        List<String> conditions = new ArrayList<String>();
        for (List<?> oneClauseValues : values) {
            List<String> escapedValues = new ArrayList<String>();
            for (Object item : oneClauseValues) {
                // Single quotes inside values are doubled so each item stays one quoted literal;
                // StringUtils.join renders a null item as empty text, giving ''.
                escapedValues.add(item == null ? null : StringUtils.replace(item.toString(), "'", "''"));
            }
            String inCommaSeparetedList = new StringBuilder().append("'").append(StringUtils.join(escapedValues, "', '")).append("'").toString();
            String valuesPlaceholder = "__inlinedValues__";
            // The condition is rendered for a placeholder name, then every ':' is removed so no
            // parameter marker remains once the quoted list takes the placeholder's place.
            String conditionTemplate = StringUtils.remove(filter.getCondition().condition(valuesPlaceholder), ':');
            String finalCondition = StringUtils.replace(conditionTemplate, valuesPlaceholder, inCommaSeparetedList);
            conditions.add(finalCondition);
        }
        String resultCondition = StringUtils.join(conditions, OR);
        // The OR-ed chunks are wrapped in parentheses so they bind together when AND-ed with other
        // conditions.
        return new StringBuilder().append("(").append(resultCondition).append(")").toString();
    }
    
    private String makeConditionsWithParams(FieldFilter filter, List convertedValue,  String valueName, Map<String, Object> params) {
        List<List<?>> values = Lists.partition(convertedValue, 1000);
        int count = 0;
        List<String> conditions = new ArrayList<String>();
        for (List<?> oneClauseValues : values) {
            // Chunk parameters are numbered from zero after the value's key, for example ids0 and
            // ids1, each bound to its own sublist.
            String newValueName = new StringBuilder().append(valueName).append(count).toString();
            params.put(newValueName, oneClauseValues);
            conditions.add(filter.getCondition().condition(newValueName));
            count++;
        }
        String resultCondition = StringUtils.join(conditions, OR);
        return new StringBuilder().append("(").append(resultCondition).append(")").toString();
    }

    @SuppressWarnings("rawtypes")
    private void processBetweenListValue(Entry<String, Object> value, Map<String, Object> params, Collection<String> conditions,
            Set<FieldFilter> joinsPriorityFilters) {
        // For the key "age" the filters "ageLow" and "ageHigh" are looked up; if either is
        // missing, the whole range value is ignored.
        String lowKey = value.getKey() + "Low";
        FieldFilter lowFilter = filters.get(lowKey);
        String highKey = value.getKey() + "High";
        FieldFilter highFilter = filters.get(highKey);

        if ((lowFilter != null) && (highFilter != null)) {
            int count = 0;
            BetweenListFilterValue list = (BetweenListFilterValue) value.getValue();
            // An empty range list adds no condition and no join.
            if (CollectionUtils.isEmpty(list.getBetweenList())) {
                return;
            }
            List<String> betweenConditions = new ArrayList<String>();
            for (Pair<?, ?> pair : list.getBetweenList()) {
                // Each pair binds indexed parameters such as ageLow0 and ageHigh0, so several
                // ranges never share a parameter name.
                String lowCondition = getConditionAndPutParam(lowFilter, lowKey + count, pair.getLeft(), params);
                String highCondition = getConditionAndPutParam(highFilter, highKey + count, pair.getRight(), params);
                betweenConditions.add(new StringBuilder().append("(").append(lowCondition).append(AND).append(highCondition).append(")").toString());
                count++;
            }
            String betweenCondition = StringUtils.join(betweenConditions, OR);
            // Two pairs give "((low0 AND high0) OR (low1 AND high1))"; the outer parentheses keep
            // the OR inside one AND term.
            and(new StringBuilder().append("(").append(betweenCondition).append(")").toString(), conditions);
            joinsPriorityFilters.add(lowFilter);
            joinsPriorityFilters.add(highFilter);
        }
    }

    private void storeFilter(String name, FieldFilter filter) {
        filters.put(name, filter);
    }

    @Override
    public String toString() {
        // Reports the normalized query and the registered filters.
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append(queryString).append("filters", filters).toString();
    }
}
