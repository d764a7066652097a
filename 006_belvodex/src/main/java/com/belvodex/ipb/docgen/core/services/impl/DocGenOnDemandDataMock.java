/*
 * Fills caller-supplied maps with fixed sample data in place of a real on-demand lookup.
 * retrieveFields logs a hint when "mockNonExistingField" is missing from fieldsMap, logs the
 * clicked field and every incoming value, then writes constant strings into returnFields and
 * messages and returns true.
 */
package com.belvodex.ipb.docgen.core.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.docgen.core.OnDemandData;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class DocGenOnDemandDataMock implements OnDemandData {

	private final static Logger LOG = LoggerFactory.getLogger(DocGenOnDemandDataMock.class);

	@Override
	public boolean retrieveFields(FieldMetadata currField, List<FieldMetadata> fields,
			Map<String, FieldMetadata> fieldsMap,
			Map<String, Object> values, Map<String, Object> returnFields, Map<String, String> messages) {

		// Only logs; the put below still runs, so the value is returned even when the field is
		// unmapped.
		if (!fieldsMap.containsKey("mockNonExistingField")) {
			// configuration problem, field is not mapped to XLS
			LOG
					.info("OnDemandDataMock: field[mockNonExistingField] is not mapped. Please add field to 'mappings' tab in your XLS file.");
		}

		returnFields.put("mockNonExistingField", "returns mock value on demand!");
		LOG.info("OnDemandDataMock: clicked button: {}", currField);
		for (Entry<String, Object> entry : values.entrySet()) {
			LOG.info("  . field[{}] = {}", entry.getKey(), entry.getValue());
		}

		// return field values, as an example like this:
		returnFields.put("mandatory1", "<b>testing <i>rich</i> <u>rich</u>, I mean <i><u>RICH</u></i></b> text data");
		returnFields.put("mandatory2", "returned server-side-data");

		// add status messages as an example:
		messages.put(currField.getName(), "This is return status from external service.");
		// If the clicked field is itself named "mandatory2", this overwrites its status message
		// set just above.
		messages.put("mandatory2", "External service accessed.");

		// return data means: always refresh UI using returned values
		return true;
	}
}
