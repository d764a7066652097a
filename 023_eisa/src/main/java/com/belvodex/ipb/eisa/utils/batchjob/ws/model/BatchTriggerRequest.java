package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BatchTriggerRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BatchTriggerRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="groupName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="jobs" type="{http://model.batchjob.integration.eis.belvodex.com/}Job" maxOccurs="unbounded" nillable="true"/>
 *         &lt;element name="waitForResponse" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchTriggerRequest", propOrder = {
    "groupName",
    "jobs",
    "waitForResponse"
})
public class BatchTriggerRequest {

    // Required by the schema only. It is not enforced on unmarshal, so it can be null.
    @XmlElement(required = true)
    protected String groupName;
    // Jobs are nillable: an xsi:nil entry becomes a null item in the list.
    @XmlElement(nillable = true)
    protected List<Job> jobs;
    // The XML default applies only to an element that is present but empty. An absent element
    // leaves this field null.
    @XmlElement(defaultValue = "false")
    protected Boolean waitForResponse;

    /**
     * Gets the value of the groupName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Sets the value of the groupName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupName(String value) {
        this.groupName = value;
    }

    /**
     * Gets the value of the jobs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the jobs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJobs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Job }
     * 
     * 
     */
    public List<Job> getJobs() {
        // Never returns null. The first call stores a new empty list, which callers fill directly
        // since there is no setter.
        if (jobs == null) {
            jobs = new ArrayList<Job>();
        }
        return this.jobs;
    }

    /**
     * Gets the value of the waitForResponse property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isWaitForResponse() {
        // Returns the boxed value, which may be null. Unboxing it directly throws a
        // NullPointerException.
        return waitForResponse;
    }

    /**
     * Sets the value of the waitForResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWaitForResponse(Boolean value) {
        this.waitForResponse = value;
    }

}
