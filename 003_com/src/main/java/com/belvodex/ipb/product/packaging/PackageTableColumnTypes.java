/*
 * Names package-table column types as string constants and groups them into attribute, component
 * and relationship aspect sets. Component appears in both the attribute and the component set.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.Sets;

import java.util.Collection;

@Internal
public class PackageTableColumnTypes {
    public final static String Component = "Component";
    public final static String Attribute = "Attribute";
    public final static String Relationship = "Relationship";
    public final static String LeftComponent = "LeftComponent";
    public final static String RightComponent = "RightComponent";

    public final static String MinValue = "MinValue";
    public final static String MaxValue = "MaxValue";
    public final static String DefaultValue = "DefaultValue";
    public final static String ValueRange = "ValueRange";
    public final static String Mandatory = "Mandatory";
    public final static String Hidden = "Hidden";
    public final static String Disabled = "Disabled";
    public final static String ApplicabilityStatus = "ApplicabilityStatus";
    public final static String AuthorityLevel = "AuthorityLevel";

    public final static String Value = "Value";
	
	public static Collection<String> attributeAspectColumns = Sets.newHashSet(Component, Attribute, MinValue, MaxValue, DefaultValue, ValueRange, Mandatory, Hidden, Disabled, Value, AuthorityLevel);
    /**
     * Checks all three sets case-sensitively. Each constant here belongs to at least one set, so
     * this returns true for any of them and false for any other string. The sets declared below
     * are initialized with the class, before any call.
     */
    public static boolean isAspectColumn(String columnType) {
		return attributeAspectColumns.contains(columnType) || componentAspectColumns.contains(columnType) || relationshipAspectColumns.contains(columnType);
	}
	
	public static Collection<String> componentAspectColumns = Sets.newHashSet(Component, ApplicabilityStatus);
	public static Collection<String> relationshipAspectColumns = Sets.newHashSet(LeftComponent, Relationship, RightComponent);
}
