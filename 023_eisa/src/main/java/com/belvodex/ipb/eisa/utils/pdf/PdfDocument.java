/*
 * Pairs a PDF template file name with a mapping data file name and joins each onto its own folder
 * to give full paths. Both folders start from properties with built-in fallbacks. The constructor
 * then runs ClassConfigurator over the annotated fields, so the path getters return the configured
 * folders.
 */
package com.belvodex.ipb.eisa.utils.pdf;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;

import java.nio.file.Paths;

public class PdfDocument {
	@ClassConfigurator.Configurable
	String pdfTemplatesMappingDataFolder = PropertyProvider.getProperty("pdf.mappingdata.path",
			"modules/docgen/templates/mappingdata");

	@ClassConfigurator.Configurable
	String pdfTemplatesPdfFolder = PropertyProvider.getProperty("pdf.template.path",
			"src/test/resources/testdata/modules/docgen/templates/pdf");

	private String pdfTemplateName;
	private String mappingTestData;

	public PdfDocument(String templateName, String mappingTestData) {
		this.pdfTemplateName = templateName;
		this.mappingTestData = mappingTestData;
		// Runs after both names are stored, so the annotated folder fields may be replaced here
		// after their property defaults were assigned.
		new ClassConfigurator(this).applyConfiguration();
	}

	public String getPdfTemplateName() {
		return pdfTemplateName;
	}

	public String getMappingDataName() {
		return mappingTestData;
	}

	public String getFullMappingDataPath() {
		return Paths.get(pdfTemplatesMappingDataFolder, getMappingDataName()).toString();
	}

	public String getFullTemplatePath() {
		return Paths.get(pdfTemplatesPdfFolder, getPdfTemplateName()).toString();
	}

	public String getPdfTemplatesMappingDataFolder() {
		return pdfTemplatesMappingDataFolder;
	}

	public String getPdfTemplatesPdfFolder() {
		return pdfTemplatesPdfFolder;
	}

}
