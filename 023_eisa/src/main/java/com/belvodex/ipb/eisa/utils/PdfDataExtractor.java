/*
 * Reads values from a PDF by the text areas defined for its document model: area definitions are
 * built once per model and cached, then each key's area is read from the loaded file. The result
 * is a new test data set mapping each key to its cleaned text, or to a placeholder message where
 * no coordinates exist.
 */
package com.belvodex.ipb.eisa.utils;

import com.belvodex.ipb.eisa.utils.pdf.PdfDocument;
import com.belvodex.ipb.eisa.utils.pdf.PdfTextCoordinatesExtractor;
import com.belvodex.istf.data.DataProviderFactory;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.exceptions.IstfException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDataExtractor {

	private static Map<PdfDocument, TestData> templateCoordinates = new HashMap<>();

	public static TestData getDataFromPdf(PdfDocument pdfDocumentModel, File pdfFile) {
		String mainTestDataRange = PdfTextCoordinatesExtractor.getMainTestDataRange();
		// The first call for a model extracts coordinates; later calls reuse the cached entry.
		if (templateCoordinates.get(pdfDocumentModel) == null) {
			templateCoordinates.put(pdfDocumentModel, new PdfTextCoordinatesExtractor().extractYamlLineCoordinatesFromPDF(pdfDocumentModel));
		}
		TestData validationData = templateCoordinates.get(pdfDocumentModel);
		TestData actualValsData = DataProviderFactory.emptyData();
		try (PDDocument pdfDocument = PDDocument.load(pdfFile.getAbsolutePath())) {

			for (String key : validationData.getTestData(mainTestDataRange).getKeys()) {
				String actualVal;
				if (validationData.getTestData(mainTestDataRange).getTestData(key).containsKey("coordinates")) {
					actualVal = PdfTextCoordinatesExtractor.getTextFromArea(pdfDocument, validationData.getTestData(mainTestDataRange).getTestData(key))
							.replaceAll("\r\n", "").trim();
				} else {
					actualVal = "<No coordinates found! Check the document template and value definitions>";
				}
				// Each double space becomes one, but one pass does not rescan, so four spaces
				// become two.
				actualValsData.adjust(key, actualVal.replaceAll(" {2}", " "));
			}
			return actualValsData;
		} catch (Exception e) {
			throw new IstfException("Error while trying to read file " + pdfFile.getAbsolutePath(), e);
		}
	}

}
