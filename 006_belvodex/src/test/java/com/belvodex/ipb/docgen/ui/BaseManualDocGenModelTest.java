/*
 * Builds a chain of three fields, driver to licence to state, and seeds old values for the two
 * hidden ones both in the user field map and in the MVEL variables. It then checks that resetting
 * the driver's dependents clears both fields in both maps, two levels deep.
 */
package com.belvodex.ipb.docgen.ui;

import static org.junit.Assert.assertNull;

import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

import javax.faces.component.UIPanel;

import org.junit.Test;

/** The manual docgen model keeping the document context in step when a lookup changes. */
public class BaseManualDocGenModelTest {

    private static FieldMetadata field(String name, boolean hidden) {
        FieldMetadata field = new FieldMetadata();
        field.setName(name);
        field.setHiddenInd(hidden);
        return field;
    }

    @Test
    public void clearingALookupClearsItsHiddenDependentsAndTheirs() {
        FieldMetadata driver = field("driver", false);
        FieldMetadata licence = field("licence", true);
        FieldMetadata state = field("state", true);
        // licence depends on driver and state on licence, so state is reachable only through
        // licence.
        driver.getDependentFields().add(licence);
        licence.getDependentFields().add(state);
        BaseDocumentContext context = new BaseDocumentContext();
        BaseManualDocGenModel model = new BaseManualDocGenModel();
        model.setDocumentContext(context);
        for (String name : new String[] {"licence", "state"}) {
            context.getUserFieldsMap().put(name, "old " + name);
            context.mvelVariables.put(name, "old " + name);
        }

        model.resetDependentFields(new UIPanel(), driver);

        assertNull(context.getUserFieldsMap().get("licence"));
        assertNull(context.mvelVariables.get("licence"));
        assertNull(context.getUserFieldsMap().get("state"));
        assertNull(context.mvelVariables.get("state"));
    }
}
