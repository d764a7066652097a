/*
 * Holds the column names of localized-resource rows and their zero-based positions, which are
 * computed from the order of STATIC_COLUMNS rather than written out, so reordering that list moves
 * every index constant with it.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.ImmutableList;

import java.util.List;

@Internal
public class LocalizedResourcesConstants {

    public static final String KEY_COLUMN_NAME = "key";
    public static final String TYPE_COLUMN_NAME = "type";
    public static final String PRODUCT_CD_COLUMN_NAME = "productCd";
    public static final String PRODUCT_VERSION_COLUMN_NAME = "productVersion";
    public static final String ENTITY_TYPE_COLUMN_NAME = "rootEntityType";
    public static final String ENTITY_SUBTYPE_COLUMN_NAME = "entitySubtype";
    public static final String COMPONENT_REF_NAME_COLUMN_NAME = "componentRefName";

    /**
     * Order here sets the indexes: key 0, productCd 1, productVersion 2, rootEntityType 3,
     * entitySubtype 4, type 5, componentRefName 6; type sits at 5 although its name is declared
     * second. This list must stay declared above the index constants, since static fields
     * initialize in text order.
     */
    public static final List<String> STATIC_COLUMNS = ImmutableList.of(
            KEY_COLUMN_NAME,
            PRODUCT_CD_COLUMN_NAME,
            PRODUCT_VERSION_COLUMN_NAME,
            ENTITY_TYPE_COLUMN_NAME,
            ENTITY_SUBTYPE_COLUMN_NAME,
            TYPE_COLUMN_NAME,
            COMPONENT_REF_NAME_COLUMN_NAME
    );

    public static final String IMPORT_ERROR_MESSAGE = "Failed to import localized resources";
    public static final String EXPORT_ERROR_MESSAGE = "Failed to export localized resources";

    public static final int KEY_COLUMN = STATIC_COLUMNS.indexOf(KEY_COLUMN_NAME);
    public static final int PRODUCT_CD_COLUMN = STATIC_COLUMNS.indexOf(PRODUCT_CD_COLUMN_NAME);
    public static final int PRODUCT_VERSION_COLUMN = STATIC_COLUMNS.indexOf(PRODUCT_VERSION_COLUMN_NAME);
    public static final int ENTITY_TYPE_COLUMN = STATIC_COLUMNS.indexOf(ENTITY_TYPE_COLUMN_NAME);
    public static final int ENTITY_SUBTYPE_COLUMN = STATIC_COLUMNS.indexOf(ENTITY_SUBTYPE_COLUMN_NAME);
    public static final int TYPE_COLUMN = STATIC_COLUMNS.indexOf(TYPE_COLUMN_NAME);
    public static final int COMPONENT_REF_NAME_COLUMN = STATIC_COLUMNS.indexOf(COMPONENT_REF_NAME_COLUMN_NAME);
    /**
     * Equals 7, the first position after the static columns.
     */
    public static final int DEFAULT_LOCALE_COLUMN = STATIC_COLUMNS.size();

}
