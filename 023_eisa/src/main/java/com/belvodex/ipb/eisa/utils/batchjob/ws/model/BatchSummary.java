package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BatchSummary complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BatchSummary">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="groupName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="lastExecutionResult" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="jobSummary" type="{http://model.batchjob.integration.eis.belvodex.com/}WSJobSummary" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchSummary", propOrder = {
    "groupName",
    "lastExecutionResult",
    "jobSummary"
})
public class BatchSummary {

    // groupName and lastExecutionResult are required in the schema only. Without validation,
    // either can still be null after unmarshalling.
    @XmlElement(required = true)
    protected String groupName;
    @XmlElement(required = true)
    protected String lastExecutionResult;
    // Items are nillable, so an entry sent as xsi:nil unmarshals as a null element in the list.
    // Iterating code needs a null check per item.
    @XmlElement(nillable = true)
    protected List<WSJobSummary> jobSummary;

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
     * Gets the value of the lastExecutionResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastExecutionResult() {
        return lastExecutionResult;
    }

    /**
     * Sets the value of the lastExecutionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastExecutionResult(String value) {
        this.lastExecutionResult = value;
    }

    /**
     * Gets the value of the jobSummary property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the jobSummary property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJobSummary().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WSJobSummary }
     * 
     * 
     */
    public List<WSJobSummary> getJobSummary() {
        // Lazily creates the list, so this getter never returns null. An absent jobSummary and an
        // empty one look the same here. There is no setter; items are added through this live
        // list.
        if (jobSummary == null) {
            jobSummary = new ArrayList<WSJobSummary>();
        }
        return this.jobSummary;
    }

}
