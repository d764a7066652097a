/*
 * Finds text lines of a PDF template, turns them into rectangles and page numbers, and writes
 * these back into test data. One PrintTextLocationsPDFStripper instance is shared and reconfigured
 * before each pass (page range, lines to look for, linesBetween, partOfString). Its
 * line-coordinate multimap is cleared and refilled on every pass, so results are copied before the
 * next search. generateCoordinatesTestData drives the flow: it reads expected values, finds each
 * line's positions, builds a box with getRectCoordinatesFromPositions, and stores "page" and
 * "coordinates" per key. The box may be narrowed to the phrase using the blank gaps around it.
 * getTextFromArea reads text back from such a box.
 */
package com.belvodex.ipb.eisa.utils.pdf;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.DataFormat;
import com.belvodex.istf.data.DataProviderFactory;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.exceptions.IstfException;
import com.google.common.base.Splitter;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.util.TextPosition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This extractor find all coordinates of lines, parts of lines that listed in
 * test data and checks if the coordinates point to the list.
 */
public class PdfTextCoordinatesExtractor {
	/**
	 * Splits a single linesBetween entry into several boundary lines, e.g. "Header|Footer" becomes
	 * ["Header", "Footer"].
	 */
	@ClassConfigurator.Configurable
	private static final String JOINER_SYMBOL_PART_MATCHES = "|";

	/**
	 * Scales the blank gap beside a phrase when widening or shifting its box: with 0.9, a 20-unit
	 * gap adds 18 units, so the edge stays inside the gap.
	 */
	@ClassConfigurator.Configurable
	private static float emptySpaceCoefficient = 0.9f; // coefficient for
														// empty space (max 1 -
														// don't change or
														// coordinates will be
														// out of line)

	private static String mainTestDataRange = "TestData";

	private static final Logger log = LoggerFactory.getLogger(PdfTextCoordinatesExtractor.class);

	PrintTextLocationsPDFStripper stripper;

	public PdfTextCoordinatesExtractor() {
		try {
			this.stripper = new PrintTextLocationsPDFStripper();
		} catch (IOException e) {
			log.error("Exception while initializing: " + e);
		}
	}

	/**
	 * Used for extraction all lines from template. (for debug or check all)
	 *
	 * @param docgenDocument
	 */
	public void extractAllLineCoordinatesFromPDF(PdfDocument docgenDocument) {
		try {
			// Opened from the full template path; the inner finally closes it even if a lookup or
			// log call throws.
			PDDocument document = PDDocument.load(Paths.get(docgenDocument.getFullTemplatePath()).toFile());
			try {
			List<String> linesBetweenToLookFor = new ArrayList<>();
			// Copied because the stripper's own map is cleared by its next pass.
			ListMultimap<String, TextCoordinate> mapOfPositions = ArrayListMultimap
					.create(findAllLineCoordinates(linesBetweenToLookFor, document));
			List<String> keys = new ArrayList<>(mapOfPositions.keySet());
			for (String key : keys) {

				List<TextCoordinate> coordinatesContainer = mapOfPositions.get(key);
				for (TextCoordinate value : coordinatesContainer) {

					// getCurrentPageNum is turned into a zero-based index into getAllPages by
					// subtracting one.
					Map<String, Float> coordinates = getRectCoordinatesFromPositions(
							new ArrayList<>(value.getLineCoordinates()), document,
							value.getCurrentPageNum() - 1); // for
					// just
					// log
					// purpose
					log.info("Line: " + key);
					log.info(String.format("Coordinates: [x,y,w,h]=[%1$s,%2$s,%3$s,%4$s], page: %5$s", coordinates.get("x"),
							coordinates.get("y"), coordinates.get("w"), coordinates.get("h"), value.getCurrentPageNum()));
					// Reading text back from the computed box lets the log show whether the box
					// really captures the line.
					log.info("Actual value: " + getTextFromArea(document, coordinates.get("x"), coordinates.get("y"),
							coordinates.get("w"), coordinates.get("h"), value.getCurrentPageNum() - 1));
					log.info("________________");
				}
			}
			} finally {
				document.close();
			}

		} catch (IOException e) {
			log.error("Error while reading document: " + e);
		}
	}

	/**
	 * Method will be used for test data generation by value
	 *
	 * @param docgenDocument
	 * @return resulting YAML
	 */

	public TestData extractYamlLineCoordinatesFromPDF(PdfDocument docgenDocument) {
		// Mapping data is loaded as YAML from the document's mapping folder and file name, with
		// links resolved, before coordinates are generated.
		return extractYamlLineCoordinatesFromPDF(docgenDocument,
				new DataProviderFactory().applyConfiguration(DataFormat.YAML.name()).get(docgenDocument.getPdfTemplatesMappingDataFolder(), docgenDocument.getMappingDataName()).resolveLinks());
	}

	/**
	 * Method will be used for test data generation by value
	 *
	 * @param docgenDocument
	 * @param testData
	 * @return
	 */
	public TestData extractYamlLineCoordinatesFromPDF(PdfDocument docgenDocument, TestData testData) {
		try {
			// Only the main "TestData" range is processed; on IOException the error is logged and
			// the testData reference that was passed in is returned.
			testData = generateCoordinatesTestData(docgenDocument, testData, Arrays.asList(mainTestDataRange));
		} catch (IOException e) {
			log.error("Error while reading document: " + e);
		}
		return testData;
	}

	/**
	 * Method will be used for test data generation by value
	 * 
	 * @param docgenDocument
	 * @param validationData
	 * @param rangeNames
	 * @return
	 * @throws IOException
	 */

	public TestData generateCoordinatesTestData(PdfDocument docgenDocument, TestData validationData,
			List<String> rangeNames) throws IOException {
		// Loaded once for all ranges and closed in the finally block below.
		PDDocument document = PDDocument.load(Paths.get(docgenDocument.getFullTemplatePath()).toFile());
		try {

		for (String rangeName : rangeNames) {
			TestData testData = validationData.getTestData(rangeName);
			// prepare values to search
			HashMap<String, String> values = new HashMap<>();
			// First pass collects every key's "value", numbered keys included, so later lookups by
			// key find their expected text; one entry without "value" aborts the whole run.
			for (String key : testData.getKeys()) {
				if (!testData.getTestData(key).containsKey("value")) {
					throw new IstfException("Validation test data must contain key 'value'! Check test data");
				}
				values.put(key, testData.getTestData(key).getValue("value"));
			}

			for (String key : testData.getKeys()) {
				// Any key holding both parentheses is skipped, because numbered keys such as
				// "Total(2)" are filled from the matches of their base key below.
				if (key.contains("(") && key.contains(")")) { // ignore added
																// keys
					continue;
				}

				String partOfLine = "";
				if (testData.getTestData(key).containsKey("partOfString")) {
					partOfLine = testData.getTestData(key).getValue("partOfString");
				}
				List<String> linesBetween = new ArrayList<>();
				if (testData.getTestData(key).containsKey("linesBetween")) {
					linesBetween = testData.getTestData(key).getList("linesBetween");
					// A one-entry list is split on the joiner symbol, so ["Start|End"] becomes two
					// boundaries.
					if (linesBetween.size() < 2) { // single entry may hold joined values
						linesBetween = Splitter.on(JOINER_SYMBOL_PART_MATCHES).splitToList(linesBetween.get(0));
					}
				}

				// Matches are ordered by page; the sort is stable, so matches on the same page
				// keep the stripper's order.
				List<TextCoordinate> coordinates = findLineCoordinates(values.get(key), linesBetween, partOfLine,
						document).stream()
								.sorted(Comparator.comparingInt(TextCoordinate::getCurrentPageNum))
								.collect(Collectors.toList());

				// Candidates recorded by the pass just run lead to a retry with a derived part, or
				// to logging.
				if (!stripper.getPossiblePartOfStringMatches().isEmpty()) {// resolve or log part of string matches
					coordinates = processPartOfStringMatches(key, partOfLine, values, linesBetween, document,
							coordinates);
				}
				// Match i goes to the key itself for i = 0 and to key(i+1) otherwise: three
				// matches of "Total" fill "Total", "Total(2)" and "Total(3)", but only keys
				// already present in the main range; further matches are dropped.
				for (int i = 0; i < coordinates.size(); i++) {
					String order = (i != 0) ? "(" + (i + 1) + ")" : "";
					if (validationData.getTestData(mainTestDataRange).containsKey(key + order)) {
						TextCoordinate coordinateList = coordinates.get(i);
						getRectCoordinatesFromPositions(
								coordinateList.getLineCoordinates(),
								testData.getTestData(key + order).getValue("value"), document,
								coordinateList.getCurrentPageNum() - 1);
						// A one-element subList writes only the i-th match under its own key.
						validationData = getCoordinatesAsTestData(coordinates.subList(i, i + 1), validationData,
								key + order, testData, document);
					}
				}
			}
		}
		return validationData;
		} finally {
			document.close();
		}
	}

	/**
	 * Each coordinate is narrowed to its key's "value" text and written under TestData/key; with
	 * several coordinates, later ones overwrite earlier ones, so callers pass one.
	 */
	private TestData getCoordinatesAsTestData(List<TextCoordinate> coordinates, TestData validationData, String key,
			TestData sectionData, PDDocument document) throws IOException {
		for (TextCoordinate coordinateList : coordinates) {
			Map<String, Float> points = getRectCoordinatesFromPositions(coordinateList.getLineCoordinates(),
					sectionData.getTestData(key).getValue("value"), document, coordinateList.getCurrentPageNum() - 1);

			// Stored zero-based, which is the index getTextFromArea(document, TestData) later
			// passes to getAllPages.
			validationData.adjust(TestData.makeKeyPath(mainTestDataRange, key, "page"),
					String.valueOf(coordinateList.getCurrentPageNum() - 1));
			// Written as one comma string, e.g. "0.0,120.5,612.0,11.2", which the TestData
			// overload of getTextFromArea splits again.
			validationData.adjust(TestData.makeKeyPath(mainTestDataRange, key, "coordinates"),
					points.get("x") + "," + points.get("y") + "," + points.get("w") + "," + points.get("h"));
		}
		return validationData;
	}

	/**
	 * This method return all text from area as a String
	 *
	 * @param document
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param pageNum
	 * @return text in the area
	 */
	public static String getTextFromArea(PDDocument document, float x, float y, float width, float height,
			int pageNum) throws IOException {
		// Characters are joined in the order the area stripper returns them, with no separator
		// added.
		return getTextPositionFromArea(document, x, y, width, height, pageNum).stream()
				.map(TextPosition::getCharacter).collect(Collectors.joining());
	}

	public static List<TextPosition> getTextPositionFromArea(PDDocument document, float x, float y, float width, float height,
			int pageNum) throws IOException {
		// A fresh area stripper per call, so regions never carry over; "class1" only names the
		// single region for the lookup below.
		PDFTextPositionStripperByArea stripperArea = new PDFTextPositionStripperByArea();
		Rectangle2D rect = new Rectangle2D.Float(x, y, width, height);
		stripperArea.addRegion("class1", rect);
		stripperArea.extractRegions((PDPage) document.getDocumentCatalog().getAllPages().get(pageNum));
		return stripperArea.getTextPositionForRegion("class1");
	}

	/**
	 * Reads text from the area given by 'coordinates' and 'page' of the test data
	 *
	 * @param document
	 * @param coordinatesData
	 * @return text in the area, empty on read error
	 */
	public static String getTextFromArea(PDDocument document, TestData coordinatesData) {
		// Expects "x,y,w,h"; a parse failure or fewer than four values throws, and only
		// IOException is turned into an empty string.
		List<Float> floatCoordinates = Arrays.stream(coordinatesData.getValue("coordinates").split(","))
				.map(Float::valueOf).collect(Collectors.toList());
		try {
			return getTextFromArea(document, floatCoordinates.get(0), floatCoordinates.get(1), floatCoordinates.get(2),
					floatCoordinates.get(3), Integer.valueOf(coordinatesData.getValue("page")));
		} catch (IOException e) {
			log.error("Error while reading document: " + e);
			return "";
		}
	}

	public static String getMainTestDataRange() {
		return mainTestDataRange;
	}

	/**
	 * Sets the whole document as page range, the target lines and boundaries, and clears earlier
	 * results. Output goes to a throwaway buffer, because only the coordinates collected while
	 * writing matter. The stripper's own map is returned, not a copy, and an IOException leaves
	 * whatever was gathered.
	 */
	private ListMultimap<String, TextCoordinate> findLinesCoordinates(List<String> lines, List<String> linesBetween,
																	  PDDocument document) {
		stripper.setSortByPosition(true);
		stripper.setStartPage(0);
		stripper.setEndPage(document.getNumberOfPages());

		Writer dummy = new OutputStreamWriter(new ByteArrayOutputStream());
		stripper.setLineToLookFor(lines);
		stripper.getLineCoordinates().clear();
		stripper.setLinesBetween(linesBetween);
		try {
			stripper.writeText(document, dummy);
		} catch (IOException e) {
			log.error("Error while reading document: " + e);
		}
		return stripper.getLineCoordinates();
	}

	private List<TextCoordinate> findLineCoordinates(final String line, final List<String> linesBetween,
			PDDocument document) throws IOException {
		return findLineCoordinates(line, linesBetween, "", document);
	}

	/**
	 * setAddMoreFormatting and setPartOfString stay on the shared stripper for later passes.
	 * Setting an empty part replaces any value left over from a previous key.
	 */
	private List<TextCoordinate> findLineCoordinates(String line, List<String> linesBetween, String partOfLine,
			PDDocument document) {
		stripper.setSortByPosition(true);
		stripper.setStartPage(0);
		stripper.setEndPage(document.getNumberOfPages());
		stripper.setAddMoreFormatting(true);
		new OutputStreamWriter(new ByteArrayOutputStream());
		stripper.getLineCoordinates().clear();
		stripper.setLinesBetween(linesBetween);
		stripper.setPartOfString(partOfLine);
		// With a part given, results are keyed by matched text. An exact key wins, otherwise the
		// first key containing the part is used. If nothing matches, the result is empty.
		if (!partOfLine.isEmpty()) {
			ListMultimap<String, TextCoordinate> results = findLinesCoordinates(Arrays.asList(line), linesBetween,
					document);
			if (results.containsKey(partOfLine)) {
				return new ArrayList<>(results.get(partOfLine));
			} else if (!results.isEmpty()) {
				Optional<String> keyOpt = results.keys().stream().filter(key -> key.contains(partOfLine)).findFirst();
				return keyOpt.map(s -> new ArrayList<>(results.get(s))).orElse(new ArrayList<>());
			} else {
				return new ArrayList<>();
			}
		} else {
			// Without a part, only coordinates stored under exactly the searched line are
			// returned, copied so that the next pass's clear cannot empty them.
			return new ArrayList<>(findLinesCoordinates(Arrays.asList(line), linesBetween, document).get(line));
		}
	}

	/**
	 * Like findLinesCoordinates but without setLineToLookFor, so the stripper keeps whatever
	 * target lines an earlier call set; IOException propagates here.
	 */
	private ListMultimap<String, TextCoordinate> findAllLineCoordinates(List<String> linesBetween, PDDocument document)
			throws IOException {
		stripper.setSortByPosition(true);
		stripper.setStartPage(0);
		stripper.setEndPage(document.getNumberOfPages());

		Writer dummy = new OutputStreamWriter(new ByteArrayOutputStream());
		stripper.getLineCoordinates().clear();
		stripper.setLinesBetween(linesBetween);
		stripper.writeText(document, dummy);

		return stripper.getLineCoordinates();
	}

	/**
	 * If the stripper recorded exactly one candidate in total (keys() counts every entry) and no
	 * part was configured, that candidate becomes the part and the search reruns with it trimmed.
	 * Otherwise, with no part configured, all candidates are logged and the coordinates are
	 * returned unchanged.
	 */
	private List<TextCoordinate> processPartOfStringMatches(String key, String partOfLine, HashMap<String, String> values,
			List<String> linesBetween, PDDocument document, List<TextCoordinate> coordinates) {
		if (stripper.getPossiblePartOfStringMatches().keys().size() == 1 && partOfLine.isEmpty()) {
			partOfLine = stripper.getPossiblePartOfStringMatches().get(values.get(key)).get(0);
			coordinates = findLineCoordinates(values.get(key), linesBetween, partOfLine.trim(), document)
					.stream()
					.sorted(Comparator.comparingInt(TextCoordinate::getCurrentPageNum))
					.collect(Collectors.toList());
		} else {
			if (partOfLine.isEmpty()) { // log multiple matches
				StringBuilder matchBuilder = new StringBuilder();
				log.info("\n============Possible part of string matches============");
				for (String partMatchKey : stripper.getPossiblePartOfStringMatches().keySet()) {
					matchBuilder.append("\nKey: " + key + "; value: " + partMatchKey + "\n");
					matchBuilder.append("Possible matches: \n");
					// Candidates are numbered from 1 in the log, so the list index is i - 1.
					for (int i = 1; i <= stripper.getPossiblePartOfStringMatches().get(partMatchKey).size(); i++) {
						String match = stripper.getPossiblePartOfStringMatches().get(partMatchKey).get(i - 1);
						matchBuilder.append(i + ")" + match + "\n");
					}
				}
				log.info(matchBuilder.append("\n=======").toString());
			}
		}
		return coordinates;
	}

	private Map<String, Float> getRectCoordinatesFromPositions(List<TextPosition> positions, PDDocument document,
			int currentPageNum) throws IOException {
		return getRectCoordinatesFromPositions(positions, "", document, currentPageNum);
	}

	/**
	 * Starts from a full-width band: x = 0, w = media box width, y = smallest Y among the phrase
	 * characters, h = Y of the last minus the first character plus the smallest phrase height (one
	 * line at Y 100 with height 10 gives h = 10). If text read from the band is more than the
	 * phrase, the box is narrowed. A final read-back logs an error on mismatch, but the box is
	 * returned either way.
	 */
	private Map<String, Float> getRectCoordinatesFromPositions(List<TextPosition> positions, String phraseInLine,
			PDDocument document, int currentPageNum) throws IOException {
		List<TextPosition> partlyPositions = positions;
		String line = positions.stream().map(TextPosition::getCharacter).collect(Collectors.joining());
		if (!phraseInLine.isEmpty() && !phraseInLine.equals(line)) {
			// The string index is used as a list index, which lines up when each position holds
			// one character.
			int beginning = line.indexOf(phraseInLine);
			int ending = beginning + phraseInLine.length();
			partlyPositions = positions.subList(beginning, ending);
		}
		Comparator<TextPosition> yComparator = (TextPosition o1, TextPosition o2) -> Float.compare(o1.getY(), o2.getY());
		Comparator<TextPosition> heightComparator = (TextPosition o1, TextPosition o2) -> Float
				.compare(o1.getHeight(), o2.getHeight());
		Map<String, Float> coordinates = new HashMap<>();
		PDPage page = (PDPage) document.getDocumentCatalog().getAllPages().get(currentPageNum);

		coordinates.put("x", 0.0f);
		coordinates.put("y", partlyPositions.stream().min(yComparator).get().getY());
		coordinates.put("w", page.getMediaBox().getWidth());
		coordinates.put("h", positions.get(positions.size() - 1).getY() - positions.get(0).getY()
				+ partlyPositions.stream().min(heightComparator).get().getHeight());

		// "\r\n" is removed so text spanning a line break compares with the joined line.
		String wholeWidthText = getTextFromArea(document, coordinates.get("x"), coordinates.get("y"),
				coordinates.get("w"), coordinates.get("h"), currentPageNum).replaceAll("\r\n", "").trim();

		if ((!wholeWidthText.trim().equals(phraseInLine) && !phraseInLine.isEmpty())
				|| (phraseInLine.isEmpty() && !wholeWidthText.trim().equals(line.trim()))) {
			coordinates = getPhraseCoordinatesWithEmptySpaceAround(partlyPositions, coordinates, wholeWidthText,
					phraseInLine.isEmpty() ? line.trim() : phraseInLine,
					document, currentPageNum);
		}
		if (!getTextFromArea(document, coordinates.get("x"), coordinates.get("y"), coordinates.get("w"),
				coordinates.get("h"), currentPageNum).trim().replaceAll("\r\n", "")
				.equals(phraseInLine.isEmpty() ? line.trim() : phraseInLine.trim())
				) {
			log.error(
					"Problem with coordinates detection for line '" + line + "'! Check width calculation");
		}
		return coordinates;
	}

	private Map<String, Float> getPhraseCoordinatesWithEmptySpaceAround(List<TextPosition> partlyPositions,
			Map<String, Float> coordinates, String wholeWidthText, String phraseInLine, PDDocument document,
			int currentPageNum) throws IOException {
		float x = coordinates.get("x");
		float y = coordinates.get("y");
		float w = coordinates.get("w");
		float h = coordinates.get("h");
		// Positions of everything in the full-width band, which the gap search below walks.
		List<TextPosition> wholeLinePositions = getTextPositionFromArea(document, x, y, w, h, currentPageNum);

		// Which side touches the phrase decides the branch: only width grows, only x moves, or
		// both change.
		boolean inFarLeft = wholeWidthText.trim().startsWith(phraseInLine.trim());
		boolean inFarRight = wholeWidthText.trim().endsWith(phraseInLine.trim());

		// remove all unnecessary symbols from left and right
		final List<TextPosition> positions = cutOffPhraseCoordinatesOutOfLine(new ArrayList<>(wholeLinePositions),
				phraseInLine);
		// Example: in "Name:  John" with phrase "John", 'J' sits at 7, the step below gives 6, and
		// the space loop stops at 4 (the colon), the last non-space before the phrase.
		int startIndex = wholeLinePositions.indexOf(positions.get(0)); // first
		// symbol
		// the beginning of
		// phrase
		if (startIndex > 0) {
			startIndex -= 1; // for checking identical symbol in
			// the beginning
		}
		int i = startIndex - 1;
		// One past the last phrase character; for "John  Smith" with phrase "John" the space loop
		// below moves it from 4 to 6, the 'S'.
		int endIndex = wholeLinePositions.lastIndexOf(positions.get(positions.size() - 1)) + 1; // last
		// symbol
		// in the end of phrase
		while (i > 0 && Objects.equals(" ", wholeLinePositions.get(i).getCharacter())) {
			startIndex -= 1;
			i = startIndex; // decrease start of index if phrase is preceded by
			// spaces
		}

		i = endIndex + 1;
		while (i < wholeLinePositions.size() && Objects.equals(wholeLinePositions.get(i).getCharacter(), " ")) {

			endIndex += 1;
			i = endIndex;
		}

		// Here x stays 0, and width is the phrase's left x plus its summed character widths plus
		// the scaled gap between the characters at endIndex and endIndex + 1.
		if (inFarLeft) { // only expand width
			float differenceInX = wholeLinePositions.get(endIndex + 1).getX() - (wholeLinePositions.get(endIndex).getX()
					+ wholeLinePositions.get(endIndex).getWidth());
			float wAdj = positions.get(0).getX() + positions.stream().map(TextPosition::getWidth).reduce(0f, Float::sum)
					+ differenceInX * emptySpaceCoefficient;
			coordinates.put("w", wAdj);
		} else if (inFarRight) { // only change x coordinate (shift to
									// the left)
			float differenceInX = positions.get(0).getX()
					- (wholeLinePositions.get(startIndex).getX() + wholeLinePositions.get(startIndex).getWidth());
			float xAdj = positions.get(0).getX() - differenceInX * emptySpaceCoefficient;
			coordinates.put("x", xAdj);
		} else { // change x and widths
			float differenceInXLeft = positions.get(0).getX()
					- (wholeLinePositions.get(startIndex).getX() + wholeLinePositions.get(startIndex).getWidth());
			float xAdj = positions.get(0).getX() - differenceInXLeft * emptySpaceCoefficient;
			float differenceInXRight = wholeLinePositions.get(endIndex).getX()
					- (positions.get(positions.size() - 1).getX() + positions.get(positions.size() - 1).getWidth());
			// Example: phrase widths summing to 30 with gaps of 20 left and 10 right give w = 30 +
			// 27 = 57.
			float wAdj = positions.stream().map(TextPosition::getWidth).reduce(0f, Float::sum)
					+ (differenceInXLeft + differenceInXRight) * emptySpaceCoefficient;
			coordinates.put("x", xAdj);
			coordinates.put("w", wAdj);
		}

		return coordinates;
	}

	/**
	 * When the line differs from the phrase, returns a view of the first occurrence in the list
	 * passed in; callers pass a copy, so the band's own list is untouched.
	 */
	private List<TextPosition> cutOffPhraseCoordinatesOutOfLine(List<TextPosition> line, String phrase) {
		String lineText = line.stream().map((entry) -> entry.getCharacter()).collect(Collectors.joining());

		if (!lineText.equals(phrase)) {
			int startIndex = lineText.indexOf(phrase);
			int endIndex = startIndex + phrase.length();
			return line.subList(startIndex, endIndex);
		}
		return line;
	}

}
