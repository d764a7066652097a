/*
 * Extends PDFBox's area stripper. Each added region is also kept here with its own list of
 * positions. Every character the stripper processes is first added to the list of each region
 * whose rectangle contains the character's point, then handled as normal text. extractRegions
 * empties the lists before running, so after each call they hold only that page's characters.
 */
package com.belvodex.ipb.eisa.utils.pdf;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.util.PDFTextStripperByArea;
import org.apache.pdfbox.util.TextPosition;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extracts the text of named regions of a page, and keeps the position of each character found in a region.
 */
public class PDFTextPositionStripperByArea extends PDFTextStripperByArea {
    private final Map<String, Rectangle2D> regions = new LinkedHashMap<>();
    private final Map<String, List<TextPosition>> positions = new LinkedHashMap<>();

    public PDFTextPositionStripperByArea() throws IOException {
        super();
    }

    @Override
    public void addRegion(String regionName, Rectangle2D rect) {
        super.addRegion(regionName, rect);
        regions.put(regionName, rect);
        positions.put(regionName, new ArrayList<>());
    }

    @Override
    protected void processTextPosition(TextPosition text) {
        regions.forEach((name, rect) -> {
            // A character inside overlapping regions is added to each of them. The test uses only
            // the character's X and Y point, not its width.
            if (rect.contains(text.getX(), text.getY())) {
                positions.get(name).add(text);
            }
        });
        super.processTextPosition(text);
    }

    @Override
    public void extractRegions(PDPage page) throws IOException {
        // Replacing the lists, rather than dropping the keys, keeps every added region present
        // with an empty list.
        positions.replaceAll((name, list) -> new ArrayList<>());
        super.extractRegions(page);
    }

    public List<TextPosition> getTextPositionForRegion(String regionName) {
        return positions.get(regionName);
    }
}
