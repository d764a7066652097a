/*
 * Pairs a list of PDFBox TextPositions with the page number they were found on, as stored by
 * PrintTextLocationsPDFStripper.
 */
package com.belvodex.ipb.eisa.utils.pdf;

import java.util.List;

import org.apache.pdfbox.util.TextPosition;

public class TextCoordinate {
    /**
     * Held by reference: addLineCoordinates grows this same list, so any other holder of it sees
     * the added positions.
     */
    private List<TextPosition> lineCoordinates;
    private int currentPageNum;

    public TextCoordinate(List<TextPosition> lineCoordinates, int currentPageNum) {
        this.lineCoordinates = lineCoordinates;
        this.currentPageNum = currentPageNum;
    }

    public List<TextPosition> getLineCoordinates() {
        return lineCoordinates;
    }

    public void setLineCoordinates(List<TextPosition> lineCoordinates) {
        this.lineCoordinates = lineCoordinates;
    }

    public boolean addLineCoordinates(List<TextPosition> lineCoordinates) {
        // Used to merge a later text fragment from the same page into this record.
        return this.lineCoordinates.addAll(lineCoordinates);
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    @Override
    public String toString() {
        return "TextCoordinate{" +
                "lineCoordinates=" + lineCoordinates +
                ", currentPageNum=" + currentPageNum +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextCoordinate)) return false;

        TextCoordinate that = (TextCoordinate) o;

        if (currentPageNum != that.currentPageNum) return false;
        // Equal when the pages match and the position lists are equal element by element.
        return lineCoordinates != null ? lineCoordinates.equals(that.lineCoordinates) : that.lineCoordinates == null;
    }

    @Override
    public int hashCode() {
        int result = lineCoordinates != null ? lineCoordinates.hashCode() : 0;
        result = 31 * result + currentPageNum;
        return result;
    }
}
