/*
 * JAXB bean naming a generated document's template, bound to an XML attribute called template.
 */
package com.belvodex.docgen.api.storage;

import com.belvodex.ipb.base.annotations.Internal;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Bean referencing a generated document by its template name
 */
@Internal
public class DocgenDocument { 
    private String templateName;
    
    public DocgenDocument() {
    }
    
    public DocgenDocument(String name) {
        this.templateName = name;
    }
    
    /**
     * The binding sits on the getter, so the attribute is written as template rather than
     * templateName.
     */
    @XmlAttribute(name="template")
    public String getTemplateName() {
        return this.templateName;
    }
    public void setTemplateName(String name) {
        this.templateName = name;
    }  
}
