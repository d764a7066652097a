package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.belvodex.ipb.eisa.utils.batchjob.ws.model package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Root-element names for the request and response types. Each namespace here must equal the
     * namespace in the matching XmlElementDecl below. If the two differ, the declared element and
     * the JAXBElement that is created disagree.
     */
    private final static QName _JobGroupCreateRequest_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "JobGroupCreateRequest");
    private final static QName _JobGroupCreateResponse_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "JobGroupCreateResponse");
    private final static QName _BatchStatusResponse_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "BatchStatusResponse");
    private final static QName _BatchTriggerRequest_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "BatchTriggerRequest");
    private final static QName _BatchTriggerStopRequest_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "BatchTriggerStopRequest");
    private final static QName _BatchTriggerStopResponse_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "BatchTriggerStopResponse");
    private final static QName _BatchStatusRequest_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "BatchStatusRequest");
    private final static QName _BatchTriggerResponse_QNAME = new QName("http://ws.batchjob.integration.eis.belvodex.com/", "BatchTriggerResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.belvodex.ipb.eisa.utils.batchjob.ws.model
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Job }
     * 
     */
    public Job createJob() {
        // No-argument factories that JAXB can use through the XmlRegistry. Each returns a fresh,
        // empty instance.
        return new Job();
    }

    /**
     * Create an instance of {@link Job.JobParameters }
     * 
     */
    public Job.JobParameters createJobJobParameters() {
        // Nested types get their own factory methods. The method name joins the outer and inner
        // class names, so renaming a class changes the factory name.
        return new Job.JobParameters();
    }

    /**
     * Create an instance of {@link BatchTriggerStopRequest }
     * 
     */
    public BatchTriggerStopRequest createBatchTriggerStopRequest() {
        return new BatchTriggerStopRequest();
    }

    /**
     * Create an instance of {@link BatchTriggerStopResponse }
     * 
     */
    public BatchTriggerStopResponse createBatchTriggerStopResponse() {
        return new BatchTriggerStopResponse();
    }

    /**
     * Create an instance of {@link BatchTriggerRequest }
     * 
     */
    public BatchTriggerRequest createBatchTriggerRequest() {
        return new BatchTriggerRequest();
    }

    /**
     * Create an instance of {@link BatchStatusRequest }
     * 
     */
    public BatchStatusRequest createBatchStatusRequest() {
        return new BatchStatusRequest();
    }

    /**
     * Create an instance of {@link BatchTriggerResponse }
     * 
     */
    public BatchTriggerResponse createBatchTriggerResponse() {
        return new BatchTriggerResponse();
    }

    /**
     * Create an instance of {@link JobGroupCreateRequest }
     * 
     */
    public JobGroupCreateRequest createJobGroupCreateRequest() {
        return new JobGroupCreateRequest();
    }

    /**
     * Create an instance of {@link BatchStatusResponse }
     * 
     */
    public BatchStatusResponse createBatchStatusResponse() {
        return new BatchStatusResponse();
    }

    /**
     * Create an instance of {@link JobGroupCreateResponse }
     * 
     */
    public JobGroupCreateResponse createJobGroupCreateResponse() {
        return new JobGroupCreateResponse();
    }

    /**
     * Create an instance of {@link BatchSummary }
     * 
     */
    public BatchSummary createBatchSummary() {
        return new BatchSummary();
    }

    /**
     * Create an instance of {@link ServiceResponse }
     * 
     */
    public ServiceResponse createServiceResponse() {
        return new ServiceResponse();
    }

    /**
     * Create an instance of {@link WSJobSummary }
     * 
     */
    public WSJobSummary createWSJobSummary() {
        return new WSJobSummary();
    }

    /**
     * Create an instance of {@link Job.JobParameters.Parameter }
     * 
     */
    public Job.JobParameters.Parameter createJobJobParametersParameter() {
        // Innermost nested type, three levels deep: Job, then JobParameters, then Parameter.
        return new Job.JobParameters.Parameter();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobGroupCreateRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "JobGroupCreateRequest")
    public JAXBElement<JobGroupCreateRequest> createJobGroupCreateRequest(JobGroupCreateRequest value) {
        // XmlElementDecl declares a global element. Wrapping the value in a JAXBElement lets a
        // type without XmlRootElement be marshalled as a document root. The null scope makes the
        // element global rather than local to another type.
        return new JAXBElement<JobGroupCreateRequest>(_JobGroupCreateRequest_QNAME, JobGroupCreateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobGroupCreateResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "JobGroupCreateResponse")
    public JAXBElement<JobGroupCreateResponse> createJobGroupCreateResponse(JobGroupCreateResponse value) {
        return new JAXBElement<JobGroupCreateResponse>(_JobGroupCreateResponse_QNAME, JobGroupCreateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchStatusResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "BatchStatusResponse")
    public JAXBElement<BatchStatusResponse> createBatchStatusResponse(BatchStatusResponse value) {
        // Same pattern as above. The value passed in is wrapped as is, and a null value gives a
        // JAXBElement with null content.
        return new JAXBElement<BatchStatusResponse>(_BatchStatusResponse_QNAME, BatchStatusResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchTriggerRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "BatchTriggerRequest")
    public JAXBElement<BatchTriggerRequest> createBatchTriggerRequest(BatchTriggerRequest value) {
        return new JAXBElement<BatchTriggerRequest>(_BatchTriggerRequest_QNAME, BatchTriggerRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchTriggerStopRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "BatchTriggerStopRequest")
    public JAXBElement<BatchTriggerStopRequest> createBatchTriggerStopRequest(BatchTriggerStopRequest value) {
        return new JAXBElement<BatchTriggerStopRequest>(_BatchTriggerStopRequest_QNAME, BatchTriggerStopRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchTriggerStopResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "BatchTriggerStopResponse")
    public JAXBElement<BatchTriggerStopResponse> createBatchTriggerStopResponse(BatchTriggerStopResponse value) {
        return new JAXBElement<BatchTriggerStopResponse>(_BatchTriggerStopResponse_QNAME, BatchTriggerStopResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchStatusRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "BatchStatusRequest")
    public JAXBElement<BatchStatusRequest> createBatchStatusRequest(BatchStatusRequest value) {
        return new JAXBElement<BatchStatusRequest>(_BatchStatusRequest_QNAME, BatchStatusRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchTriggerResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.batchjob.integration.eis.belvodex.com/", name = "BatchTriggerResponse")
    public JAXBElement<BatchTriggerResponse> createBatchTriggerResponse(BatchTriggerResponse value) {
        // Last of the eight root elements. Each of the eight types has both a plain factory and a
        // JAXBElement wrapper here.
        return new JAXBElement<BatchTriggerResponse>(_BatchTriggerResponse_QNAME, BatchTriggerResponse.class, null, value);
    }

}
