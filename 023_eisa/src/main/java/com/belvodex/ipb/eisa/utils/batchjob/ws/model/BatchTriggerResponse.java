package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BatchTriggerResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BatchTriggerResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="serviceResponse" type="{http://model.batchjob.integration.eis.belvodex.com/}ServiceResponse"/>
 *         &lt;element name="batchSummary" type="{http://model.batchjob.integration.eis.belvodex.com/}BatchSummary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchTriggerResponse", propOrder = {
    "serviceResponse",
    "batchSummary"
})
public class BatchTriggerResponse {

    // Required in the schema, but not enforced by JAXB. Callers should still set it before
    // returning.
    @XmlElement(required = true)
    protected ServiceResponse serviceResponse;
    // Optional (minOccurs="0"). A null summary is left out of the response element.
    protected BatchSummary batchSummary;

    /**
     * Gets the value of the serviceResponse property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceResponse }
     *     
     */
    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    /**
     * Sets the value of the serviceResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceResponse }
     *     
     */
    public void setServiceResponse(ServiceResponse value) {
        this.serviceResponse = value;
    }

    /**
     * Gets the value of the batchSummary property.
     * 
     * @return
     *     possible object is
     *     {@link BatchSummary }
     *     
     */
    public BatchSummary getBatchSummary() {
        return batchSummary;
    }

    /**
     * Sets the value of the batchSummary property.
     * 
     * @param value
     *     allowed object is
     *     {@link BatchSummary }
     *     
     */
    public void setBatchSummary(BatchSummary value) {
        this.batchSummary = value;
    }

}
