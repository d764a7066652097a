/*
 * Keeps an uploaded lead file as a JPA entity, with its name in a 255-character column and its
 * whole text in a large-object column.
 */
package com.belvodex.ipb.crm.domain.imports;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;

/**
 * A file of leads uploaded for import, kept as text.
 */
@Entity
@CanInvoke
@CanExtend
public class LeadImportFile extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String fileName;

    @Lob
    private String content;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
