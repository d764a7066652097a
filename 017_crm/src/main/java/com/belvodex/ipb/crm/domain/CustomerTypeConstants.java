/*
 * Type codes returned by CustomerTypeChecker.getType for individual and non-individual customers.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class CustomerTypeConstants {
    public static final String NONINDIVIDUAL = "NONINDV";
    public static final String INDIVIDUAL = "INDV";

}
