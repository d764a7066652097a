// Stand-in for the e-folder product's API (com.belvodex.epb.ipb.efolder), which no registry serves:
// a small working replacement with the members the docgen code calls.
package com.belvodex.epb.ipb.efolder;

/**
 * A document folder: its id, its (English) name and its name in the user's language.
 */
public class Folder {

    private final Long id;

    private final String name;

    private final String i18nName;

    public Folder(Long id, String name, String i18nName) {
        this.id = id;
        this.name = name;
        this.i18nName = i18nName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getI18nName() {
        return i18nName;
    }

}
