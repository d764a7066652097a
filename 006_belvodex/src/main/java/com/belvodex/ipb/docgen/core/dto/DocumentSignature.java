/*
 * Holds a signature reference as a URI string together with the name to show for it.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class DocumentSignature implements Serializable {

    private String signatureURI;
    private String displayName;
    
    /**
     * Leaves both fields null until the setters are called.
     */
    public DocumentSignature() {
        super(); 
    }

    /**
     * The first argument is stored as the signature URI.
     */
    public DocumentSignature(String signature, String displayName) {
        this.signatureURI = signature;
        this.displayName = displayName;
    }

    public String getSignatureURI() {
        return signatureURI;
    }
    public void setSignatureURI(String signature) {
        this.signatureURI = signature;
    }
    public String getDisplayName() {
        return displayName;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
