/*
 * Runtime field annotation with column-binding settings: exact or partial column name, case
 * handling, primary-key flag and separator, and date patterns.
 */
package com.belvodex.ipb.eisa.utils.excel.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelColumnElement {

    /**
     * name and containsName share this default, so an unset attribute of either reads back as this
     * exact string.
     */
    String DEFAULT_COLUMN_NAME = "##field_name";
    String DEFAULT_PRIMARY_KEY_SEPARATOR = ",";
    boolean DEFAULT_CASE_IGNORED = false;
    boolean DEFAULT_IS_PRIMARY_KEY = false;

    boolean isPrimaryKey() default DEFAULT_IS_PRIMARY_KEY;

    String name() default DEFAULT_COLUMN_NAME;

    String containsName() default DEFAULT_COLUMN_NAME;

    boolean ignoreCase() default DEFAULT_CASE_IGNORED;

    String primaryKeysSeparator() default DEFAULT_PRIMARY_KEY_SEPARATOR;

    String[] dateFormatPatterns() default {};
}
