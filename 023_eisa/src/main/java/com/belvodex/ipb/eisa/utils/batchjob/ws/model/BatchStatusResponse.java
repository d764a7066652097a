package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BatchStatusResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BatchStatusResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="currentState" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
@XmlType(name = "BatchStatusResponse", propOrder = {
    "currentState",
    "serviceResponse",
    "batchSummary"
})
public class BatchStatusResponse {

    // FIELD access binds these fields directly, not the accessors. propOrder fixes the output
    // order: currentState, serviceResponse, batchSummary. This order must match the schema
    // sequence.
    @XmlElement(required = true)
    protected String currentState;
    // Marked required, but JAXB does not check this on marshal or unmarshal. A null value is still
    // possible.
    @XmlElement(required = true)
    protected ServiceResponse serviceResponse;
    // Optional (minOccurs="0"). When null, the element is omitted from the response.
    protected BatchSummary batchSummary;

    /**
     * Gets the value of the currentState property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrentState() {
        return currentState;
    }

    /**
     * Sets the value of the currentState property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrentState(String value) {
        this.currentState = value;
    }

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
