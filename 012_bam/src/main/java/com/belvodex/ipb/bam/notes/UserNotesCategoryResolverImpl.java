/*
 * Builds the category list for user notes of one primary entity type by joining two sources: the
 * categories that ActivityCategoriesRegistry holds for that type, followed by the categories of
 * active quick notes stored for that same type, read through ExtendedNotesDao. Both collaborators
 * come in through required setters, and resolveCategories uses them without a null check, so both
 * must be injected before the first call.
 */
package com.belvodex.ipb.bam.notes;

import com.belvodex.ipb.bam.ActivityCategoriesRegistry;
import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.bam.notes.dao.ExtendedNotesDao;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.dto.QuickNoteSearch;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

@Internal
public class UserNotesCategoryResolverImpl implements UserNotesCategoryResolver {

    private static final Logger logger = LoggerFactory.getLogger(UserNotesCategoryResolverImpl.class);

    private ActivityCategoriesRegistry activityCategoriesRegistry;

    private ExtendedNotesDao extendedNotesDao;

    @Override
    public List<CodeValue> resolveCategories(String entityType) {
        // isBlank also matches whitespace-only input such as "  ", so that input gets the empty
        // list too, before either source is queried.
        if (StringUtils.isBlank(entityType)) {
            logger.debug("EntityType is null, no User Notes categories will be returned!");
            return Collections.emptyList();
        }
        List<CodeValue> registeredCategories = resolveEntityCategories(entityType);
        // Registry categories come first and quick-note categories follow them; a category present
        // in both sources appears twice.
        List<CodeValue> allCategories = new ArrayList<>(registeredCategories);
        allCategories.addAll(findQuickNoteCategories(entityType));
        return allCategories;
    }

    private List<CodeValue> resolveEntityCategories(String entityType) {
        return activityCategoriesRegistry.resolveEntityCategories(entityType);
    }

    private List<CodeValue> findQuickNoteCategories(String entityType) {
        QuickNoteSearch quickNoteFilter = new QuickNoteSearch();
        quickNoteFilter.setStatus(QuickNoteStatus.ACTIVE);
        quickNoteFilter.setType(entityType);
        List<QuickNoteInfo> quickNotes = extendedNotesDao.findQuickNotes(quickNoteFilter);
        // Lists.transform returns a lazy view, so each QuickNoteInfo becomes a CodeValue only when
        // it is read; the addAll in resolveCategories copies the converted values into the result.
        return Lists.transform(quickNotes, quickNoteInfoToCodeValue);
    }

    private Function<QuickNoteInfo, CodeValue> quickNoteInfoToCodeValue = new Function<QuickNoteInfo, CodeValue>() {
        @Override
        public CodeValue apply(QuickNoteInfo quickNoteInfo) {
            // The quick note's category code becomes the first CodeValue argument and its category
            // text the second.
            return new CodeValue(quickNoteInfo.getCategoryCd(), quickNoteInfo.getCategory());
        }
    };

    @Required
    public void setActivityCategoriesRegistry(ActivityCategoriesRegistry activityCategoriesRegistry) {
        this.activityCategoriesRegistry = activityCategoriesRegistry;
    }

    @Required
    public void setExtendedNotesDao(ExtendedNotesDao extendedNotesDao) {
        this.extendedNotesDao = extendedNotesDao;
    }
}
