-- Document templates of the sample docgen configuration (006-docgenbeans.xml).
MERGE INTO EPB_DOCGEN_TEMPLATES (id, TemplateId, Description, Engine, TemplateUri, IsActive, IsGeneratedOnDemand, Delivery)
  KEY (TemplateId) VALUES (-1, 'SampleLetter', 'Sample letter', 'FreeMarker', 'classpath:META-INF/docgen/templates/SampleLetter.ftl', TRUE, TRUE, 'Print');
-- The delivery channels a template may offer (DocGenCoreManagementServiceImpl keeps those of its Delivery list found here).
MERGE INTO LookupList (id, lookupName, description) KEY (id) VALUES (-6001, 'DocgenSupportedDeliveryChannels', 'Docgen delivery channels');
MERGE INTO LookupValue (DTYPE, id, code, value) KEY (id) VALUES
  ('CodeValueLookup', -6001, 'Print', 'Print'),
  ('CodeValueLookup', -6002, 'Email', 'Email');
MERGE INTO LookupList_LookupValue (LookupList_id, lookupValues_id, indexx) KEY (LookupList_id, indexx) VALUES
  (-6001, -6001, 0), (-6001, -6002, 1);
