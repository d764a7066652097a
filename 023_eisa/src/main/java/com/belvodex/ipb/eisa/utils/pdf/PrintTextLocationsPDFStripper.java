/*
 * Collects the page positions of chosen text while PDFBox extracts a document's text. writeText
 * clears the result maps and lets PDFTextStripper call writeString for each text chunk, then
 * resets the lookup settings. writeString sorts each chunk as an exact match of a looked-up line,
 * a chunk containing one (or equal to partOfString), or a fragment of one, and records its
 * TextPositions with the page number. Fragments of one line are merged on a page until they spell
 * the whole line. Call setLineToLookFor, setLinesBetween and setPartOfString before each
 * writeText, and copy the returned maps before the next run.
 */
package com.belvodex.ipb.eisa.utils.pdf;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.apache.pdfbox.util.TextPosition;

public class PrintTextLocationsPDFStripper extends PDFTextStripper {

    /**
     * Trimmed chunk text to every position record found for it, in first-seen key order; whole
     * looked-up lines rebuilt from fragments are added here too.
     */
    private ListMultimap<String, TextCoordinate> lineCoordinates = MultimapBuilder.linkedHashKeys().arrayListValues().build();
    /**
     * Looked-up line to the distinct raw chunks that contain it, kept only while the line itself
     * has no exact record.
     */
    private ListMultimap<String, String> possiblePartOfStringMatches = MultimapBuilder.linkedHashKeys().arrayListValues().build();
    /**
     * Looked-up line to fragment records; the last record grows as later fragments on the same
     * page are appended to it.
     */
    private ListMultimap<String, TextCoordinate> partsOfTextBlock = MultimapBuilder.linkedHashKeys().arrayListValues().build();
    private List<String> linesToLookFor = new ArrayList<>();
    private List<String> linesBetween = new ArrayList<>();
    /**
     * When non-empty, a chunk whose trimmed text equals this counts as a partial match even if no
     * looked-up line is inside it.
     */
    private String partOfString = "";
    /**
     * Set once the upper border line is seen and kept until writeText finishes, so the region
     * opens only once per run.
     */
    boolean upperBorderCrossed;
    boolean lowerBorderCrossed;

    public PrintTextLocationsPDFStripper() throws IOException {
    }

    /**
     * Override the default functionality of PDFTextStripper
     */
    @Override
    protected void writeString(String string, List<TextPosition> textPositions) throws IOException {
        // isTextInBordersOfLinesBetween sets the border flags, but calling it again for the same
        // chunk gives the same answer, so the repeated calls below agree. Exact matches are tested
        // first, so they never reach the partial or fragment branches.
        if (linesToLookFor != null && isTextInBordersOfLinesBetween(string) && linesToLookFor.contains(string.trim())) {
            lineCoordinates.put(string.trim(), new TextCoordinate(textPositions, getCurrentPageNo()));
        } else if (isTextInBordersOfLinesBetween(string) && isPartlyMatch(string)) {
            lineCoordinates.put(string.trim(), new TextCoordinate(textPositions, getCurrentPageNo()));
            addPossibleMatch(string);
        } else if (!string.trim().isEmpty()) {
            // Fragment branch: some looked-up line contains this chunk, e.g. chunk "Total" inside
            // line "Total Amount".
            if (isTextInBordersOfLinesBetween(string) && isPartOfTextBlock(string.trim())) {
                lineCoordinates.put(string.trim(), new TextCoordinate(textPositions, getCurrentPageNo()));
                addPartOfTextBlock(string, new TextCoordinate(textPositions, getCurrentPageNo()));
            }
        }
        // With no lines to look for, every non-empty chunk inside the borders is recorded, except
        // one equal to partOfString, which the partial branch has already stored.
        if (isTextInBordersOfLinesBetween(string) && (linesToLookFor == null || linesToLookFor.isEmpty()) && !string.trim().isEmpty()
                && !isPartlyMatch(string)) {
            lineCoordinates.put(string.trim(), new TextCoordinate(textPositions, getCurrentPageNo()));
        }
    }

    @Override
    public void writeText(PDDocument doc, Writer outputStream) throws IOException {
        // Cleared before extraction because writeString fills these maps.
        possiblePartOfStringMatches.clear();
        partsOfTextBlock.clear();
        lineCoordinates.clear();
        super.writeText(doc, outputStream);
        // Lookup settings are reset after extraction, so each set of them applies to one run only.
        upperBorderCrossed = false;
        lowerBorderCrossed = false;
        linesToLookFor.clear();
        linesBetween.clear();
        partOfString = "";
        // A looked-up line that ended up in lineCoordinates, found exactly or rebuilt from
        // fragments, loses its partial and fragment entries.
        for (String key : lineCoordinates.keySet()) {
            possiblePartOfStringMatches.removeAll(key);
            partsOfTextBlock.removeAll(key);
        }
    }

    /**
     * Add lines to lookup for
     */
    public void setLineToLookFor(List<String> linesToLookFor) {
        // Appends rather than replaces; the list is emptied only by writeText.
        this.linesToLookFor.addAll(linesToLookFor);
    }

    public ListMultimap<String, TextCoordinate> getLineCoordinates() {
        // Returns the live map, which the next writeText clears.
        return lineCoordinates;
    }

    public void setLinesBetween(List<String> linesBetween) {
        // When non-empty it must hold at least two entries: index 0 is the line that opens the
        // region and index 1 the line that closes it.
        this.linesBetween.addAll(linesBetween);
    }

    /**
     * Set part of string to look for
     */
    public void setPartOfString(String partOfString) {
        this.partOfString = partOfString;
    }

    /**
     * Strings found as partial matches, keyed by the corresponding looked-up line
     */
    public ListMultimap<String, String> getPossiblePartOfStringMatches() {
        return possiblePartOfStringMatches;
    }

    /**
     * Strings assumed to be separated parts of a text block, keyed by the corresponding looked-up line
     */
    public ListMultimap<String, TextCoordinate> getPartsOfTextBlock() {
        return partsOfTextBlock;
    }

    /**
     * Add assumed partial matches
     */
    private void addPossibleMatch(String string) {
        // For each looked-up line inside the chunk: while the line has no exact record, the chunk
        // is stored once; once the line is in lineCoordinates, its stored partial matches are
        // dropped.
        if (!linesToLookFor.isEmpty()) {
            for (String line : linesToLookFor) {
                if (string.trim().contains(line)) {
                    if (!lineCoordinates.containsKey(line)) {
                        if (!possiblePartOfStringMatches.get(line).contains(string)) {
                            possiblePartOfStringMatches.put(line, string);
                        }
                    } else {
                        possiblePartOfStringMatches.removeAll(line);
                    }
                }
            }
        }
    }

    /**
     * Add found part of text block
     */
    private void addPartOfTextBlock(String string, TextCoordinate textCoordinate) {
        if (!linesToLookFor.isEmpty()) {
            for (String line : linesToLookFor) {
                // Example: line "Total Amount" with chunks "Total " then "Amount" on one page: the
                // first is stored, the second is appended to it, the joined text trims to the line
                // and lineCoordinates gets "Total Amount".
                if (line.contains(string.trim())) {
                    if (partsOfTextBlock.get(line).isEmpty()) {
                        partsOfTextBlock.put(line, textCoordinate);
                    } else if (!getTextFromCoordinateArray(partsOfTextBlock.get(line).get(partsOfTextBlock.get(line).size()-1)).contains(string)) {
                        List<TextCoordinate> prevCoordinate = partsOfTextBlock.get(line);
                        // A fragment on a different page is neither appended nor stored as a new
                        // record.
                        if (textCoordinate.getCurrentPageNum() ==
                                prevCoordinate.get(prevCoordinate.size() - 1).getCurrentPageNum()){
                            prevCoordinate.get(prevCoordinate.size() - 1).addLineCoordinates(textCoordinate.getLineCoordinates());
                        }
                        // The rebuilt record shares the positions list of the first fragment
                        // record.
                        if (Objects.equals(getTextFromCoordinateArray(prevCoordinate.get(0)).trim(), line)) {
                            lineCoordinates.put(line, new TextCoordinate(prevCoordinate.get(0).getLineCoordinates(),
                                    prevCoordinate.get(0).getCurrentPageNum()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Check if text is located between lower and upper bordered lines
     */
    private boolean isTextInBordersOfLinesBetween(String string) {
        // Empty borders mean the whole document counts. Otherwise the result is true from the
        // chunk equal to the first border line and false from the chunk equal to the second; the
        // upper border line itself counts as inside, the lower one does not.
        if (linesBetween == null || linesBetween.isEmpty()) return true;
        if (Objects.equals(linesBetween.get(0), string.trim())) {
            upperBorderCrossed = true;
        }
        if (Objects.equals(linesBetween.get(1), string.trim())) {
            lowerBorderCrossed = true;
        }
        return upperBorderCrossed && !lowerBorderCrossed;
    }

    /**
     * Check if text partly matches any of the looked-up lines
     */
    private boolean isPartlyMatch(String string) {
        // Partial when the trimmed chunk contains any looked-up line, or equals a non-empty
        // partOfString; an exact match passes too, but writeString tests exact matches first.
        return linesToLookFor != null && !linesToLookFor.stream().filter(item -> string.trim().contains(item)).collect(Collectors.toList())
                .isEmpty()
                || !partOfString.isEmpty() && (Objects.equals(partOfString, string.trim()));
    }

    /**
     * Check if text found is part of possible block
     */
    private boolean isPartOfTextBlock(String string) {
        return linesToLookFor != null && !getTextBlockFromPart(string).isEmpty();
    }

    /**
     * Get text block from its part
     */
    private List<String> getTextBlockFromPart(String string) {
        // Reverse of the isPartlyMatch test: the looked-up lines that contain the trimmed chunk.
        return linesToLookFor.stream().filter(item -> item.contains(string.trim())).collect(Collectors.toList());
    }

    /**
     * Get text as string from text positions
     */
    private String getTextFromCoordinateArray(TextCoordinate coordinate) {
        // Joins each TextPosition's character in stored order, giving the record's text.
        return coordinate.getLineCoordinates().stream().map(item -> item.getCharacter()).collect(Collectors.joining());
    }
}
