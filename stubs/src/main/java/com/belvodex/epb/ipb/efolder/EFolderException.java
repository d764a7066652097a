// Stand-in for the e-folder product's API (com.belvodex.epb.ipb.efolder), which no registry serves:
// a small working replacement with the members the docgen code calls.
package com.belvodex.epb.ipb.efolder;

/**
 * Failure of an e-folder operation.
 */
public class EFolderException extends Exception {

    private static final long serialVersionUID = 1L;

    public EFolderException(String message) {
        super(message);
    }

}
