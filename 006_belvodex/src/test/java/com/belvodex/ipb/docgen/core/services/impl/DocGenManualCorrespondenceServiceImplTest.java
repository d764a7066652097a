/*
 * Builds one field that holds two repeatable sections with row lists of different lengths. It then
 * checks that processSpecialFields maps each section under its own name with its own row count.
 */
package com.belvodex.ipb.docgen.core.services.impl;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.RepeatableField;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

import java.util.Collections;

import org.junit.Test;

/** The special fields of a manual request, as they are mapped before generation. */
public class DocGenManualCorrespondenceServiceImplTest {

    private static RepeatableField section(String name, String rows) {
        // For "Drivers" this gives name "Drivers", row name "DriversRow" and path
        // "Vehicles/Drivers"; each section gets one child field "Name" mapped to "item".
        RepeatableField section = new RepeatableField(name, name + "Row", "Vehicles/" + name);
        // The mapping expression is a list literal whose size the asserts expect as the row count:
        // two names for Drivers, one for Coverages.
        section.setMappingExpression(rows);
        FieldMetadata child = new FieldMetadata();
        child.setName("Name");
        child.setPathToEntityField("item");
        section.getRepChildFields().add(child);
        return section;
    }

    @Test
    public void eachRepeatableSubFieldOfAFieldKeepsItsRows() {
        FieldMetadata field = new FieldMetadata();
        field.setName("Vehicles");
        field.getRepeatableFields().put("Drivers", section("Drivers", "['Ann', 'Bob']"));
        field.getRepeatableFields().put("Coverages", section("Coverages", "['Collision']"));
        BaseDocumentContext documentContext = new BaseDocumentContext();
        documentContext.setTemplateFields(Collections.singletonList(field));

        new DocGenManualCorrespondenceServiceImpl().processSpecialFields(documentContext);

        assertEquals(2, documentContext.getRepFields().get("Drivers").getInstances().size());
        assertEquals(1, documentContext.getRepFields().get("Coverages").getInstances().size());
    }
}
