package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BatchTriggerStopResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BatchTriggerStopResponse">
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
@XmlType(name = "BatchTriggerStopResponse", propOrder = {
    "serviceResponse",
    "batchSummary"
})
public class BatchTriggerStopResponse {

    // Required in the schema only; JAXB writes the response even when this is null.
    @XmlElement(required = true)
    protected ServiceResponse serviceResponse;
    // Optional summary. When null, it is omitted from the output rather than written as nil.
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
