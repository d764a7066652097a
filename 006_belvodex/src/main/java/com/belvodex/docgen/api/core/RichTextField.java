/*
 * Pairs a field name with its XHTML content in a serializable bean of plain getters and setters.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * A document field holding XHTML body content.
 */
@CanInvoke
public class RichTextField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The whole content is printed, so a long body makes a long log or debug line.
        return "RichTextField[name=" + name + ", content=" + content + "]";
    }

}
