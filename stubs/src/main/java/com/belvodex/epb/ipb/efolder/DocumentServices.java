// Stand-in for the e-folder product's API (com.belvodex.epb.ipb.efolder), which no registry serves:
// a small working replacement with the members the docgen code calls.
package com.belvodex.epb.ipb.efolder;

/**
 * Access to the e-folder tree of an entity.
 */
public interface DocumentServices {

    Folder getRootFolder(EntityKey key) throws EFolderException;

    Folder[] getSubfoldersById(Long folderId) throws EFolderException;

}
