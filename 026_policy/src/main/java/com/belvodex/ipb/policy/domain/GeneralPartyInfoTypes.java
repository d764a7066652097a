/*
 * Holds the string codes for party types and splits them into two fixed groups: individuals
 * (Person, CLPersonInfoEntity, GroupPersonInfoEntity) and non-individuals (Corporation,
 * CLCompany).
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;

@CanInvoke
public class GeneralPartyInfoTypes {
	
	public static final String CORPORATION = "Corporation";
	
	public static final String PERSON = "Person";
	
	public static final String CL_COMPANY = "CLCompany";

	public static final String CL_PERSON_INFO_ENTITY = "CLPersonInfoEntity";
	
	public static final String GROUP_PERSON_INFO_ENTITY = "GroupPersonInfoEntity";

    /**
     * Both groups are hash sets behind unmodifiable views. Every caller gets the same shared
     * instance, any add or remove throws UnsupportedOperationException, and iteration order is
     * unspecified.
     */
    private static Collection<String> individualTypes = Collections.unmodifiableCollection(Sets.newHashSet(PERSON, CL_PERSON_INFO_ENTITY, GROUP_PERSON_INFO_ENTITY));
    private static Collection<String> nonIndividualTypes = Collections.unmodifiableCollection(Sets.newHashSet(CORPORATION, CL_COMPANY));

    public static Collection<String> getIndividualTypes() {
        return individualTypes;
    }

    public static Collection<String> getNonIndividualTypes() {
        return nonIndividualTypes;
    }
}
