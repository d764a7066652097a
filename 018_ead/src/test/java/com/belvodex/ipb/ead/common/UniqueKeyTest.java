/*
 * Checks export-side unique keys through the Spring context: a note's key is built from its title
 * and finds the note again, and a local-id change event moves a stored key mapping. @Transactional
 * rolls back the saved note and mapping after each test.
 */
package com.belvodex.ipb.ead.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.notes.dao.ExtendedNotesDao;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.common.dao.UniqueKeyMappingDAO;
import com.belvodex.ipb.ead.common.services.LocalIdChangedEvent;
import com.belvodex.ipb.ead.common.services.VCSupportedUniqueKeyService;
import com.belvodex.ipb.ead.domain.UniqueKeyMappingEntity;
import com.belvodex.ipb.ead.exporter.services.datahandler.DefaultDTOBuilderBeanProvider;
import com.belvodex.ipb.ead.exporter.services.datahandler.IConfigurationDTOBuilder;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** Unique keys of exported entries, through the Spring context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class UniqueKeyTest {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private ExtendedNotesDao extendedNotesDao;

    @Autowired
    private DefaultDTOBuilderBeanProvider exportDtoBuilderProvider;

    @Autowired
    private VCSupportedUniqueKeyService<QuickNote> uniqueKeyService;

    @Autowired
    private UniqueKeyMappingDAO uniqueKeyMappingDAO;

    @Test
    @SuppressWarnings("unchecked")
    public void theKeyOfAnExportedTemplateIsBuiltFromItsTitleAndFindsIt() throws Exception {
        QuickNote note = new QuickNote();
        note.setTitle("Unique key template");
        extendedNotesDao.save(note);
        // The builder registered for the NOTE module builds the export DTO from a QuickNoteInfo
        // that wraps the saved note.
        IConfigurationDTOBuilder<Object> builder = exportDtoBuilderProvider.findBean(ModuleName.NOTE);
        List<? extends IConfigurationDTO> dtos = builder.build(
            Collections.<Object>singletonList(new QuickNoteInfo(note)), ModuleName.NOTE);

        // The key holds only the title column, and a search by that key returns exactly the saved
        // note.
        assertEquals(Collections.singletonMap("title", "Unique key template"), dtos.get(0).getUniqueKey().getKeyColumnValuesFields());
        assertEquals(Collections.singletonList(note), uniqueKeyService.findEntityByUniqueKey(dtos.get(0).getUniqueKey()));
    }

    @Test
    public void aChangedLocalIdMovesItsKeyMapping() {
        UniqueKeyMappingEntity mapping = new UniqueKeyMappingEntity();
        // A mapping from the hash to local id 7 in schema QuickNote is saved before the event is
        // published.
        mapping.setLocalId(7L);
        mapping.setSchemaName("QuickNote");
        mapping.setUniqueHash("moved-hash");
        uniqueKeyMappingDAO.save(mapping);

        // The assertions run straight after publishing, so they rely on the listener having
        // updated the mapping before publishEvent returns.
        context.publishEvent(new LocalIdChangedEvent(this, 7L, 8L, "QuickNote"));

        // After the event, the hash resolves to id 8 and nothing is left under id 7.
        assertEquals(Long.valueOf(8L), uniqueKeyMappingDAO.findEntityByUniqueHashKey("moved-hash").getLocalId());
        assertTrue(uniqueKeyMappingDAO.findEntityBySchemaNameAndLocalId("QuickNote", 7L) == null);
    }
}
