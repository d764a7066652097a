/*
 * Declares the SOAP contract for batch job control, with four operations: reading a job group's
 * status, creating a job group, starting a batch job and stopping one. With the bare parameter
 * style, each operation takes exactly one request element and returns one response element, all
 * drawn from the JAXB model classes. Every response carries a ServiceResponse, which holds a
 * required code and an optional message. The status, start and stop responses may also carry a
 * BatchSummary with the group name, the last execution result and per-job summaries.
 */
package com.belvodex.ipb.eisa.utils.batchjob.ws;

import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchStatusRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchStatusResponse;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerResponse;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerStopRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerStopResponse;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.JobGroupCreateRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.JobGroupCreateResponse;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The target namespace and name fix the port type and the qualified names of the request and
 * response elements in the generated WSDL, so changing either breaks clients bound to the current
 * contract. Each operation annotation repeats the same namespace and must change with it.
 */
@WebService(targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", name = "BatchJobTrigger")
@XmlSeeAlso({
    // Listing ObjectFactory brings every class it creates, such as Job, its parameters and
    // WSJobSummary, into the JAXB context. Types reached only through lists or nested elements can
    // then still be marshalled and unmarshalled.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BatchJobTrigger {


    /**
     * Service which handles 'Get Batch Job Status' request
     * 
     * @param request
     * @return
     *     returns com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchStatusResponse
     */
    @WebMethod
    @WebResult(name = "BatchStatusResponse", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "response")
    public BatchStatusResponse getBatchJobStatus(
        @WebParam(name = "BatchStatusRequest", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "request")
        BatchStatusRequest request);

    /**
     * Service which handles 'Create Job Group' request
     * 
     * @param request
     * @return
     *     returns com.belvodex.ipb.eisa.utils.batchjob.ws.model.JobGroupCreateResponse
     */
    @WebMethod
    @WebResult(name = "JobGroupCreateResponse", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "parameters")
    public JobGroupCreateResponse createJobGroup(
        @WebParam(name = "JobGroupCreateRequest", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "parameters")
        JobGroupCreateRequest request);

    /**
     * Service which handles 'Start Batch Job' request
     * 
     * @param request
     * @return
     *     returns com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerResponse
     */
    @WebMethod
    @WebResult(name = "BatchTriggerResponse", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "parameters")
    public BatchTriggerResponse startBatchJob(
        @WebParam(name = "BatchTriggerRequest", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "parameters")
        BatchTriggerRequest request);

    /**
     * Service which handles 'Stop Batch Job' request
     * 
     * @param request
     * @return
     *     returns com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerStopResponse
     */
    @WebMethod
    @WebResult(name = "BatchTriggerStopResponse", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "parameters")
    public BatchTriggerStopResponse stopBatchJob(
        @WebParam(name = "BatchTriggerStopRequest", targetNamespace = "http://model.batchjob.integration.eis.belvodex.com/", partName = "parameters")
        BatchTriggerStopRequest request);

}
