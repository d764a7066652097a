package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

@Internal
public class ComponentExpressionUtils {

    /**
     * Adds variable (with fields of variable escaped by '.' replaced by '_') to the given vars map
     * 
     * @param vars
     *            variables map
     * @param var
     *            variable (user defined expression)
     * @param value
     *            variable value
     * @param <T>
     *            type of value parameter
     * 
     * @return new name of variable
     */
    public static <T> String addEscapedVar(Map<String, T> vars, String var, T value) {
        // "a.b.c" becomes "a_b_c". An existing entry under the same escaped name is overwritten,
        // so "a.b" and "a_b" share one slot.
        String escapedVar = var.replaceAll("\\.", "_");
        vars.put(escapedVar, value);
        return escapedVar;
    }

    /**
     * Replaces variable (with fields of variable escaped by '.') upon a new variable (with fields of variable escaped by '_' in expression and
     * surrounded by word boundaries (i.e. ([^\w_]|^)var([^\w_]|$) )
     * 
     * @param expression
     *            expression to use for replacement
     * @param var
     *            variable to escape
     * @param escapedVar
     *            new variable to use instead of old one
     * @return expression with replaced variable
     */
    public static String replaceEscapedVar(String expression, String var, String escapedVar) {
        // var is used as a regex, so its dots match any character. The boundary characters are only
        // looked at, not consumed, so "x+a.b" with var "a.b" gives "x+a_b".
        return expression.replaceAll("(?<![\\w_])" + var + "(?![\\w_])", escapedVar);
    }
}
