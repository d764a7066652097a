/*
 * Holds the outcome of generating an XML schema: the serialization strategy used, the schema
 * object model, its DOM node form and a result status. Instances come from the two static
 * factories. The no-argument factory leaves every field null for callers to fill through the
 * setters. No field is checked or copied, so the references passed in are shared with the caller.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.xml.XmlSerializationStrategy;

import org.apache.ws.commons.schema.XmlSchema;
import org.w3c.dom.Node;

@Internal
public class XmlSchemaGenerationResult {
	
	private XmlSerializationStrategy serializationStrategy;
	private XmlSchema              xmlSchema;
	private Node              xmlSchemaDomNode;
	
	private ResultStatus           resultStatus;
	
	
	public static XmlSchemaGenerationResult getInstance(){
		return new XmlSchemaGenerationResult();
	}
	
	public static XmlSchemaGenerationResult getInstance(
			XmlSerializationStrategy xmlSerializationStrategy,
			XmlSchema xmlSchema, 
			Node schemaDomNode,
			ResultStatus resultStatus){
		XmlSchemaGenerationResult result = new XmlSchemaGenerationResult();
			result.serializationStrategy = xmlSerializationStrategy;
			result.xmlSchema = xmlSchema;
			// The DOM node is stored through setXmlSchemaDomElement, whose name differs from the
			// getter getXmlSchemaDomNode; both work on the same field.
			result.setXmlSchemaDomElement(schemaDomNode);
			result.resultStatus = resultStatus;
		
			return result;
	}
	
	public XmlSerializationStrategy getSerializationStrategy() {
		return serializationStrategy;
	}
	
	public void setSerializationStrategy(XmlSerializationStrategy serializationStrategy) {
		this.serializationStrategy = serializationStrategy;
	}

	public XmlSchema getXmlSchema() {
		return xmlSchema;
	}

	public void setXmlSchema(XmlSchema xmlSchema) {
		this.xmlSchema = xmlSchema;
	}

	public ResultStatus getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(ResultStatus resultStatus) {
		this.resultStatus = resultStatus;
	}

	public Node getXmlSchemaDomNode() {
		return xmlSchemaDomNode;
	}

	public void setXmlSchemaDomElement(Node xmlSchemaDomNode) {
		this.xmlSchemaDomNode = xmlSchemaDomNode;
	}
	

}
