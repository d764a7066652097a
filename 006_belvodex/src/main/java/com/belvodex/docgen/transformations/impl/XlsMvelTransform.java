/*
 * Fills a document's collected data by evaluating each template field's MVEL expressions against
 * the package's context entity. transform builds one variable map that all evaluations share. It
 * holds the application context as "app", the context entity under every configured prefix name,
 * and each scalar field value once computed, so later fields can refer to earlier ones. Fields
 * with repeatable sections go to buildRepeatingField, which makes one instance per lookup row and
 * recurses into child fields, rebinding "item" to the current row. Entity type, id and product
 * become document properties when the base entity resolves.
 */
package com.belvodex.docgen.transformations.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.core.RepeatingFieldInstance;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.transformations.OnDemandTransform;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityRefResolverService;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityResolverService;
import com.belvodex.ipb.docgen.core.MvelEngine;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.RepeatableField;
import com.belvodex.ipb.docgen.core.dto.LookUpResults;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateFieldsService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.Assert;

@OnDemandTransform
@CanInvoke
@CanExtend
public class XlsMvelTransform implements Transformation, ApplicationContextAware {
	
	private static final Logger LOG = LoggerFactory.getLogger(XlsMvelTransform.class);

	private String name;
	/**
	 * Comma-separated variable names, parsed once into entityPrefixSet on the first transform;
	 * changing it after that has no effect because the parsed set is kept.
	 */
	private String entityPrefixVariables;

	/**
	 * One engine instance is shared by every transform call on this bean and is passed explicitly
	 * to the static helpers.
	 */
	protected final MvelEngine mvelEngine = new MvelEngine();
    private EntityRefResolverService entityRefResolverService;

    
	/**
	 * Null until the first call to setupEntityPrefixFromDataExpression; both methods that touch it
	 * are synchronized on this instance.
	 */
	protected HashSet<String> entityPrefixSet;
	
	private DocGenCoreManagementService docGenCoreManagementService;
	private DocGenTemplateFieldsService docGenTemplateFieldsService;
	private EntityResolverService entityResolverService;	
	private ApplicationContext applicationContext;
	
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	
	
	@Override
	public void transform(PackageContext packageContext, DocumentContext docContext) throws DocGenException {
		// Assert.notNull throws IllegalArgumentException with the given message, so a missing
		// context fails before any data is collected.
		Assert.notNull(docContext, "docContext");
		Assert.notNull(docContext.getDocumentDefinition(), "docContext.documentDefinition");
		Assert.notNull(packageContext, "packageContext");
		Assert.notNull(packageContext.getContextEntity(), "packageContext.contextEntity");

		// Created fresh per call so variables from one document never reach another, but every
		// step below adds to this same map.
		HashMap<String, Object> mvelVariables = new HashMap<>();
		mvelVariables.put("app", applicationContext);
		
		String templateId = docContext.getDocumentDefinition().getName();
		Object contextEntity = packageContext.getContextEntity();
		LOG.info("+ transform: {} with context data object[{}]", templateId, contextEntity);

		// Must run before any field is evaluated so that expressions can reach the entity through
		// the prefix names.
		setupEntityPrefixFromDataExpression(contextEntity, mvelVariables);

		DocumentTemplateInfo template = docGenCoreManagementService.findTemplate(templateId);
		// The two resolvers are tried in order; the second is asked only when the first returns
		// null, and if both fail no entity properties are written.
		EntityRef entityInfo = entityRefResolverService.getEntityRef(packageContext.getBaseEntity());
		if (entityInfo == null) {
			entityInfo = entityResolverService.getEntityRef(packageContext.getBaseEntity());
		}
		
		if (entityInfo != null) {
			docContext.getCollectedData().putDocPropertyField("_ENTITY_TYPE", entityInfo.getEntityType());
			docContext.getCollectedData().putDocPropertyField("_ENTITY_ID", entityInfo.getEntityRefNo());
			docContext.getCollectedData().putDocPropertyField("_ENTITY_PRODUCT", packageContext.getEventProduct());
		}
		
		List<FieldMetadata> fields = docGenTemplateFieldsService.getTemplateFields(template);
		for (FieldMetadata field : fields) {
			// Button fields are skipped entirely: no lookup and no value.
			if (field.getDataType() == FieldMetadata.DataType.Button) {
				continue;
			}
			if (field.getLookupInfo() != null && !field.isDependsOnLookup()) { 				
				mvelEngine.retrieveLookupValues(field, contextEntity, mvelVariables);
			}
			
			// A field with repeatable sections produces only RepeatingFields, one per section,
			// keyed by the section's repeatable field name, and never a scalar value.
			if (!field.getRepeatableFields().isEmpty()) {
				for (RepeatableField repField : field.getRepeatableFields().values()) {
					RepeatingField value = buildRepeatingField(contextEntity, mvelVariables, mvelEngine, field, repField);
					// Sections that share a repeatable field name overwrite each other in the map;
					// the last one wins.
					docContext.getCollectedData().getRepFields().put(value.getKey(), value);
				}
				continue;
			}
			// A null result stores nothing, neither in the document fields nor in the variable
			// map.
			Object value = mvelEngine.evaluateFieldValue(field, contextEntity, mvelVariables);			
			if (value != null) {
				saveUserFieldValue(docContext, mvelVariables, field.getName(), value);
			}
		}
	}
	
	/**
	 * Builds one section's RepeatingField. A mapping expression that yields a RepeatingField is
	 * re-keyed and returned as is. One that yields a Collection becomes the field's lookup data.
	 * Otherwise, or with no expression, a new RepeatingField is filled with one instance per
	 * lookup row already on the field.
	 */
	public static RepeatingField buildRepeatingField(Object contextEntity, HashMap<String, Object> mvelVariables, MvelEngine mvelEngine, FieldMetadata field, RepeatableField repField) {		
		// The returned value is ignored here.
		mvelEngine.evaluateFieldValue(field, contextEntity, mvelVariables);
		if (!StringUtils.isBlank(repField.getMappingExpression())) {
			LOG.debug("buildRepeatingField[{}] : {} = {}", field, repField, repField.getMappingExpression());
			Object value = mvelEngine.evaluateExpression(field.getName(), repField.getMappingExpression(), contextEntity, mvelVariables);
			if (value != null) {
				if (value instanceof RepeatingField) {
					RepeatingField repeatingField = (RepeatingField)value;
					// Key and element name are overwritten with the section's own names so they
					// match the key callers use in their maps.
					repeatingField.setKey(repField.getName());
					repeatingField.setRepeatableElementName(repField.getSectionName());
					return repeatingField;
				} else if (value instanceof Collection) {
					LookUpResults results = new LookUpResults((Collection<?>) value);
		    		// Stored on the field metadata, where fillLookupResultsIfExists reads it a few
		    		// lines below.
		    		field.setLookupData(results);
				}
			}
		}
		
		LOG.debug("buildRepeatingField[{}] : {}", field, repField);
		// Fallback path: with lookup data holding three items, the result gets three instances,
		// each filled from the section's child fields.
		RepeatingField value = new RepeatingField();
		value.setKey(repField.getName());
		value.setRepeatableElementName(repField.getSectionName());
		fillLookupResultsIfExists(contextEntity, mvelVariables, mvelEngine, field, repField, value);
		return value;
	}

	private static void fillLookupResultsIfExists(Object contextEntity, HashMap<String, Object> mvelVariables, MvelEngine mvelEngine, FieldMetadata field, RepeatableField repField, RepeatingField value) {
		// Missing lookup data only logs a warning; the caller still gets a keyed RepeatingField
		// with no instances.
		if (field.getLookupData() == null || field.getLookupData().collection == null) {
			LOG.warn("Error, expected collection of iterable items at {}, but field lookup results (field.LookupData) are empty.", field);
		} else {
			for (Object lookupItem : field.getLookupData().collection) {
				RepeatingFieldInstance inst = value.addNewInstance();
				fillRepeatingFieldInstance(contextEntity, mvelVariables, mvelEngine, repField, lookupItem, inst);
			}
		}
	}

	private static void fillRepeatingFieldInstance(Object contextEntity, HashMap<String, Object> mvelVariables, MvelEngine mvelEngine, RepeatableField repField, Object lookupItem, RepeatingFieldInstance inst) {
		for (FieldMetadata child : repField.getRepChildFields()) {
			// Re-set before every child because a nested buildRepeatingField for an earlier child
			// rebinds "item" to the inner rows; without this, later children would read the wrong
			// row.
			mvelVariables.put("item", lookupItem);
			populatePropData(contextEntity, mvelVariables, mvelEngine, inst, child);
			fillNotEmptyRepeatableFields(contextEntity, mvelVariables, mvelEngine, lookupItem, inst, child);
		}
	}

	private static void populatePropData(Object contextEntity, HashMap<String, Object> mvelVariables, MvelEngine mvelEngine, RepeatingFieldInstance inst, FieldMetadata child) {
		// Child values are read through the data-access expression, with "item" bound to the
		// current row.
		Object itemProp = mvelEngine.evaluateDataAccessExpression(child, contextEntity, mvelVariables);
		if (itemProp instanceof RepeatingField) {
			RepeatingField repeatingField = (RepeatingField)itemProp;
			repeatingField.setKey(child.getName());
			inst.getRepSubFields().put(repeatingField.getKey(), repeatingField);
		} else if (itemProp instanceof Collection) {
			LookUpResults results = new LookUpResults((Collection<?>) itemProp);
			child.setLookupData(results);
		} else if (itemProp != null && child.getRepeatableFields().isEmpty()) {
			inst.getSubFields().put(child.getName(), new Field(child.getName(), String.valueOf(itemProp)));
		}
	}

	private static void fillNotEmptyRepeatableFields(Object contextEntity, HashMap<String, Object> mvelVariables, MvelEngine mvelEngine, Object lookupItem, RepeatingFieldInstance inst, FieldMetadata child) {
		if (!child.getRepeatableFields().isEmpty()) {
			for (RepeatableField childRepField : child.getRepeatableFields().values()) {
				// Restores the current row, since each previous nested call rebinds "item" to its
				// own rows.
				mvelVariables.put("item", lookupItem);
				RepeatingField repeatingField = buildRepeatingField(contextEntity, mvelVariables, mvelEngine, child, childRepField);
				inst.getRepSubFields().put(repeatingField.getKey(), repeatingField);
			}
		}
	}
	

	/**
	 * This is optimization - we set up a predetermined list of variable names serving as object context variable
	 * and for all such names set same context object value
	 * @param contextEntity
	 * @param mvelVariables
	 */
	protected synchronized void setupEntityPrefixFromDataExpression(Object contextEntity, HashMap<String, Object> mvelVariables) {
		// Lazy initialisation on first use; the method is synchronized, so concurrent first calls
		// parse only once.
		if (entityPrefixSet == null) {
			initEntityPrefixSet();
		}
		// Every name maps to the same object: with "order, doc" configured, both order and doc
		// refer to contextEntity.
		for (String entity : entityPrefixSet) {
			mvelVariables.put(entity, contextEntity);
		}
	}

	/**
	 * Repeats the null check so a direct call after initialisation keeps the existing set; the
	 * lock is reentrant when called from setupEntityPrefixFromDataExpression.
	 */
	protected synchronized void initEntityPrefixSet() {
		if (entityPrefixSet != null) {
			return;
		}

		HashSet<String> prefixes = parse(entityPrefixVariables);
		
		// Published only after parsing finishes, so the field is either null or a complete set.
		entityPrefixSet = prefixes;
	}
		
	/**
	 * Example: " a, ,b,a " gives {a, b}, with items trimmed, blanks dropped and duplicates merged;
	 * null or an empty string gives an empty set.
	 */
	public static HashSet<String> parse(final String entityPrefixes) {
		HashSet<String> prefixes = new HashSet<>();
		
		if (StringUtils.isNotEmpty(entityPrefixes)) {
			String[] prefix = entityPrefixes.split(",");
			for (String p : prefix) {
				p = StringUtils.trim(p);
				if (StringUtils.isNotBlank(p)) {
					prefixes.add(p);
				}
			}
		}
		return prefixes;
	}

	
	/**
	 * as the field is a leaf field - it stores the data into the
	 * documentContext.userFields and to mvelVariables (for easier access by subsequent expression)
	 * @param documentContext
	 * @param mvelVariables shouldn't be null
	 * @param fieldName
	 * @param fieldValue
	 */
	protected void saveUserFieldValue(DocumentContext documentContext, HashMap<String, Object> mvelVariables, String fieldName, Object fieldValue) {
		LOG.trace("   . documentContext.userFields[{}] = {}", fieldName, fieldValue);
		// The document field holds String.valueOf of the value, but the variable map keeps the raw
		// object, so later expressions see the original type.
		documentContext.getCollectedData().getFields().put(fieldName, new Field(fieldName, String.valueOf(fieldValue))); //TODO: what about type and title/description ?.. we have 2 type structures
		mvelVariables.put(fieldName, fieldValue);
	}



	public DocGenCoreManagementService getDocGenCoreManagementService() {
		return docGenCoreManagementService;
	}
	/**
	 * transform calls this service without a null check, so it must be injected.
	 */
	@Required
	public void setDocGenCoreManagementService(DocGenCoreManagementService docGenCoreManagementService) {
		this.docGenCoreManagementService = docGenCoreManagementService;
	}
	public DocGenTemplateFieldsService getDocGenTemplateFieldsService() {
		return docGenTemplateFieldsService;
	}
	@Required
	public void setDocGenTemplateFieldsService(DocGenTemplateFieldsService docGenTemplateFieldsService) {
		this.docGenTemplateFieldsService = docGenTemplateFieldsService;
	}
	public EntityResolverService getEntityResolverService() {
		return entityResolverService;
	}
	@Required
	public void setEntityResolverService(EntityResolverService entityResolverService) {
		this.entityResolverService = entityResolverService;
	}
	public EntityRefResolverService getEntityRefResolverService() {
		return entityRefResolverService;
	}
	@Required
	public void setEntityRefResolverService(EntityRefResolverService entityRefResolverService) {
		this.entityRefResolverService = entityRefResolverService;
	}
	public String getEntityPrefixVariables() {
		return entityPrefixVariables;
	}
	/**
	 * Takes effect only before the first transform, because the parsed prefix set is cached
	 * afterwards.
	 */
	public void setEntityPrefixVariables(String entityPrefixVariables) {
		this.entityPrefixVariables = entityPrefixVariables;
	}
	@Override	
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
	
	
}
