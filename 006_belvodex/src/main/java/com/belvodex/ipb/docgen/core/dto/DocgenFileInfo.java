/*
 * Pairs a file name with the identifier of that file in a repository, and prints both for logging.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class DocgenFileInfo implements Serializable {

    /**
     * Keeps the serialized form's version stable; changing this value makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    private String fileName;
    
    private String fileRepositoryId;
    
    public DocgenFileInfo(String fileName, String fileRepositoryId) {
        super();
        this.fileName = fileName;
        this.fileRepositoryId = fileRepositoryId;
    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileRepositoryId() {
        return fileRepositoryId;
    }

    public void setFileRepositoryId(String fileRepositoryId) {
        this.fileRepositoryId = fileRepositoryId;
    }

    @Override
    public String toString() {
        // The repository id is printed under the label uuid, so search logs for that label rather
        // than fileRepositoryId.
        return this.getClass().getSimpleName() + "[fileName=" + this.fileName + ";uuid=" + this.fileRepositoryId + "]";
    }
}
