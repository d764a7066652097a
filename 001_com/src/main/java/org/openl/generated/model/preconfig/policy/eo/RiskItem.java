/*
 * Holds one risk item as four string properties (limit, industry type, coverages, premium-bearing
 * form) that JAXB binds to XML through the annotated getters. The no-argument constructor presets
 * coverages and the premium-bearing form to the same defaults the getter annotations declare,
 * while the full constructor stores exactly what it is given. Equality and hashing cover all four
 * fields, with the coverages array compared by content, so two items with equal values match in
 * hash-based collections.
 */
package org.openl.generated.model.preconfig.policy.eo;

import java.io.Serializable;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which the four elements are marshalled, whatever the order of the
 * getters.
 */
@XmlRootElement(namespace = "http://eo.policy.preconfig.model.generated.openl.org", name = "RiskItem")
@XmlType(namespace = "http://eo.policy.preconfig.model.generated.openl.org", name = "RiskItem", propOrder = {
        "limit",
        "industryType",
        "coverages",
        "premiumBearingForm" })
public class RiskItem implements Serializable {
    protected String limit;
    protected String industryType;
    protected String[] coverages;
    protected String premiumBearingForm;

    // Limit and industry type stay null here; only the two defaulted properties are filled.
    public RiskItem() {
        coverages = new String[] {"ProfessionalLiabilityCoverage",
            "IndependentContractorsCoverage"};
        premiumBearingForm = "ExtendedReportingPeriodForm";
    }

    // The caller's array is stored by reference, so later changes to it show through getCoverages.
    public RiskItem(String limit, String industryType, String[] coverages, String premiumBearingForm) {
        this.limit = limit;
        this.industryType = industryType;
        this.coverages = coverages;
        this.premiumBearingForm = premiumBearingForm;
    }

    @XmlElement(name = "limit")
    public String getLimit() {
        return limit;
    }

    @XmlElement(name = "industryType")
    public String getIndustryType() {
        return industryType;
    }

    // Nillable lets a null value marshal as an element marked nil instead of being left out.
    @XmlElement(name = "coverages", nillable = true, defaultValue = "ProfessionalLiabilityCoverage, IndependentContractorsCoverage")
    public String[] getCoverages() {
        return coverages;
    }

    @XmlElement(name = "premiumBearingForm", nillable = true, defaultValue = "ExtendedReportingPeriodForm")
    public String getPremiumBearingForm() {
        return premiumBearingForm;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setCoverages(String[] coverages) {
        this.coverages = coverages;
    }

    public void setPremiumBearingForm(String premiumBearingForm) {
        this.premiumBearingForm = premiumBearingForm;
    }

    @Override
    public String toString() {
        // deepToString prints the coverage names rather than the array's identity.
        return getClass().getSimpleName() + "{" + " limit=" + limit + " industryType=" + industryType + " coverages=" + Arrays.deepToString(coverages) + " premiumBearingForm=" + premiumBearingForm + " }";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RiskItem other = (RiskItem) obj;
        // Null-safe check: when the other value is null the two are equal only if this one is null
        // too; otherwise String.equals decides.
        String thisLimitValue = this.limit;
        String otherLimitValue = other.limit;
        if (other.limit != null) {
            if (!otherLimitValue.equals(thisLimitValue)) {
                return false;
            }
        } else {
            if (otherLimitValue != thisLimitValue) {
                return false;
            }
        }
        String thisIndustryTypeValue = this.industryType;
        String otherIndustryTypeValue = other.industryType;
        if (other.industryType != null) {
            if (!otherIndustryTypeValue.equals(thisIndustryTypeValue)) {
                return false;
            }
        } else {
            if (otherIndustryTypeValue != thisIndustryTypeValue) {
                return false;
            }
        }
        // Arrays.equals compares element by element and treats two null arrays as equal.
        if (!Arrays.equals(this.coverages, other.coverages)) {
            return false;
        }
        String thisPremiumBearingFormValue = this.premiumBearingForm;
        String otherPremiumBearingFormValue = other.premiumBearingForm;
        if (other.premiumBearingForm != null) {
            if (!otherPremiumBearingFormValue.equals(thisPremiumBearingFormValue)) {
                return false;
            }
        } else {
            if (otherPremiumBearingFormValue != thisPremiumBearingFormValue) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31 and null adds 0; with every field null the
        // hash runs 5, 155, 4805, 148955, 4617605. Arrays.hashCode matches Arrays.equals, so equal
        // items get equal hashes.
        int hash = 5;
        hash = 31 * hash + (this.limit != null ? this.limit.hashCode() : 0);
        hash = 31 * hash + (this.industryType != null ? this.industryType.hashCode() : 0);
        hash = 31 * hash + Arrays.hashCode(this.coverages);
        hash = 31 * hash + (this.premiumBearingForm != null ? this.premiumBearingForm.hashCode() : 0);
        return hash;
    }
}
