/*
 * Holds one language entry of a template: an id, two locale codes, two template URIs and a
 * repository id, the element type of DocumentTemplateInfo's TemplateLanguages list. It has no
 * behaviour beyond getters and setters.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class DocumentTemplateLanguageInfo implements Serializable {

    private Long id;
    private String displayLocaleCd;
    private String localeCd;
    /**
     * Two template locations, paralleling TemplateUri and TemplateUri2 in DocumentTemplateInfo;
     * this class does not decide which one is used.
     */
    private String templateUri;
    private String templateUri2;
    private String fileRepositoryId;

    /**
     * Assigns the six values by position. Five of them are Strings, so arguments passed in the
     * wrong order compile and go into the wrong fields.
     */
    public DocumentTemplateLanguageInfo(Long id, String displayLocaleCd, String localeCd, String templateUri,
            String templateUri2, String fileRepositoryId) {
        super();
        this.id = id;
        this.displayLocaleCd = displayLocaleCd;
        this.localeCd = localeCd;
        this.templateUri = templateUri;
        this.templateUri2 = templateUri2;
        this.fileRepositoryId = fileRepositoryId;
    }

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public DocumentTemplateLanguageInfo() {
        super();
    }

    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    public String getDisplayLocaleCd() {
        return displayLocaleCd;
    }

    public void setDisplayLocaleCd(String displayLocaleCd) {
        this.displayLocaleCd = displayLocaleCd;
    }

    public String getLocaleCd() {
        return localeCd;
    }

    public void setLocaleCd(String localeCd) {
        this.localeCd = localeCd;
    }

    public String getTemplateUri() {
        return templateUri;
    }

    public void setTemplateUri(String templateUri) {
        this.templateUri = templateUri;
    }

    public String getTemplateUri2() {
        return templateUri2;
    }

    public void setTemplateUri2(String templateUri2) {
        this.templateUri2 = templateUri2;
    }

    public String getFileRepositoryId() {
        return fileRepositoryId;
    }

    public void setFileRepositoryId(String fileRepositoryId) {
        this.fileRepositoryId = fileRepositoryId;
    }

}
