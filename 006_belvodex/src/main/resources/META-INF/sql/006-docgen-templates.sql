-- Document templates of the sample docgen configuration (006-docgenbeans.xml).
MERGE INTO EPB_DOCGEN_TEMPLATES (id, TemplateId, Description, Engine, TemplateUri, IsActive, IsGeneratedOnDemand, Delivery)
  KEY (TemplateId) VALUES (-1, 'SampleLetter', 'Sample letter', 'FreeMarker', 'classpath:META-INF/docgen/templates/SampleLetter.ftl', TRUE, TRUE, 'Print');
