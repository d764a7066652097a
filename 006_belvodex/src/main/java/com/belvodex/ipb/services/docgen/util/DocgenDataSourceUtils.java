package com.belvodex.ipb.services.docgen.util;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.storage.DocgenDataSource;
import com.belvodex.docgen.api.storage.DocgenDocument;
import com.belvodex.docgen.api.storage.ProductEntityImage;
import com.belvodex.docgen.api.storage.ondemand.DocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.WithOnDemandFields;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.services.docgen.xml.InMemorySchemaOutputResolver;
import com.google.common.collect.Lists;
import com.google.common.io.Closeables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.xpath.XPath;

import org.apache.commons.lang3.StringUtils;
import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.core.io.Resource;
import org.springframework.util.Assert;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds data source XML and XSD. The product entity hooks are placeholders meant to be
 * overridden. xmlDomHelper and jaxbContextProvider must both be set before any method runs.
 */
@CanInvoke
@CanExtend
public class DocgenDataSourceUtils {
    private static final Logger log = LoggerFactory.getLogger(DocgenDataSourceUtils.class);

    protected static final String DEFAULT_FIELD_TYPE = "xsd:string";

    /**
     * Runs during construction. An overriding createXPath() therefore executes before subclass
     * fields are initialised and must not depend on them.
     */
    protected final XPath xpath = createXPath();
    protected XmlDomHelper xmlDomHelper;
    protected DocgenJaxbContextProvider jaxbContextProvider;

    /**
     * Creates an {@link XPath} instance via {@link XmlDomHelper#createXPathInt()}.
     * 
     * @return
     */
    public XPath createXPath() {
    	return XmlDomHelper.createXPathInt();
    }

    /**
     * Generates an XML representation of {@link DocgenDataSource} instance.
     * Product entity images referenced by {@link ProductEntityImage} annotations
     * are retrieved and inserted into the generated document.
     * 
     * @param docgenSource
     * @return
     * @throws DocGenException
     */
    public byte[] serialize(DocgenDataSource docgenSource) throws DocGenException {
        // Order matters. The JAXB DOM is marshalled first, then annotated entity images are
        // collected, then each one is inserted into that same DOM.
        Assert.notNull(docgenSource, "DocgenDataSource argument may not be null");
        ByteArrayOutputStream bytes = null;
        try {
            Marshaller marshaller = createMarshaller(docgenSource);
            DOMResult domResult = new DOMResult();
            marshaller.marshal(docgenSource, domResult);
            
          	log.info("Successfully serialized data source {} to xml stream.",
                    docgenSource.getEvent());
            
            List<EntityImageInfo> imageInfo = checkProductImage(docgenSource);
            
            // DOMResult was created without a node, so the marshaller supplies a new Document and
            // this cast holds.
            Document document = (Document) domResult.getNode();
            
            for (EntityImageInfo entityImage : imageInfo)
            {
            	// The returned Document is ignored, so an override must modify the given document
            	// in place.
            	insertProductEntityImage(document, entityImage);
            }
            
            // Returns null when the helper returns no stream.
            return safe(xmlDomHelper.getDomToBytesSafe(document));
        } catch (IOException e) {
            // IOException and JAXBException are wrapped into DocGenException. Reflection failures
            // already arrive as DocGenException from checkProductImage.
            log.error("Error, failed to generate Docgen DataSource XML: {}", e, e);
            throw new DocGenException("Error, failed to generate Docgen DataSource XML: " + e, e, null, null);
        } catch (JAXBException e) {
            log.error("Error, failed to generate Docgen DataSource XML: {}", e, e);
            throw new DocGenException("Error, failed to generate Docgen DataSource XML: " + e, e, null, null);
        }
        finally {
            Closeables.closeQuietly(bytes);
        }
    }

    /**
     * null in gives null out; otherwise a copy of the buffered bytes.
     */
    protected byte[] safe(ByteArrayOutputStream os) {
        if( os == null ) {
            return null;
        } else {
            return os.toByteArray();
        }
    }

    /**
     * Generates an XSD schema from {@link DocgenDataSource} class. Product schemas referenced by
     * {@link ProductEntityImage} annotations are added to the result, which is returned as a zip.
     *
     * @param docgenSource
     * @return
     * @throws DocGenException
     */
    public byte[] generateSchema(DocgenDataSource docgenSource) throws DocGenException {
        return generateSchema(docgenSource, null);
    }

    /**
     * @see #generateSchema(DocgenDataSource)
     * 
     * @param docgenSource
     * @param onDemandFields
     *            Additional on-demand fields to generate schema for
     * @return
     * @throws DocGenException
     */
    public byte[] generateSchema(DocgenDataSource docgenSource, DocgenOnDemandFields onDemandFields) throws DocGenException {
        // we use custom resolver to combine schemas into a zip file
        InMemorySchemaOutputResolver outputResolver = createSchemaResolver();
        try {

            // The on-demand fields must be set on the source before the JAXB context is created
            // from it. This mutates the caller's object. They are silently ignored when null or
            // when the source does not implement WithOnDemandFields.
            if (onDemandFields != null && docgenSource instanceof WithOnDemandFields) {
                WithOnDemandFields dynaDocgenSource = (WithOnDemandFields) docgenSource;
                dynaDocgenSource.setOnDemandFields(onDemandFields);
            }

            JAXBContext jaxbContext = createJaxbContext(docgenSource);
            jaxbContext.generateSchema(outputResolver);
        } catch (JAXBException e) {
            log.error("Error, failed to generate Docgen DataSource XSD schema: {}", e, e);
            throw new DocGenException("Error, failed to generate Docgen DataSource XML: " + e, e, null, null);
        } catch (IOException e) {
            log.error("Error, failed to generate Docgen DataSource XSD schema: {}", e, e);
            throw new DocGenException("Error, failed to generate Docgen DataSource XML: " + e, e, null, null);
        }

        // Product schemas are added after JAXB has written its own schemas into the same resolver,
        // so the zip holds both.
        List<SchemaInfo> schemaInfo = checkProductSchema(docgenSource);

        log.debug("Post-processing composite schema to incorporate PF data.");

        for (SchemaInfo schema : schemaInfo) {
            insertProductEntitySchema(schema, outputResolver);
        }

        log.debug("Successfully serialized data source schemas to zip stream.");
        return outputResolver.toZip();
    }

    /**
     * Checks {@link DocgenDataSource} class for product schema entities
     * 
     * @param docgenSource
     * @return
     * @throws DocGenException
     */
    protected List<SchemaInfo> checkProductSchema(DocgenDataSource docgenSource) throws DocGenException {
        // Scans declared fields first, which covers this class only, at any visibility. It then
        // scans public methods, inherited ones included. An annotated field and an annotated
        // getter each add an entry.
        List<SchemaInfo> schemaInfo = Lists.newArrayList();

        try {
            Class<? extends DocgenDataSource> dsClass = docgenSource.getClass();
            for( Field field : dsClass.getDeclaredFields() )
            {
            	if( field.isAnnotationPresent(ProductEntityImage.class) ) {
            		ProductEntityImage ann = field.getAnnotation(ProductEntityImage.class);
            		
                    // The IllegalArgumentException thrown here is caught below and rethrown as
                    // DocGenException.
                    enforceTypeSignature(field);
            		
                    // get field value
            		field.setAccessible(true);
            		String entityRefNo = (String) field.get(docgenSource);
            		
            		// In this path the reference number is only logged; getProductEntitySchema
            		// does not receive it.
            		log.info("Will retrieve product schema: {} (reference# {})", asString(ann), entityRefNo);
            		
            		schemaInfo.add(getProductEntitySchema(docgenSource, ann, field.getName(), field.getType()));
            	}
            }
            
            // An annotated method must take no arguments. Otherwise invoke throws
            // IllegalArgumentException, which becomes DocGenException.
            for( Method method : dsClass.getMethods() )
            {
            	if( method.isAnnotationPresent(ProductEntityImage.class) )
            	{
            		ProductEntityImage ann = method.getAnnotation(ProductEntityImage.class);
            		
                    enforceTypeSignature(method);
            		
            		// invoke getter, same thing
            		String entityRefNo = (String) method.invoke(docgenSource);

            		log.info("Will retrieve product schema: {} (reference# {})", asString(ann), entityRefNo);
            		
            		schemaInfo.add(getProductEntitySchema(docgenSource, ann, method.getName(), method.getReturnType()));
            	}
            }
        } catch (IllegalAccessException e) {
            log.error("Error, failed to reflect Docgen DataSource annotations: {}", e, e);
            throw new DocGenException("Error, failed to reflect Docgen DataSource annotations: " + e, e, null, null);
        } catch (IllegalArgumentException e) {
            log.error("Error, failed to reflect Docgen DataSource annotations: {}", e, e);
            throw new DocGenException("Error, failed to reflect Docgen DataSource annotations: " + e, e, null, null);
        } catch (InvocationTargetException e) {
            log.error("Error, failed to reflect Docgen DataSource annotations: {}", e, e);
            throw new DocGenException("Error, failed to reflect Docgen DataSource annotations: " + e, e, null, null);
        }

        return schemaInfo;
    }
    
    /**
     * Rejects any field type that a String cannot be assigned to, before its value is read.
     */
    private void enforceTypeSignature(Field field) {
        // Produce runtime type error as soon as possible.
        if( ! String.class.isAssignableFrom(field.getType()) ) {
            throw new IllegalArgumentException("Error, ProductEntityImage annotation can only be used with String field type. "
            		+ field.getName() + " field type [" + field.getType() + "] is not supported. " + 
                    "Please check if the correct field was annotated.");
        }
	}

	private void enforceTypeSignature(Method method) {
        if( ! String.class.isAssignableFrom(method.getReturnType()) ) {
            throw new IllegalArgumentException("Error, ProductEntityImage annotation can only be used with String getter method. "
                    + method.getName() + " return type [" + method.getReturnType() + "] is not supported. " + 
                    "Please check if the correct getter or field was annotated.");
        }
	}

	private String asString(ProductEntityImage ann) {
		// Product "P1", root "Policy", subtype "Auto" gives "P1/Policy/Auto".
		return ann.productCd() + "/" + ann.rootEntityType() + "/" + ann.entitySubtype();
	}

	/**
     * Override to create your own schema output resolver
     * @return
     */
    protected InMemorySchemaOutputResolver createSchemaResolver() {
        return new InMemorySchemaOutputResolver();
    }

    protected Marshaller createMarshaller(DocgenDataSource docgenSource) throws JAXBException, PropertyException, IOException {
        JAXBContext jaxbContext = createJaxbContext(docgenSource);
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        return marshaller;
    }

    /**
     * @param docgenSource
     * @return
     * @throws JAXBException
     * @throws IOException
     */
    protected JAXBContext createJaxbContext(DocgenDataSource docgenSource) throws JAXBException, IOException {
        Assert.notNull(docgenSource, "DocgenDataSource argument may not be null");

        // Delegates entirely, so jaxbContextProvider must be set first.
        return this.jaxbContextProvider.createJaxbContext(docgenSource);
    }

	/**
	 * Fetches product entity XSD schema. This operation is integration-specific,
	 * base implementation simply returns a dummy entry with no actual data.
	 *
	 * @param docgenSource
	 * @param ann
	 * @param fieldName
	 * @param fieldType
	 * @return
	 */
	public SchemaInfo getProductEntitySchema(DocgenDataSource docgenSource, ProductEntityImage ann, String fieldName, Class<?> fieldType) 
	{
		log.warn("getProductEntitySchema: base implementation does nothing. Please override this method.");

		SchemaInfo schemaInfo = new SchemaInfo();
		schemaInfo.setProductCd(ann.productCd());
		schemaInfo.setPfRootEntityType(ann.rootEntityType());
		schemaInfo.setPfEntitySubtype(ann.entitySubtype());

		schemaInfo.setFieldName(fieldName);
		schemaInfo.setFieldType(DEFAULT_FIELD_TYPE);
		// An empty schema in a fresh collection, so the null check in insertProductEntitySchema
		// passes.
		schemaInfo.setXmlSchema(new XmlSchema(null, null, new XmlSchemaCollection()));

		// Placeholder complex type name used by the base implementation.
		schemaInfo.setProductComplexType("ProductType");
		
		return schemaInfo;
	}

	/**
	 * Adds the product entity XSD schema to the output resolver, one schema file per product.
	 * 
	 * This operation is integration-specific and may be overridden.
	 * 
	 * @param schemaInfo
	 * @param outputResolver
	 */
	public void insertProductEntitySchema(SchemaInfo schemaInfo, InMemorySchemaOutputResolver outputResolver) {
		log.warn("insertProductEntitySchema: base implementation does nothing. Please override this method.");

		// A null entry is skipped, so an override of getProductEntitySchema may return null.
		if (schemaInfo == null) {
			// no schemas found
			return;
		}

		Assert.notNull(schemaInfo.getXmlSchema(), "SchemaInfo.xmlSchema field may not be null");
		// One file per product code, e.g. "P1.schema.xsd". Entries that share a product code share
		// this name.
		String productSchemaName = schemaInfo.getProductCd() + ".schema.xsd"; // to group schemas per product
		
		try {
			ByteArrayOutputStream schemaStream = new ByteArrayOutputStream();
			schemaInfo.getXmlSchema().write(schemaStream);
			outputResolver.addSchema(productSchemaName, schemaStream);
		} catch (IOException e) {
			// The failure is logged and swallowed. Generation continues and this schema is not
			// added.
			log.error("Error, failed to insert PF schema {}, exception occurred: {}", productSchemaName, e);
		}
	}

    /**
     * @Deprecated instantiate {@link XmlDomHelper} and
     *             {@link XmlDomHelper#parseDocument(InputStream)} directly.
     * 
     * @param in
     * @return
     * @throws Exception
     */
    @Deprecated
    public Document parseDocument(InputStream in) throws Exception {
        return xmlDomHelper.parseDocument(in);
    }

    /**
     * @Deprecated instantiate {@link XmlDomHelper} and
     *             {@link XmlDomHelper#documentBuilder()} directly.
     * 
     * @return
     * @throws ParserConfigurationException
     */
    @Deprecated
    protected DocumentBuilder documentBuilder() throws ParserConfigurationException {
        return xmlDomHelper.documentBuilder();
    }

    /**
     * @Deprecated instantiate {@link XmlDomHelper} and
     *             {@link XmlDomHelper#getDomToBytesSafe(Node)} directly.
     */
    @Deprecated
    public ByteArrayOutputStream getDomToBytes(Node node) {
        return xmlDomHelper.getDomToBytesSafe(node);
    }

    // ///////////////////////////////////////////////////////////////////////
    // Convenience methods for generating DOM fragments
    // ///////////////////////////////////////////////////////////////////////

    public Node createAttribute(Document document, String name, String value) {
        // The attribute is returned detached; the caller must add it to an element.
        Attr attr = document.createAttribute(name);
        attr.setNodeValue(value);
        return attr;
    }

    /**
     * Creates
     * 
     * <pre>
     *  xmlns:ns0=&quot;nsUri&quot;
     * </pre>
     * 
     * @param namespace
     * @param nsPrefix
     */
    public Node createNamespaceDeclarationAttribute(Document document, String nsPrefix, String namespace) {
        // Prefix "ns0" and namespace "urn:a" give xmlns:ns0="urn:a". It is created as an ordinary
        // attribute and returned detached.
        Attr attr = document.createAttribute("xmlns:" + nsPrefix);
        attr.setNodeValue(namespace);
        return attr;
    }

    public Node createNamespaceImport(Document document, String namespace, String schemaLocation) {
        // Created without a namespace, using the literal name "xsd:import". It assumes the target
        // schema binds the prefix xsd. Returned detached.
        Element importElem = document.createElement("xsd:import");
        importElem.setAttribute("namespace", namespace);
        importElem.setAttribute("schemaLocation", schemaLocation);
        return importElem;
    }

    /**
     * Searches given schema node for the namespace declaration exactly matching
     * given URI. Returns {@link Node} representing this namespace declaration
     * or <code>null</code> if this URI does not have namespace declaration in
     * the schema.
     * 
     * @param schemaNode
     * @param namespaceUri
     * @return
     */
    public Node findNamespaceDeclaration(Node schemaNode, String namespaceUri) {
        // Returns the first attribute whose value equals the URI. Any attribute except
        // targetNamespace qualifies, not only xmlns declarations.
        for (int i = 0; i < schemaNode.getAttributes().getLength(); i++) {
            Node attr = schemaNode.getAttributes().item(i);
            if (StringUtils.equals(namespaceUri, attr.getNodeValue())
                    && !StringUtils.equals("targetNamespace", attr.getNodeName())) {
                return attr;
            }
        }
        return null;
    }

    // //////////////////////////////////////////////////////////////////
    // Product entity image methods
    // //////////////////////////////////////////////////////////////////
	/**
	 * Checks {@link DocgenDataSource} class for product image entities
	 * 
	 * @param docgenSource
	 * @return
	 * @throws DocGenException
	 */
	protected List<EntityImageInfo> checkProductImage(DocgenDataSource docgenSource) throws DocGenException 
	{
		List<EntityImageInfo> entityImageInfo = Lists.newArrayList();

		try
		{
			Class<? extends DocgenDataSource> dsClass = docgenSource.getClass();
			// Same scan rules as checkProductSchema. Here the reference number is passed on to
			// getProductEntityImage.
			for( Field field : dsClass.getDeclaredFields() )
			{
				if( field.isAnnotationPresent(ProductEntityImage.class) )
				{
					ProductEntityImage ann = field.getAnnotation(ProductEntityImage.class);
					
	                enforceTypeSignature(field);

	                // get field value
					field.setAccessible(true);
					String entityRefNo = (String) field.get(docgenSource);
					
					log.info("Will retrieve product entity image from PF: {}, reference# {}", asString(ann), entityRefNo);

					entityImageInfo.add(getProductEntityImage(docgenSource, ann, entityRefNo, field.getName(), field.getType()));
				}

			}
			
			for( Method method : dsClass.getMethods() )
			{
				if( method.isAnnotationPresent(ProductEntityImage.class) )
				{
					ProductEntityImage ann = method.getAnnotation(ProductEntityImage.class);
					
	                enforceTypeSignature(method);

	                // invoke getter, same thing
	                String entityRefNo = (String) method.invoke(docgenSource);
					
					log.info("Will retrieve product schema: {} (reference# {})", asString(ann), entityRefNo);
					
					entityImageInfo.add(getProductEntityImage(docgenSource, ann, entityRefNo, method.getName(), method.getReturnType()));
				}
			}
		}
		catch (IllegalAccessException e)
		{
			log.error("Error, failed to reflect Docgen DataSource annotations: {}", e, e);
			throw new DocGenException("Error, failed to reflect Docgen DataSource annotations: " + e, e, null, null);
		}
		catch (IllegalArgumentException e)
		{
			log.error("Error, failed to reflect Docgen DataSource annotations: {}", e, e);
			throw new DocGenException("Error, failed to reflect Docgen DataSource annotations: " + e, e, null, null);
		}
		catch (InvocationTargetException e)
		{
			log.error("Error, failed to reflect Docgen DataSource annotations: {}", e, e);
			throw new DocGenException("Error, failed to reflect Docgen DataSource annotations: " + e, e, null, null);
		}
		
		return entityImageInfo;
	}

	/**
	 * Fetches product image document. This operation is integration-specific,
	 * base implementation simply returns a dummy entry with no actual data.
	 * 
	 * @param docgenSource
	 * @param ann
	 * @param entityRefNo
	 * @param fieldName
	 * @param fieldType
	 * @return 
	 */
	public EntityImageInfo getProductEntityImage(DocgenDataSource docgenSource, ProductEntityImage ann, String entityRefNo, String fieldName, Class<?> fieldType) 
	{
		log.warn("getProductEntityImage: base implementation does nothing. Please override this method.");
		
		EntityImageInfo entityImageInfo = new EntityImageInfo();
		entityImageInfo.setProductCd(ann.productCd());
		entityImageInfo.setPfRootEntityType(ann.rootEntityType());
		entityImageInfo.setPfEntitySubtype(ann.entitySubtype());
		entityImageInfo.setEntityRefNo(entityRefNo);

		entityImageInfo.setFieldName(fieldName);
		entityImageInfo.setFieldType(DEFAULT_FIELD_TYPE);
		try
		{
			// The reference number is wrapped in a dummy element; a null value yields the text
			// "null". On a parse failure the error is logged and entityImage is left unset.
			// getBytes() uses the platform default charset.
			entityImageInfo.setEntityImage(xmlDomHelper.parseDocument(new ByteArrayInputStream(("<sample.dummy.image>" + entityRefNo + "</sample.dummy.image>").getBytes())));
		}
		catch (Exception e)
		{
			log.error("Error:", e);
		}
		
		return entityImageInfo;
	}
	
	/**
	 * Inserts the product entity image into given document. This operation is integration-specific,
	 * base implementation returns the document unchanged.
	 * 
	 * @param document
	 * @param entityImage
	 * @return
	 */
	public Document insertProductEntityImage(Document document, EntityImageInfo entityImage)
	{
		log.warn("insertProductEntityImage: base implementation does nothing. Please override this method.");
		
		return document;
	}

	
    /**
     * Returns a list of {@link DocgenDocument} objects, one per evaluated
     * document of the package.
     * 
     * @param docPackage
     * @return
     */
    public List<DocgenDocument> getDocumentList(PackageContext docPackage) {
        // Produces one DocgenDocument per evaluated document, by name, in the package's order.
        Assert.notNull(docPackage);
        List<DocgenDocument> docList = Lists.newArrayList();
        List<DocumentContext> documents = docPackage.getEvaluatedDocuments();
        for (DocumentContext doc : documents) {
            docList.add(new DocgenDocument(doc.getName()));
        }
        return docList;
    }

    /**
     * Passes JAXB bindings to the context provider.
     * 
     * @param bindings
     */
	public void setBindings(List<Resource> bindings) {
        // Forwards to the provider, so setJaxbContextProvider must be called before this setter.
        this.jaxbContextProvider.setBindings(bindings);
    }

    @Required
    public void setXmlDomHelper(XmlDomHelper xmlDomHelper) {
        this.xmlDomHelper = xmlDomHelper;
    }

    @Required
    public void setJaxbContextProvider(DocgenJaxbContextProvider jaxbContextProvider) {
        this.jaxbContextProvider = jaxbContextProvider;
    }
}
