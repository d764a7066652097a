// Stand-in for the e-folder product's document service, which no registry serves: keeps the
// folder tree in memory, one root folder per entity key, filled by addFolder.
package com.belvodex.epb.ipb.efolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class InMemoryDocumentServices implements DocumentServices {

    private final AtomicLong ids = new AtomicLong();

    private final Map<String, Folder> roots = new HashMap<String, Folder>();

    private final Map<Long, List<Folder>> subfolders = new HashMap<Long, List<Folder>>();

    @Override
    public synchronized Folder getRootFolder(EntityKey key) {
        Folder root = roots.get(key.toString());
        if (root == null) {
            root = new Folder(ids.incrementAndGet(), "", "");
            roots.put(key.toString(), root);
            subfolders.put(root.getId(), new ArrayList<Folder>());
        }
        return root;
    }

    @Override
    public synchronized Folder[] getSubfoldersById(Long folderId) throws EFolderException {
        List<Folder> folders = subfolders.get(folderId);
        if (folders == null) {
            throw new EFolderException("Folder " + folderId + " does not exist");
        }
        return folders.toArray(new Folder[folders.size()]);
    }

    /**
     * Adds a folder under the given one and returns it.
     */
    public synchronized Folder addFolder(Long parentId, String name, String i18nName) throws EFolderException {
        Folder folder = new Folder(ids.incrementAndGet(), name, i18nName);
        List<Folder> siblings = subfolders.get(parentId);
        if (siblings == null) {
            throw new EFolderException("Folder " + parentId + " does not exist");
        }
        siblings.add(folder);
        subfolders.put(folder.getId(), new ArrayList<Folder>());
        return folder;
    }

}
