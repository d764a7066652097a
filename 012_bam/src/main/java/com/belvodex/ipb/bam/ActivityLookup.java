/*
 * Builds and runs queries for activity records tied to one business entity, task or process,
 * filtered by activity group, time window, status, category and note type, and then removes
 * confidential notes the caller may not see. Each public lookup picks one of three JPQL builders
 * (by type, by task or process, by group), or the native query over ACTIVITY_HISTORY, runs the
 * query, and passes the result through filterConfidentialNotes or filterConfidentialNotePairs. The
 * "Notes Inquiry" permission decides whether notes are shut out in the query itself, which is done
 * by changing the caller's criteria object. "View Confidential Note" decides whether the filtering
 * after the query is skipped. An optional extension service adds joins, where clauses and
 * parameters to every builder, and all methods run in a read-only transaction.
 */
package com.belvodex.ipb.bam;

import com.belvodex.epb.security.services.AuthorizationService;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityGroup;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.domain.UserNoteAlert;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.datatypes.resolver.EntityTypeInfo;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityRefResolverService;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.parties.services.UserManager;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Activity lookup component
 */

@Internal
@Transactional(readOnly=true)
public class ActivityLookup {

    /**
     * Both confidential-note filters check this permission; a holder skips filtering and sees
     * every note in the results.
     */
    private static final String PERM_VIEW_CONFIDENTIAL_NOTE = "View Confidential Note";

    /** slf4j Logger declaration */
    protected  Logger log = LoggerFactory.getLogger(ActivityLookup.class);

    /**
     * Maps an activity group name to its activity type names; the group builders, and the task
     * builder when given a group, throw a RuntimeException when it returns null.
     */
    private ActivityGroupProvider activityGroupProvider;
    private EntityManager eManager;
    /**
     * Used only by lookupByGroupExtended, to pair history rows with a UserProfile, because the
     * native history query returns bare activities.
     */
    private UserManager userManagerService;
    /**
     * Supplies the current login, which noteIsConfidential compares with the note's performer.
     */
    private CurrentUserService currentUserService;
    /**
     * Answers both permission checks; it is asked again on every call, and nothing is cached.
     */
    private AuthorizationService authorizationService;
    /**
     * Used only by isEntityAvailable to list the known entity types and resolve one reference.
     */
    private EntityRefResolverService entityRefResolverService;
    /**
     * Optional: the four extension helpers check it for null and add nothing when it is absent.
     */
    private ActivityExtensionService activityExtensionService;

    /**
     * The live group query runs without a row limit; when history is requested its rows are
     * appended after the live rows and not re-sorted, so the list is live rows newest first, then
     * history rows newest first.
     */
    public List<Activity> lookupByGroup(ActivityLookupCriteria criteria) {
        Query q = prepareLookupByGroup(criteria);
        List<Activity> results = q.getResultList();
        if(criteria.isShowHistory())
        {
            // Any failure in building or running the history query is swallowed and logged without
            // the exception, so the caller still gets the live results.
            try
            {
                Query qHistory = prepareHistoryLookupByGroup(criteria);
                results.addAll(qHistory.getResultList());
            }
            catch (Exception ex)
            {
                log.error("ACTIVITY_HISTORY table may be broken - unnecessary or missing columns.");
            }
        }
        // Removes hidden notes in place from the list the query returned.
        filterConfidentialNotes(results);
        return results;
    }

    /**
     * No user join here, so the elements are plain Activity entities ordered by started time,
     * newest first.
     */
    public List<Activity> lookupByType(String userId, String entityId, String entityType, String activityType) {
        Query q = prepareLookupByType(userId, entityId, entityType, activityType, false, Activity.class);
        List<Activity> results = q.getResultList();
        filterConfidentialNotes(results);
        return results;
    }

    /**
     * Passes no process id, so taskId must be non-null or the builder throws "No Process or Task
     * ID is provided".
     */
    public List<Activity> lookupByTaskId(String userId, String taskId, String activityGroup) {
        Query q = prepareLookupByTaskId(userId, taskId, null, activityGroup, Activity.class);
        List<Activity> results = q.getResultList();
        filterConfidentialNotes(results);
        return results;
    }

    /**
     * Asks for UserNote rows only, each paired with the performer's profile as {Activity,
     * UserProfile}. For a user without Notes Inquiry, prepareLookupByGroup swaps the UserNote
     * include for Activity and excludes UserNote, so that user gets non-note activities instead.
     */
    public List<Object[]> lookupNotesByEntity(String userId, String entityId, String entityType, String activityGroup) {
        ActivityLookupCriteria criteria = new ActivityLookupCriteria();
        criteria.setUserId(userId);
        criteria.setEntityId(entityId);
        criteria.setEntityType(entityType);
        criteria.setActivityGroup(activityGroup);
        criteria.setNotesTypeInclude(UserNote.class);
        criteria.setReturnUsers(true);
        Query q = prepareLookupByGroup(criteria);
        List<Object[]> results = q.getResultList();
        filterConfidentialNotePairs(results);
        return results;
    }

    /**
     * The from clause names the UserNote entity; for a user without Notes Inquiry the builder also
     * adds a condition that excludes class UserNote.
     */
    public List<Activity> lookupNotesByTaskId(String userId, String taskId, String activityGroup) {
        Query q = prepareLookupByTaskId(userId, taskId, null, activityGroup, UserNote.class);
        List<Activity> results = q.getResultList();
        filterConfidentialNotes(results);
        return results;
    }

    /**
     * Only a process id is given, so the where clause starts straight with the processId
     * condition.
     */
    public List<Activity> lookupNotesByProcessId(String userId, String processId, String activityGroup) {
        Query q = prepareLookupByTaskId(userId, null, processId, activityGroup, UserNote.class);
        List<Activity> results = q.getResultList();
        filterConfidentialNotes(results);
        return results;
    }

    /**
     * Returns {Activity, UserProfile} pairs, reads the ended time as covering the whole day,
     * limits only the live query, and when history is requested sorts the merged list again.
     */
    public List<Object[]> lookupByGroupExtended(ActivityLookupCriteria criteria) {
        Date oldEndedTime = null;
        // assume that ended time means "day must be finished"
        if(criteria.getEndedTime() != null) {
            oldEndedTime = criteria.getEndedTime();
            // Thus, add one day
            criteria.setEndedTime(new Date(oldEndedTime.getTime() + 24 * 60 * 60 * 1000L));
        }

        Query q = prepareLookupByGroup(criteria);
        // A zero or negative limit leaves the live query unbounded; history rows are never
        // limited.
        if(criteria.getLimitResults() > 0)
        {
            q.setMaxResults(criteria.getLimitResults());
        }
        log.debug("BAM limit results to: {}", criteria.getLimitResults());
        List<Object[]> results = q.getResultList();
        log.debug("BAM returned {} records", results.size());
        if(criteria.isShowHistory())
        {
            try
            {
                Query qHistory = prepareHistoryLookupByGroup(criteria);
                List<Activity> history = qHistory.getResultList();
                // Cache for one call, so each distinct performer is looked up once; whatever
                // getUserByLogin returns is cached and reused, null included.
                HashMap<String, UserProfile> userMap = new HashMap<String, UserProfile>();
                for(Activity activity : history)
                {
                    if(userMap.containsKey(activity.getPerformerId()))
                        results.add(new Object[]{activity, userMap.get(activity.getPerformerId())});
                    else
                    {
                        UserProfile user = userManagerService.getUserByLogin(activity.getPerformerId());
                        userMap.put(activity.getPerformerId(), user) ;
                        results.add(new Object[]{activity, user});
                    }
                }
            }
            catch (Exception ex)
            {
                log.error("ACTIVITY_HISTORY table may be broken - unnecessary or missing columns.");
            }
            // Newest started time first, and rows with no started time last; for example, started
            // times 10:00, none and 12:00 sort to 12:00, 10:00, none. This sort runs only when
            // history was requested; otherwise the query's own order stands.
            Collections.sort(results,new Comparator<Object[]>() {
                public int compare(Object[] o1, Object[] o2) {
                    Activity activity1 = (Activity) o1[0];
                    Activity activity2 = (Activity) o2[0];
                    if (activity1.getStartedTime() == null || activity2.getStartedTime() == null) {
                        return activity1.getStartedTime() == null ? (activity2.getStartedTime() == null ? 0 : 1) : -1;
                    }
                    return activity2.getStartedTime().compareTo(activity1.getStartedTime());
                }
            });
        }
        // Filters after sorting; removal keeps the order of the rows that remain.
        filterConfidentialNotePairs(results);

        // Restores the caller's ended time, but only on a normal return; if a builder throws, the
        // criteria keeps the shifted value. Changes made by applyActivityOnlyCriteriaRestriction
        // are not undone.
        criteria.setEndedTime(oldEndedTime);

        return results;
    }

    /**
     * Activities whose performerId matches no UserProfile.name are left out, because the user join
     * is written as a where condition.
     */
    public List<Object[]> lookupByTypeExt(String userId, String entityId, String entityType, String activityType) {
        Query q = prepareLookupByType(userId, entityId, entityType, activityType, true, Activity.class);
        List<Object[]> results = q.getResultList();
        filterConfidentialNotePairs(results);
        return results;
    }

    public List<Activity> lookupByTaskIdExt(String userId, String taskId, String activityGroup, ActivityLookupCriteria criteria) {
        // Without Notes Inquiry the criteria is created if needed and restricted here;
        // prepareLookupByTaskId restricts it again, so UserNote appears twice in the exclude list,
        // which does not change an IN test.
        if (!isNotesAccessible()) {
            if (criteria == null) {
                criteria = new ActivityLookupCriteria();
            }
            applyActivityOnlyCriteriaRestriction(criteria);
        }
        Query q = prepareLookupByTaskId(userId, taskId, null, activityGroup, criteria, Activity.class);
        // A null criteria, which can only reach here when the user has Notes Inquiry, means no row
        // limit and no limit log.
        if (criteria != null) {
            if(criteria.getLimitResults() > 0) {
                q.setMaxResults(criteria.getLimitResults());
            }
            log.debug("BAM limit results to: {}", criteria.getLimitResults());
        }
        List<Activity> results = q.getResultList();
        log.debug("BAM returned {} records", results.size());
        filterConfidentialNotes(results);
        return results;
    }

    /**
     * Same lookup with no criteria: no time, type or limit filters beyond the task and group.
     */
    public List<Activity> lookupByTaskIdExt(String userId, String taskId, String activityGroup) {
        return lookupByTaskIdExt(userId, taskId, activityGroup, null);
    }

    /**
     * Returns the page of activities for one entity, newest first. It checks first that the entity
     * exists, then uses the group builder when a group is named and otherwise the type builder
     * with no performer or name filter.
     */
    public List<Activity> findActivitiesForRequestedEntity(final String entityType, final String entityId, final String activityGroup, Integer firstResult, Integer maxResults) {
        ActivityLookupCriteria activityLookupCriteria = new ActivityLookupCriteria();
        activityLookupCriteria.setEntityType(entityType);
        activityLookupCriteria.setEntityId(entityId);
        activityLookupCriteria.setReturnUsers(true);

        // An unresolvable reference to a known type returns an empty list; an unknown type throws
        // ValidationException from isEntityAvailable.
        if (!isEntityAvailable(entityType, entityId)) {
            return Collections.emptyList();
        }
        
        Query query = null;
        if (StringUtils.isNotBlank(activityGroup)) {
            activityLookupCriteria.setActivityGroup(activityGroup);
            query = prepareLookupByGroup(activityLookupCriteria);
        } else {
            // returnUsers is true here too, so both branches yield {Activity, UserProfile} rows.
            query = prepareLookupByType(null, entityId, entityType, null, true, Activity.class);
        }
        
        // apply paging if we can
        applyPaging(query, firstResult, maxResults);
        
        List<Activity> listOfActivities = new ArrayList<Activity>();
        // Handles both result shapes by keeping only the Activity from a pair.
        for (Object object : query.getResultList()) {
            if (object instanceof Object[]) {
                listOfActivities.add((Activity) ((Object[])object)[0]);
            } else {
                listOfActivities.add((Activity) object);
            }
        }
        
        filterConfidentialNotes(listOfActivities);
        return listOfActivities;
    }

    /**
     * Method verifies that specific entity type is available in system
     */
    protected boolean isEntityAvailable(final String entityType, final String entityId) {
        // Returns true only if some registered type matches and its reference resolves; a matching
        // type whose reference resolves to null returns false at once; no matching type throws
        // ValidationException.
        boolean isEntitytAvailableInSystem = false;

        // UserProfile participants skip the entity type check
        if ("UserProfile".equals(entityType)) {
            return true;
        }

        // Each registered entry whose type equals entityType triggers its own resolveEntityRef
        // call.
        for (EntityTypeInfo entityTypeInfo : entityRefResolverService.resolveAvailableEntityTypes()) {

            if(entityType.equals(entityTypeInfo.getEntityType())) {
                isEntitytAvailableInSystem = true;

                EntityRef entityRef = entityRefResolverService.resolveEntityRef(entityType, entityId);

                if (entityRef == null) {
                    return false;
                }
            }
        }
        // Reached only when no registered type matched; the message carries both the type and the
        // id.
        if (!isEntitytAvailableInSystem) {
            throw new ValidationException(ResultStatus.getInstanceWithErrorMessage("Not available entity type", 
                    MessageFormat.format("Please ensure that this entity type: {0} with reference id: {1} exists in the system", entityType, entityId)));
        }

        return true;
    }

    /**
     * Apply paging information
     */
    private Query applyPaging(Query query, Integer firstResult, Integer maxResults) {
        // A null argument leaves the query's current setting. For example, firstResult 20 and
        // maxResults 10 select rows 21 to 30 of the ordered result.
        if (firstResult != null) {
            query.setFirstResult(firstResult);
        }
        if (maxResults != null) {
            query.setMaxResults(maxResults);
        }

        // Returns the same query object; the only caller shown ignores the return value.
        return query;
    }

    /**
     * Builds, but does not run, a JPQL query over activityClass (its fully qualified name) or
     * Activity, filtered by primary entity and optionally by performer and activity name, newest
     * first.
     */
    protected Query prepareLookupByType(String userId, String entityId, String entityType, String activityType, boolean returnUsers,
            Class<? extends Activity> activityClass) {

        // Both values must be non-blank; the IllegalArgumentException is thrown outside the try,
        // so it reaches the caller unwrapped.
        validate(entityId, entityType);

        EntityManager em = getEntityManager();

        try {
            // With returnUsers the query selects "a, u" from "... a , UserProfile u" and requires
            // a.performerId=u.name, so each row is Object[]{Activity, UserProfile}.
            String selectedField = returnUsers ? ", u" : "";
            String userRef = returnUsers ? ", UserProfile u" : "";
            String userConstraint = returnUsers ? " and a.performerId=u.name" : "";
            StringBuilder query = new StringBuilder("select a").append(selectedField).append(" from ")
                    .append(activityClass == null ? "Activity" : activityClass.getName()).append(" a ").append(userRef).append(retrieveAdditionalTableJoinForActivitySelect())
                    .append(" where a.primaryEntityClass=:entityClass and a.primaryEntityId=:entityId").append(userConstraint);
            // Without Notes Inquiry, rows whose discriminator is UserNote are excluded; the list
            // bound below holds only UserNote's simple name.
            if (!isNotesAccessible()) {
                query.append(" and NOT a.class IN (:noteOrAlertClass) ");
            }
            if (!StringUtils.isEmpty(userId)) {
                query.append(" and a.performerId=:user");
            }
            if (!StringUtils.isEmpty(activityType)) {
                query.append(" and a.name=:typeName");
            }

            Map<String, Object> params = new HashMap<>();
            // The extension's where clause must come before "order by"; its parameters go into
            // params and are bound in the loop below, after the fixed ones.
            applyAdditionalWhereConditionForActivitySelect(query, params);

            query.append(" order by a.startedTime desc");

            Query q = em.createQuery(query.toString());

            if (!StringUtils.isEmpty(userId)) {
                q.setParameter("user", userId);
            }
            q.setParameter("entityId", entityId);
            q.setParameter("entityClass", entityType);
            if (!StringUtils.isEmpty(activityType)) {
                q.setParameter("typeName", activityType);
            }
            if (!StringUtils.isEmpty(userId)) {
                q.setParameter("user", userId);
            }
            if (!isNotesAccessible()) {
                q.setParameter("noteOrAlertClass", Arrays.asList(UserNote.class.getSimpleName()));
            }
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue();
                q.setParameter(name, value);

                log.debug("   . param: {}={}", name, value);
            }
            return q;
        } catch (Exception e) {
            String message = MessageFormat.format("Failed to lookup activity by type with parameters: {0}, {1}, {2}, {3}", userId,
                    entityId, entityType, activityType);
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }

    protected Query prepareLookupByTaskId(String userId, String taskId, String processId, String activityGroup,
            Class<? extends Activity> activityClass) {
        // Overload without criteria; the full builder still creates criteria when notes are not
        // accessible.
        return prepareLookupByTaskId(userId, taskId, processId, activityGroup, null, activityClass);
    }

    protected Query prepareLookupByTaskId(String userId, String taskId, String processId, String activityGroup,
            ActivityLookupCriteria criteria, Class<? extends Activity> activityClass) {

        // At least one id is needed; when both are given, both conditions apply.
        if (taskId == null && processId == null) {
            throw new RuntimeException("No Process or Task ID is provided");
        }

        // Changes the caller's criteria, or a fresh one, so that later the Activity-include branch
        // excludes notes.
        if (!isNotesAccessible()) {
            if (criteria == null) {
                criteria = new ActivityLookupCriteria();
            }

            applyActivityOnlyCriteriaRestriction(criteria);
        }

        // A null group means no name filter; an unknown group throws before the try, so that
        // message is not wrapped again.
        Collection<String> defNames = null;
        if (activityGroup != null) {
            ActivityGroup ag = getActivityGroupProvider().getByName(activityGroup);
            if (ag == null) {
                String message = MessageFormat.format("Activity Group {0} is not found", activityGroup);
                log.error(message);
                throw new RuntimeException(message);
            }
            defNames = ag.getTypeNames();
        }

        Map<String, Object> params = new HashMap<>();
        EntityManager em = getEntityManager();
        try {

            // The where clause is left open; the id conditions fill it, and every later fragment
            // starts with " and ".
            StringBuilder query = new StringBuilder("select a").append(" from ")
                    .append(activityClass == null ? "Activity" : activityClass.getName()).append(" a ").append(" where ");

            if (taskId != null) {
                query.append("a.taskId=:taskId");
                params.put("taskId", taskId);
            }

            // The joining "and" is needed only when both ids are present; with one id the where
            // clause starts directly with that condition.
            if (processId != null && taskId != null) {
                query.append(" and ");
            }

            if (processId != null) {
                query.append("a.processId=:processId");
                params.put("processId", processId);
            }

            if (defNames != null) {
                query.append(" and a.name IN (:activityNames)");
                params.put("activityNames", defNames);
            }

            if (!StringUtils.isEmpty(userId)) {
                query.append(" and a.performerId=:user");
                params.put("user", userId);
            }

            if (criteria != null) {

                // The lower bound is inclusive, and activities with no started time are kept.
                if (criteria.getStartedTime() != null) {
                    query.append(" and ( a.startedTime >= :startedTime or a.startedTime is null ) ");
                    params.put("startedTime", criteria.getStartedTime());
                }
                // A concrete type other than Activity narrows the results to that discriminator
                // value; Activity itself means "everything except the excluded types".
                if (criteria.getNotesTypeInclude() != null) {
                    if (!criteria.getNotesTypeInclude().equals(Activity.class)) {
                        query.append(" and a.class = :noteClazzInclude ");
                        params.put("noteClazzInclude", criteria.getNotesTypeInclude().getSimpleName());

                        // UserNote and UserNoteAlert rows are tested by started time and other
                        // types by ended time: with ended time T, a note started at or before T
                        // matches whatever its own ended time is.
                        if (criteria.getEndedTime() != null) {
                            if (!criteria.getNotesTypeInclude().equals(UserNote.class) && !criteria.getNotesTypeInclude().equals(UserNoteAlert.class)) {
                                query.append(" and ( a.endedTime <= :endedTime or a.endedTime is null ) ");
                            } else {
                                query.append(" and ( a.startedTime <= :endedTime or a.startedTime is null ) ");
                            }
                            params.put("endedTime", criteria.getEndedTime());
                        }
                    } else {
                        // Excludes the listed types, or UserNote and UserNoteAlert when no exclude
                        // list is set.
                        query.append(" and NOT a.class IN (:noteOrAlertClass) ");
                        
                        ArrayList<String> classList = new ArrayList<String>();
                        if (criteria.getActivityTypeExcludes() != null) {
                            for (Class<? extends Activity> type : criteria.getActivityTypeExcludes())
                                classList.add(type.getSimpleName());
                        } else {
                            classList.add(UserNote.class.getSimpleName());
                            classList.add(UserNoteAlert.class.getSimpleName());
                        }
                        params.put("noteOrAlertClass", classList);
                    }
                } else if (criteria.getEndedTime() != null) {
                    query.append(" and (((a.DTYPE = :noteClazzInclude or a.DTYPE = :noteAlertClazzInclude) and a.startedTime <= :endedTime) or "
                            + " ((a.DTYPE != :noteClazzInclude and a.DTYPE != :noteAlertClazzInclude) and (a.endedTime <= :endedTime or a.endedTime is null)))");
                    params.put("noteClazzInclude", UserNote.class.getSimpleName());
                    params.put("noteAlertClazzInclude", UserNoteAlert.class.getSimpleName());
                    params.put("endedTime", criteria.getEndedTime());
                }
                
                // Can narrow further on top of the include filters above.
                if (criteria.getNotesTypeExclude() != null) {
                    query.append(" and a.class != :noteClazzExclude ");
                    params.put("noteClazzExclude", criteria.getNotesTypeExclude().getSimpleName());
                }
            }
            query.append(" order by a.startedTime desc");
            String queryStr = query.toString();
            log.debug("BAM loading activities: {}", queryStr);

            Query q = em.createQuery(queryStr);

            // Keys in params are unique, so each named parameter in the text is bound exactly
            // once.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue();
                q.setParameter(name, value);

                log.debug("   . param: {}={}", name, value);
            }
            return q;
        } catch (Exception e) {
            // Wraps every failure in building the query with the user, task and group in the
            // message.
            String message = MessageFormat.format("Failed to lookup activity by group with parameters: {0}, {1}, {2}", userId, taskId,
                    activityGroup);
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }

    /**
     * Criteria must carry a non-blank entity id, entity type and activity group, or validate
     * throws IllegalArgumentException before any query is built.
     */
    protected Query prepareLookupByGroup(ActivityLookupCriteria criteria) {

        validate(criteria.getEntityId(), criteria.getEntityType(), criteria.getActivityGroup());

        // Changes the caller's criteria; lookupByGroup then hands the same changed object to the
        // history builder.
        if (!isNotesAccessible()) {
            applyActivityOnlyCriteriaRestriction(criteria);
        }
        
        // The group lookup runs outside the try, so a missing group gives its own message rather
        // than the wrapped one.
        ActivityGroup ag = getActivityGroupProvider().getByName(criteria.getActivityGroup());
        if (ag == null) {
            String message = MessageFormat.format("Activity Group {0} is not found", criteria.getActivityGroup());
            log.error(message);
            throw new RuntimeException(message);
        }

        Collection<String> defNames = ag.getTypeNames();

        Map<String, Object> params = new HashMap<String, Object>();
        EntityManager em = getEntityManager();
        try {
            // With returnUsers each row is Object[]{Activity, UserProfile}; the where fragment
            // ends with a space, so the user constraint, which has no leading space, joins on
            // correctly.
            String selectedField = criteria.isReturnUsers() ? ", u" : "";
            String userRef = criteria.isReturnUsers() ? ", UserProfile u" : "";
            String userConstraint = criteria.isReturnUsers() ? "and a.performerId=u.name" : "";
            StringBuilder query = new StringBuilder("select a").append(selectedField).append(" from ")
                    .append(criteria.getActivityClass() == null ? "Activity" : criteria.getActivityClass().getName())
                    .append(" a ").append(userRef).append(retrieveAdditionalTableJoinForActivitySelect())
                    .append(" where a.primaryEntityClass=:entityClass and a.primaryEntityId=:entityId ")
                    .append(userConstraint).append(" and a.name IN (:activityNames)");

            if(criteria.getStartedTime() != null)
            {
                query.append(" and ( a.startedTime >= :startedTime or a.startedTime is null ) ");
                params.put("startedTime", criteria.getStartedTime());
            }
            // With a specific note or alert include, the ended time limits started time; any other
            // include, Activity included, limits ended time and keeps rows with no ended time.
            if(criteria.getNotesTypeInclude() != null)
            {
                if(criteria.getNotesTypeInclude().equals(UserNote.class) || criteria.getNotesTypeInclude().equals(UserNoteAlert.class))
                {
                    if(criteria.getEndedTime() != null)
                    {
                        query.append(" and ( a.startedTime <= :endedTime or a.startedTime is null ) ");
                        params.put("endedTime", criteria.getEndedTime());
                    }
                }
                else
                {
                    if(criteria.getEndedTime() != null)
                    {
                        query.append(" and ( a.endedTime <= :endedTime or a.endedTime is null ) ");
                        params.put("endedTime", criteria.getEndedTime());
                    }
                }
            }
            else if(criteria.getEndedTime() != null)
            {
                query.append(" and (((a.class = :noteClazzInclude or a.class = :noteAlertClazzInclude) and a.startedTime <= :endedTime) or "
                        + " ((a.class != :noteClazzInclude and a.class != :noteAlertClazzInclude) and (a.endedTime <= :endedTime or a.endedTime is null)))");
                params.put("noteClazzInclude", UserNote.class.getSimpleName());
                params.put("noteAlertClazzInclude", UserNoteAlert.class.getSimpleName());
                params.put("endedTime", criteria.getEndedTime());
            }
            // The include filter is applied here, apart from the time conditions above; an
            // Activity include excludes the listed types, or UserNote and UserNoteAlert when no
            // list is set.
            if(criteria.getNotesTypeInclude() != null)
            {
                if(!criteria.getNotesTypeInclude().equals(Activity.class))
                {
                    query.append(" and a.class = :noteClazzInclude ");
                    params.put("noteClazzInclude", criteria.getNotesTypeInclude().getSimpleName());
                }
                else
                {
                    query.append(" and NOT a.class IN (:noteOrAlertClass) ");
                    ArrayList<String> classList = new ArrayList<String>();
                    if(criteria.getActivityTypeExcludes() != null)
                    {
                        for(Class<? extends Activity> type : criteria.getActivityTypeExcludes())
                            classList.add(type.getSimpleName());
                    }
                    else
                    {
                        classList.add(UserNote.class.getSimpleName());
                        classList.add(UserNoteAlert.class.getSimpleName());
                    }
                    params.put("noteOrAlertClass", classList);
                }
            }
            if(criteria.getNotesTypeExclude() != null)
            {
                query.append(" and a.class != :noteClazzExclude ");
                params.put("noteClazzExclude", criteria.getNotesTypeExclude().getSimpleName());
            }
            // Both status lists must be non-null, because size() is called on them; the exclude
            // list, the include list and the single status can all apply together.
            if(criteria.getStatusesExclude().size() > 0)
            {
                query.append(" and NOT a.lastStatus IN (:activityStatusesExclude)");
                params.put("activityStatusesExclude", criteria.getStatusesExclude());
            }
            if(criteria.getStatusesInclude().size() > 0)
            {
                query.append(" and a.lastStatus IN (:activityStatusesInclude)");
                params.put("activityStatusesInclude", criteria.getStatusesInclude());
            }
            if(criteria.getStatus() != null)
            {
                query.append(" and a.lastStatus = :activityStatus ");
                params.put("activityStatus", criteria.getStatus());
            }

            if (criteria.getCategory() != null && !StringUtils.isEmpty(criteria.getCategory())) {
                query.append(" and a.category = :noteCategory");
                params.put("noteCategory", criteria.getCategory());
            }

            // Entity id, entity class and group type names are always bound, since the base where
            // clause uses them.
            params.put("entityId", criteria.getEntityId());
            params.put("entityClass", criteria.getEntityType());
            params.put("activityNames", defNames);

            if (!StringUtils.isEmpty(criteria.getUserId())) {
                params.put("user", criteria.getUserId());
                query.append(" and a.performerId=:user");
            }
            // Activities with display value "Inquiry" or a name containing "Inquiry" are always
            // dropped from group results; the explicit null test keeps rows with no display value,
            // which "!=" alone would drop under SQL null rules.
            query.append(" and (a.actionDisplayValue is null or a.actionDisplayValue != 'Inquiry')");
            query.append(" and not a.name like '%Inquiry%'");
            // Extension conditions are appended last, before the ordering.
            applyAdditionalWhereConditionForActivitySelect(query, params);

            query.append(" order by a.startedTime desc");
            String queryStr = query.toString();
            log.debug("BAM loading activities: {}", queryStr);

            Query q = em.createQuery(queryStr);

            // Every collected parameter is bound and logged at debug level.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue();
                q.setParameter(name, value);

                log.debug("   . param: {}={}", name, value);
            }
            return q;
        } catch (Exception e) {
            String message = MessageFormat.format("Failed to lookup activity by group with parameters: {0}, {1}, {2}, {3}",
                    criteria.getUserId(), criteria.getEntityId(), criteria.getEntityType(), criteria.getActivityGroup());
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }

    /**
     * Appended straight after "a " or ", UserProfile u" in the from clause, so the extension text
     * must carry its own separators.
     */
    private String retrieveAdditionalTableJoinForActivitySelect() {
        if (activityExtensionService != null) {
            return activityExtensionService.retrieveTablesToJoin();
        }

        return "";
    }

    /**
     * Appended straight after the last condition, so the extension clause must begin with its own
     * connector, such as " and ".
     */
    private void applyAdditionalWhereConditionForActivitySelect(StringBuilder query, Map<String, Object> params) {
        if (activityExtensionService != null) {
            query.append(activityExtensionService.retrieveWhereClause());
            params.putAll(activityExtensionService.retrieveQueryParams());
        }
    }

    /**
     * Builds a native SQL query over ACTIVITY_HISTORY using column names (NAME, STARTED, ENDED,
     * STATUS, DTYPE) and maps each row to Activity. It has no user join, no Inquiry exclusions and
     * no row limit.
     */
    protected Query prepareHistoryLookupByGroup(ActivityLookupCriteria criteria) {

        validate(criteria.getEntityId(), criteria.getEntityType(), criteria.getActivityGroup());

        if (!isNotesAccessible()) {
            applyActivityOnlyCriteriaRestriction(criteria);
        }
        
        ActivityGroup ag = getActivityGroupProvider().getByName(criteria.getActivityGroup());
        if (ag == null) {
            String message = MessageFormat.format("Activity Group {0} is not found", criteria.getActivityGroup());
            log.error(message);
            throw new RuntimeException(message);
        }

        Collection<String> defNames = ag.getTypeNames();

        Map<String,Object> params = new HashMap<String,Object>();
        EntityManager em = getEntityManager();
        try {
            StringBuilder query = new StringBuilder("select a.* from ACTIVITY_HISTORY a ")
                    .append(retrieveAdditionalTableJoinForActivityHistorySelect())
                    .append(" where a.primaryEntityClass=:entityClass and a.primaryEntityId=:entityId ")
                    .append(" and a.NAME IN (:activityNames)");

            params.put("entityId", criteria.getEntityId());
            params.put("entityClass", criteria.getEntityType());
            params.put("activityNames", defNames);

            if(criteria.getStartedTime() != null)
            {
                // Same inclusive lower bound as the live query, on the STARTED column.
                query.append(" and ( a.STARTED >= :startedTime or a.STARTED is null ) ");
                params.put("startedTime", criteria.getStartedTime());
            }
            if(criteria.getNotesTypeInclude() != null)
            {
                if(criteria.getNotesTypeInclude().equals(UserNote.class) || criteria.getNotesTypeInclude().equals(UserNoteAlert.class))
                {
                    if(criteria.getEndedTime() != null)
                    {
                        query.append(" and ( a.STARTED <= :endedTime or a.STARTED is null ) ");
                        params.put("endedTime", criteria.getEndedTime());
                    }
                }
                else
                {
                    if(criteria.getEndedTime() != null)
                    {
                        query.append(" and ( a.ENDED <= :endedTime or a.ENDED is null ) ");
                        params.put("endedTime", criteria.getEndedTime());
                    }
                }
            }
            else if(criteria.getEndedTime() != null)
            {
                // Unlike the live queries, this branch has no null allowance for non-note rows, so
                // history rows with a null ENDED fail it.
                query.append(" and (((a.DTYPE = :noteClazzInclude or a.DTYPE = :noteAlertClazzInclude) and a.STARTED <= :endedTime) or "
                        + " ((a.DTYPE != :noteClazzInclude and a.DTYPE != :noteAlertClazzInclude) and a.ENDED <= :endedTime))");
                params.put("noteClazzInclude", UserNote.class.getSimpleName());
                params.put("noteAlertClazzInclude", UserNoteAlert.class.getSimpleName());
                params.put("endedTime", criteria.getEndedTime());
            }

            if(criteria.getStatusesExclude().size() > 0)
            {
                query.append(" and NOT a.STATUS IN (:activityStatusesExclude) ");
                params.put("activityStatusesExclude", criteria.getStatusesExclude());
            }
            if(criteria.getStatusesInclude().size() > 0)
            {
                query.append(" and a.STATUS IN (:activityStatusesInclude) ");
                params.put("activityStatusesInclude", criteria.getStatusesInclude());
            }
            if(criteria.getStatus() != null)
            {
                query.append(" and a.STATUS = :activityStatus ");
                params.put("activityStatus", criteria.getStatus());
            }
            
            // Note-type include and exclude filters work as in the live query, but on the DTYPE
            // column.
            if(criteria.getNotesTypeInclude() != null)
            {
                if(!criteria.getNotesTypeInclude().equals(Activity.class))
                {
                    query.append(" and a.DTYPE = :noteClazzInclude ");
                    params.put("noteClazzInclude", criteria.getNotesTypeInclude().getSimpleName());
                }
                else
                {
                    query.append(" and NOT a.DTYPE IN (:noteOrAlertClass) ");
                    ArrayList<String> classList = new ArrayList<String>();
                    if(criteria.getActivityTypeExcludes() != null)
                    {
                        for(Class<? extends Activity> type : criteria.getActivityTypeExcludes())
                            classList.add(type.getSimpleName());
                    }
                    else
                    {
                        classList.add(UserNote.class.getSimpleName());
                        classList.add(UserNoteAlert.class.getSimpleName());
                    }
                    params.put("noteOrAlertClass", classList);
                }
            }
            if(criteria.getNotesTypeExclude() != null)
            {
                query.append(" and a.DTYPE != :noteClazzExclude ");
                params.put("noteClazzExclude", criteria.getNotesTypeExclude().getSimpleName());
            }

            if (criteria.getCategory() != null && !StringUtils.isEmpty(criteria.getCategory())) {
                query.append(" and a.category = :noteCategory");
                params.put("noteCategory", criteria.getCategory());
            }

            // Compares the user id with a column named performerId, as written.
            if (!StringUtils.isEmpty(criteria.getUserId())) {
                query.append(" and a.performerId=:user");
                params.put("user", criteria.getUserId());
            }

            applyAdditionalWhereConditionForActivityHistorySelect(query, params);

            query.append(" order by a.STARTED desc");

            // Native SQL with result class Activity, so each row comes back as an Activity entity
            // and not as a pair.
            Query q = em.createNativeQuery(query.toString(), Activity.class);

            // The same named-parameter binding as the JPQL builders, without debug logging.
            for(Map.Entry<String, Object> entry : params.entrySet()) {
                q.setParameter(entry.getKey(), entry.getValue());
            }

            return q;
        }
        catch (Exception e) {
            String message = MessageFormat.format("Failed to lookup activity by group with parameters: {0}, {1}, {2}, {3}", 
                    criteria.getUserId(), criteria.getEntityId(), criteria.getEntityType(), criteria.getActivityGroup());
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }

    /**
     * Join text for the history query; appended directly after the table alias, so it needs its
     * own separators.
     */
    private String retrieveAdditionalTableJoinForActivityHistorySelect() {
        if (activityExtensionService != null) {
            return activityExtensionService.retrieveActivityHistoryTablesToJoin();
        }

        return "";
    }

    /**
     * History where clause and parameters from the extension; appended before the ordering.
     */
    private void applyAdditionalWhereConditionForActivityHistorySelect(StringBuilder query, Map<String, Object> params) {
        if (activityExtensionService != null) {
            query.append(activityExtensionService.retrieveActivityHistoryWhereClause());
            params.putAll(activityExtensionService.retrieveActivityHistoryQueryParams());
        }
    }

    /**
     * Throws on the first blank value and lists every value joined by commas; for example,
     * validate("E1", "", "G") fails with "Invalid Activity request parameters: E1,,G".
     */
    protected void validate(String ...vals) {

        for (String val : vals) {

            if (StringUtils.isBlank(val)) {

                StringBuilder sb = new StringBuilder();
                for (String v : vals) {
                    if (sb.length() != 0) {
                        sb.append(',');
                    }
                    sb.append(v);
                }

                String message = MessageFormat.format("Invalid Activity request parameters: {0}", sb);
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * Each element must hold an Activity at index 0; only UserNote instances are checked, and
     * other rows are always kept.
     */
    protected void filterConfidentialNotePairs(List<Object[]> activityUserProfilePairs) {
        if (authorizationService.granted(PERM_VIEW_CONFIDENTIAL_NOTE)) {
            return;
        }

        // With no current user, userId stays null and every confidential note is removed, since no
        // performer can match.
        String userId = null;
        if (currentUserService.getCurrentUser() != null) {
            userId = currentUserService.getCurrentUser().getName();
        }

        List<Object[]> confidential_to_remove = new ArrayList<Object[]>();

        for (Object[] activityUserProfilePair : activityUserProfilePairs) {

            Activity activity = (Activity) activityUserProfilePair[0];

            if (activity instanceof UserNote) {
                UserNote note = (UserNote) activity;

                if (noteIsConfidential(userId, note)) {
                    confidential_to_remove.add(activityUserProfilePair);
                }
            }
        }

        if (confidential_to_remove.size() > 0) {
            // removeAll on arrays compares by identity, so exactly the collected pairs are removed
            // from the given list, in place.
            activityUserProfilePairs.removeAll(confidential_to_remove);
        }

    }

    /**
     * Same rule as filterConfidentialNotePairs, for lists of bare activities; the list is changed
     * in place.
     */
    protected void filterConfidentialNotes(List<Activity> activityList) {
        if (authorizationService.granted(PERM_VIEW_CONFIDENTIAL_NOTE)) {
            return;
        }

        String userId = null;
        if (currentUserService.getCurrentUser() != null) {
            userId = currentUserService.getCurrentUser().getName();
        }

        List<Activity> confidential_to_remove = new ArrayList<Activity>();

        for (Activity activity : activityList) {

            if (activity instanceof UserNote) {
                UserNote note = (UserNote) activity;

                if (noteIsConfidential(userId, note)) {
                    confidential_to_remove.add(activity);
                }
            }
        }

        if (confidential_to_remove.size() > 0) {
            activityList.removeAll(confidential_to_remove);
        }

    }

    /**
     * Asked afresh on every call; prepareLookupByType asks twice for one query.
     */
    private boolean isNotesAccessible() {
        return authorizationService.granted("Notes Inquiry");
    }

    private void applyActivityOnlyCriteriaRestriction(ActivityLookupCriteria criteria) {
        // Overrides any specific note-type include with Activity, which turns the builders'
        // include branch into "exclude these types".
        criteria.setNotesTypeInclude(Activity.class);
        // Once this list is non-null the builders' default of excluding UserNote and UserNoteAlert
        // no longer applies, so with a new list only UserNote is excluded and UserNoteAlert rows
        // pass. An existing list is appended to in place.
        if (criteria.getActivityTypeExcludes() == null) {
            criteria.setActivityTypeExcludes(new ArrayList<Class<? extends Activity>>());
        }
        criteria.getActivityTypeExcludes().add(UserNote.class);
    }

    /**
     * A note is hidden only if it is marked confidential and was not performed by the current
     * user; the login match ignores case, so a note by "USER1" stays visible to "user1".
     */
    private boolean noteIsConfidential(String userId, UserNote note) {
        if (note.getConfidential() == null || !note.getConfidential()) {
            return false;
        }
        
        if (userId != null && userId.equalsIgnoreCase(note.getPerformerId())) return false;
        
        return true;
    }

    public EntityManager getEntityManager() {
        return eManager;
    }

    /**
     * Container injection of the persistence context used by all builders.
     */
    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.eManager = entityManager;
    }

    public ActivityGroupProvider getActivityGroupProvider() {
        return activityGroupProvider;
    }

    /**
     * Needed by every group-based lookup and by task lookups that name a group.
     */
    public void setActivityGroupProvider(ActivityGroupProvider activityGroupProvider) {
        this.activityGroupProvider = activityGroupProvider;
    }

    public void setCurrentUserService(CurrentUserService currentUserService) {
        this.currentUserService = currentUserService;
    }

    public void setAuthorizationService(AuthorizationService authorizationService) {
        this.authorizationService = authorizationService;
    }

    public void setUserManagerService(final UserManager userManagerService) {
        this.userManagerService = userManagerService;
    }

    @Required
    public void setEntityRefResolverService(EntityRefResolverService entityRefResolverService) {
        this.entityRefResolverService = entityRefResolverService;
    }

    public void setActivityExtensionService(final ActivityExtensionService activityExtensionService) {
        this.activityExtensionService = activityExtensionService;
    }
}
