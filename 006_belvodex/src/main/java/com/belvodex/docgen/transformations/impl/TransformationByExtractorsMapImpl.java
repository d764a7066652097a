/*
 * Fills a document's collected data by running configured extractors, with each subclass supplying
 * the extractor maps. transform runs processAllTransformations and then the
 * processAuxTransformations hook, and wraps any failure in a DocGenException. Property extractors
 * write trimmed, escaped strings into the document properties, and package extractors store their
 * raw results in the package properties. Field extractors are split by specialHandlingFieldsMap:
 * keys found there become line-per-row repeating fields, and the rest become plain fields.
 * Repeatable extractors add repeating fields that are escaped recursively, and every string passes
 * through escapeValue, so the shouldEscapeFields flag applies to all of them.
 */
package com.belvodex.docgen.transformations.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.DocumentData;
import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.core.RepeatingFieldInstance;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.docgen.storage.impl.BaseStorageEntity;
import com.belvodex.docgen.transformations.RepeatableValueExtractor;
import com.belvodex.docgen.transformations.ValueExtractor;
import com.belvodex.docgen.util.CollectionsFactory;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

@CanInvoke
@CanExtend
public abstract class TransformationByExtractorsMapImpl extends BaseStorageEntity implements Transformation {
	
	/**
	 * Off by default, so values pass through without XML escaping, although escapeValue still
	 * rewrites any literal "&apos;" to "&#39;".
	 */
	protected boolean shouldEscapeFields = false;

	public boolean isShouldEscapeFields() {
		return shouldEscapeFields;
	}

	public void setShouldEscapeFields(boolean shouldEscapeFields) {
		this.shouldEscapeFields = shouldEscapeFields;
	}



	/**
	 * Keyed by bookmark key; a key also present in specialHandlingFieldsMap is routed to repeating
	 * fields instead of plain fields.
	 */
	private Map<String, ValueExtractor<?>> 			fieldsConvertationMap 				= new HashMap<String, ValueExtractor<?>>();
	private Map<String, ValueExtractor<?>>        	propertiesConvertationMap 			= new HashMap<String, ValueExtractor<?>>(); 
	private Map<String, ValueExtractor<?>>        	packageConvertationMap   			= new HashMap<String, ValueExtractor<?>>();
	private Map<String, RepeatableValueExtractor> 	repeatableFieldsConvertationMap 	= new HashMap<String, RepeatableValueExtractor>();
	/**
	 * Maps a field key to the table key its repeating field is stored under; it has no setter, so
	 * it is only filled through getSpecialHandlingFieldsMap.
	 */
	private Map<String, String>      				specialHandlingFieldsMap     		= new HashMap<String, String>();
	
	/**
	 * The auxiliary hook runs only after all mapped data has been written, and it is skipped if
	 * that step fails; any exception, including the RuntimeExceptions thrown per field, is
	 * rewrapped with the event and the document name.
	 */
	@Override
	public void transform(PackageContext packageContext,
			DocumentContext docContext) throws DocGenException {

		try {
			
			processAllTransformations(packageContext, docContext);
			
			processAuxTransformations(packageContext, docContext);
			
		} catch (Exception ex) {
			throw new DocGenException("Error occurred while running DocGen for event[" + packageContext.getEvent() + "], " +
					"document[" + docContext.getName() + "], please see cause exception. Error: " + ex, ex, packageContext,
					docContext);
		}

	}
	
	public abstract void init();
	
	public void processAuxTransformations(PackageContext packageContext, DocumentContext docContext) throws DocGenException {
		// overwrite if need. 
	}

	public void setFieldsConvertationMap(Map<String, ValueExtractor<?>> fieldsConvertationMap) {
		this.fieldsConvertationMap = fieldsConvertationMap;
	}

	public void setPropertiesConvertationMap(Map<String, ValueExtractor<?>> propertiesConvertationMap) {
		this.propertiesConvertationMap = propertiesConvertationMap;
	}

	public void setPackageConvertationMap(Map<String, ValueExtractor<?>> packageConvertationMap) {
		this.packageConvertationMap = packageConvertationMap;
	}

	protected Map<String, ValueExtractor<?>> getFieldsConvertationMap() {
		return fieldsConvertationMap;
	}

	protected Map<String, ValueExtractor<?>> getPropertiesConvertationMap() {
		return propertiesConvertationMap;
	}

	protected Map<String, ValueExtractor<?>> getPackageConvertationMap() {
		return packageConvertationMap;
	}

	protected Map<String, String> getSpecialHandlingFieldsMap() {
		return specialHandlingFieldsMap;
	}

	protected Map<String, RepeatableValueExtractor> getRepeatableFieldsConvertationMap() {
		return repeatableFieldsConvertationMap;
	}

	/**
	 * Runs two passes into one map: the special-handling fields first, then the repeatable
	 * extractors, whose keys can replace entries from the first pass.
	 */
	protected Map<String, RepeatingField> processRepeatableBookmark(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {

		Map<String, RepeatingField> repFields = new HashMap<String, RepeatingField>();
		for (Entry<String, ValueExtractor<?>> entry : getFieldWithSpecailProcessing().entrySet()) {

			try {
				ValueExtractor<?> convertor = entry.getValue();
				String key = entry.getKey();
				Object value = convertor.transform(packageContext, documentContext);
				// A non-String result fails this cast and is rethrown below; a null or blank
				// result gives no lines, so the table is still stored, with zero instances.
				String valueToDisplay = value == null ? "" : StringUtils.trimToEmpty((String) value);
				// Example: field "addr" mapped to table "T" with value " a\nb " is trimmed to
				// "a\nb", giving two rows whose subfield "addr" holds "a" and "b".
				Collection<Entry<String, String>> data = processNewLine(key, valueToDisplay);
				String tableKey = specialHandlingFieldsMap.get(key);

				RepeatingField repField = processRepeatableInstance(tableKey, data);

				// Stored under the table key, not the field key, so two fields mapped to the same
				// table overwrite each other in HashMap iteration order.
				repFields.put(tableKey, repField);

			} catch (Exception e) {
				throw new RuntimeException("Error occurred while evaluating RepeatingField[" + entry.getKey()
						+ "], please see cause exception. Error: " + e, e);

			}
		}

		for (Entry<String, RepeatableValueExtractor> entry : getRepeatableFieldsConvertationMap().entrySet()) {

			try {
				RepeatableValueExtractor convertor = entry.getValue();
				String key = entry.getKey();
				RepeatingField repField = convertor.transform(packageContext, documentContext);
				// escapeRepField ignores a null result, but the setKey on the next line then
				// throws, and the exception is rewrapped with the entry key.
				escapeRepField(repField);
				repField.setKey(key);

				repFields.put(key, repField);
			} catch (Exception e) {
				throw new RuntimeException("Error occurred while evaluating RepeatingField[" + entry.getKey()
						+ "], please see cause exception. Error: " + e, e);

			}
		}

		return repFields;
	}
	
	/**
	 * Builds one Field per extractor that is not special-handled, using the same null-to-empty,
	 * trim and escape steps as the properties.
	 */
	protected Map<String, Field> processUsualBookmark(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {
		Map<String, Field> documentFields = new HashMap<String, Field>();
		for (Entry<String, ValueExtractor<?>> entry : getUsualFields().entrySet()) {
			try {
				ValueExtractor<?> convertor = entry.getValue();
				Object value = convertor.transform(packageContext, documentContext);
				String valueToDisplay = value == null ? "" : StringUtils.trimToEmpty((String) value);
				String key = entry.getKey();

				Field field = new Field();
				field.setKey(key);
				field.setValue(escapeValue(valueToDisplay));
				documentFields.put(key, field);

			} catch (Exception e) {
				throw new RuntimeException("Error occurred while evaluating Field[" + entry.getKey()
						+ "], please see cause exception. Error: " + e, e);

			}
		}
		return documentFields;
	}

	protected String escapeValue(String valueToDisplay) {
		String xml = valueToDisplay;
		if (shouldEscapeFields) {
			xml = StringEscapeUtils.escapeXml(valueToDisplay);
			
		}
		// This runs whether or not escaping is on. For example, "it's" with escaping becomes
		// "it&apos;s" and then "it&#39;s". The input must be non-null, which the callers ensure
		// through trimToEmpty.
		return xml.replaceAll("&apos;", "&#39;");

	}

	/**
	 * Escapes the values of each instance's subfields in place, then recurses into nested
	 * repeating fields to any depth; null lists, maps and values are skipped.
	 */
	protected void escapeRepField(RepeatingField repField) {
		if (null == repField || null == repField.getInstances()) {
			return;
		}
		List<RepeatingFieldInstance> list = repField.getInstances();
		for (Object o : list) {
			if (o instanceof RepeatingFieldInstance) {
				RepeatingFieldInstance repFieldInst = (RepeatingFieldInstance) o;
				Map<String, Field> subFields = repFieldInst.getSubFields();
				if (null != subFields) {
					// Iterates a snapshot of the keys while only the Field values are changed in
					// place.
					Set<String> keys = new HashSet<String>();
					keys.addAll(subFields.keySet());

					for (Object key : keys) {
						Object value = subFields.get(key);
						if (value != null) {
							// Trimming turns a null subfield value into "", so escapeValue never
							// receives null.
							String stringValue = escapeValue(StringUtils.trimToEmpty(((Field) value).getValue()));

							((Field) value).setValue(stringValue);
						}

					}
				}
				Map<String, RepeatingField> repSubFields = repFieldInst.getRepSubFields();
				if (null != repSubFields) {
					Set<String> keys = new HashSet<String>();
					keys.addAll(repSubFields.keySet());
					for (Object key : keys) {
						Object value = repSubFields.get(key);
						if (value != null) {
							escapeRepField((RepeatingField) value);

						}
					}
				}

			}
		}
	}
	
	/**
	 * Properties are written first, then package properties, then bookmarks, so the package
	 * properties are already updated when the field extractors run.
	 */
	protected void processAllTransformations(PackageContext packageContext, DocumentContext documentContext) throws DocGenException{
		DocumentData documentData = documentContext.getCollectedData();
		
		Map<String,Field> docProperties = documentData.getDocProperties();
		
		for (Entry<String, ValueExtractor<?>> entry : propertiesConvertationMap.entrySet()) {
			ValueExtractor<?> convertor = entry.getValue();
			String key = entry.getKey();
			Field docField = new Field();
			docField.setKey(key);
			
			Object value = convertor.transform(packageContext, documentContext);
			// A non-String result fails this cast and leaves the DocGenException-wrapping path in
			// transform to report it.
			if (value != null) {
				docField.setValue(escapeValue(StringUtils.trimToEmpty((String) value)));
            } else {
            	docField.setValue("");
            }
			docProperties.put(key, docField);

		}

		Map<String,Object> packageProperties = packageContext.getProperties();

		// Unlike the other maps, these results are stored as returned, whatever their type and
		// even when null, with no trimming or escaping.
		for (Entry<String, ValueExtractor<?>> entry : packageConvertationMap.entrySet()) {
			ValueExtractor<?> convertor = entry.getValue();
			
			String key = entry.getKey();
			packageProperties.put(key, convertor.transform(packageContext, documentContext));
		}
		
		processAllBookmarks(packageContext, documentData, documentContext);
	}
	
	/**
	 * putAll merges into the existing collections: keys already present are replaced and all other
	 * entries are kept.
	 */
	protected void processAllBookmarks(PackageContext packageContext, DocumentData documentData, DocumentContext documentContext) throws DocGenException {
		
		Map<String,Field> documentFields = documentData.getFields();
		Map<String, Field> addedUsual = processUsualBookmark(packageContext,
				documentContext);
		
		documentFields.putAll(addedUsual);
		
		Map<String,RepeatingField> repFields = documentData.getRepFields();
		
		Map<String, RepeatingField> addedRepeatable = processRepeatableBookmark(packageContext,
				documentContext);
		
		repFields.putAll(addedRepeatable);
		
	}
	
	/**
	 * This method and getFieldWithSpecailProcessing split fieldsConvertationMap into two disjoint
	 * parts by whether the key has a table mapping.
	 */
	protected Map<String, ValueExtractor<?>> getUsualFields() {
		Map<String, ValueExtractor<?>> result = new HashMap<String, ValueExtractor<?>>();
		for (Entry<String, ValueExtractor<?>> entry : fieldsConvertationMap.entrySet()) {
			ValueExtractor<?> convertor = entry.getValue();
			String key = entry.getKey();
			String repeatableCode = specialHandlingFieldsMap.get(key);
			if (repeatableCode == null) {
				result.put(key,convertor);			
			}
		}
		return result;
	}
	
	protected Map<String, ValueExtractor<?>> getFieldWithSpecailProcessing() {
		Map<String, ValueExtractor<?>> result = new HashMap<String, ValueExtractor<?>>();
		for (Entry<String, ValueExtractor<?>> entry : fieldsConvertationMap.entrySet()) {
			ValueExtractor<?> convertor = entry.getValue();
			String key = entry.getKey();
			String repeatableCode = specialHandlingFieldsMap.get(key);
			if (repeatableCode != null) {
				result.put(key,convertor);			
			}		
		}
		return result;
	}
	
	/**
	 * Splits only on "\n", so a "\r\n" line keeps its "\r"; each line is escaped on its own and is
	 * not trimmed further, and an empty value gives an empty list.
	 */
	protected Collection<Entry<String, String>> processNewLine(String key, String value) {
		Collection<Entry<String, String>> result = new ArrayList<Entry<String, String>>();
		if (value.equals("")) {
			return result;
		}
		String[] collection = value.split("\n");
		for (String line : collection) {
			result.add(CollectionsFactory.mapEntry(key, escapeValue(line)));

		}
		
		return result;
	}
	
	
	/**
	 * Creates one instance per entry, each holding a single subfield named by the entry key, in
	 * the order of the collection.
	 */
	protected RepeatingField processRepeatableInstance(String tableKey,
			Collection<Entry<String, String>> itemsKeys) {

		RepeatingField repField = new RepeatingField();
		repField.setKey(tableKey);
		for (Entry<String, String> codeValue : itemsKeys) {
			RepeatingFieldInstance newInstance = repField.addNewInstance();
			Map<String, Field> map = newInstance.getSubFields();
			Field field = new Field();
			String key = codeValue.getKey();
			field.setKey(key);
			field.setValue(codeValue.getValue());
			map.put(key, field);

		}
		return repField;

	}

	
	

}
