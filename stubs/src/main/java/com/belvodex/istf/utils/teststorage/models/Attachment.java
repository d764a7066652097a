// Replacement (stand-in) for the outside istf test framework's Attachment: a file or link attached to a test result.
package com.belvodex.istf.utils.teststorage.models;

public class Attachment {
    public enum Type {
        APP_LOG, OTHER, LINK
    }

    private final String path;
    private final Type type;
    private final String label;

    public Attachment(String path, Type type, String label) {
        this.path = path;
        this.type = type;
        this.label = label;
    }

    public String getPath() {
        return path;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
