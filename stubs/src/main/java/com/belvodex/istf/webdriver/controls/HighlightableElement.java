// Replacement (stand-in) for the outside istf test framework's HighlightableElement: marks controls a report may
// highlight on screenshots.
package com.belvodex.istf.webdriver.controls;

public interface HighlightableElement {
}
