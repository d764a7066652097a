/*
 * Runs XlsMvelTransform on one document of a bare package and checks the repeatable sections of a
 * template field. The template field service is an anonymous subclass of the mock service that
 * returns a single field for any template. That field has two repeatable sections whose MVEL
 * expressions list two items and one item. After transform, each section's rows must appear in the
 * document's collected data under that section's name, with neither section's count taken from the
 * other.
 */
package com.belvodex.docgen.transformations.impl;

import static org.junit.Assert.assertEquals;

import com.belvodex.docgen.api.core.DocgenEventContext;
import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.storage.documents.SimpleDocument;
import com.belvodex.docgen.history.domain.DocgenHistory;
import com.belvodex.docgen.storage.packages.impl.DocumentPackageImpl;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityRefResolverService;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityResolverService;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.RepeatableField;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.docgen.core.services.impl.DocGenTemplateFieldsMockServiceImpl;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Template fields evaluated by the MVEL transformation into a document's collected data. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class XlsMvelTransformTest {

    @Autowired
    private DocGenCoreManagementService docGenCoreManagementService;

    @Autowired
    private EntityRefResolverService entityRefResolverService;

    @Autowired
    private EntityResolverService entityResolverService;

    /**
     * Builds a section whose row element is name plus Row and whose path lies under Vehicles. The
     * MVEL expression supplies the rows, and the section's one child field, Name, is mapped from
     * the path item.
     */
    private static RepeatableField section(String name, String rows) {
        RepeatableField section = new RepeatableField(name, name + "Row", "Vehicles/" + name);
        section.setMappingExpression(rows);
        FieldMetadata child = new FieldMetadata();
        child.setName("Name");
        child.setPathToEntityField("item");
        section.getRepChildFields().add(child);
        return section;
    }

    @Test
    public void eachRepeatableSectionOfAFieldKeepsItsRows() throws Exception {
        FieldMetadata field = new FieldMetadata();
        field.setName("Vehicles");
        // The map keys match the section names that the assertions later look up in the collected
        // data.
        field.getRepeatableFields().put("Drivers", section("Drivers", "['Ann', 'Bob']"));
        field.getRepeatableFields().put("Coverages", section("Coverages", "['Collision']"));
        XlsMvelTransform transform = new XlsMvelTransform();
        transform.setDocGenCoreManagementService(docGenCoreManagementService);
        transform.setEntityRefResolverService(entityRefResolverService);
        transform.setEntityResolverService(entityResolverService);
        // The override returns this one field whatever template is asked for, so no stored
        // template fields are needed.
        transform.setDocGenTemplateFieldsService(new DocGenTemplateFieldsMockServiceImpl() {
            @Override
            public List<FieldMetadata> getTemplateFields(DocumentTemplateInfo documentTemplate) {
                return Collections.singletonList(field);
            }
        });
        DocgenEventContext event = new DocgenEventContext();
        // The context entity is the string policy, the same value passed as the DocumentContext's
        // third argument below.
        event.setContextEntity("policy");
        // The base entity is an empty DocgenHistory.
        event.setBaseEntity(new DocgenHistory());
        PackageContext pack = new PackageContext(new DocumentPackageImpl(), event);
        DocumentContext doc = new DocumentContext(new SimpleDocument("SampleLetter"), pack, "policy");

        transform.transform(pack, doc);

        // Drivers must keep two instances and Coverages one; if both sections shared one row list,
        // one of these counts would fail.
        assertEquals(2, doc.getCollectedData().getRepFields().get("Drivers").getInstances().size());
        assertEquals(1, doc.getCollectedData().getRepFields().get("Coverages").getInstances().size());
    }
}
