/*
 * JAXB-mapped data holder for a policy: an ID and an array of risk items, written in that order
 * under the given namespace. Equality and hashing use both fields, comparing the array element by
 * element, so two policies with equal IDs and equal risk items in the same order are equal and
 * hash alike.
 */
package org.openl.generated.model.preconfig.policy.eo;

import java.io.Serializable;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://eo.policy.preconfig.model.generated.openl.org", name = "Policy")
@XmlType(namespace = "http://eo.policy.preconfig.model.generated.openl.org", name = "Policy", propOrder = {
        "policyID",
        "riskItems" })
public class Policy implements Serializable {
    protected String policyID;
    protected RiskItem[] riskItems;

    public Policy() {
    }

    public Policy(String policyID, RiskItem[] riskItems) {
        this.policyID = policyID;
        this.riskItems = riskItems;
    }

    @XmlElement(name = "policyID")
    public String getPolicyID() {
        return policyID;
    }

    @XmlElement(name = "riskItems")
    public RiskItem[] getRiskItems() {
        return riskItems;
    }

    public void setPolicyID(String policyID) {
        this.policyID = policyID;
    }

    public void setRiskItems(RiskItem[] riskItems) {
        this.riskItems = riskItems;
    }

    @Override
    public String toString() {
        // deepToString prints each risk item rather than the array's identity, and prints null for
        // a null array.
        return getClass().getSimpleName() + "{" + " policyID=" + policyID + " riskItems=" + Arrays.deepToString(riskItems) + " }";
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
        final Policy other = (Policy) obj;
        String thisPolicyIDValue = this.policyID;
        String otherPolicyIDValue = other.policyID;
        // Null-safe ID check: when the other ID is null, the reference test passes only if this ID
        // is also null.
        if (other.policyID != null) {
            if (!otherPolicyIDValue.equals(thisPolicyIDValue)) {
                return false;
            }
        } else {
            if (otherPolicyIDValue != thisPolicyIDValue) {
                return false;
            }
        }
        // Arrays.equals compares element by element using RiskItem.equals; two null arrays count
        // as equal.
        if (!Arrays.equals(this.riskItems, other.riskItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the ID hash (0 when null) with the element-wise array hash, matching the fields
        // used in equals; for example, a null ID and a null array give 31*(31*5+0)+0 = 4805.
        int hash = 5;
        hash = 31 * hash + (this.policyID != null ? this.policyID.hashCode() : 0);
        hash = 31 * hash + Arrays.hashCode(this.riskItems);
        return hash;
    }
}
