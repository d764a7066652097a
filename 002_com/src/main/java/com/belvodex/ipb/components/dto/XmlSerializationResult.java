/*
 * Carries the result of serializing XML: the output stream written to, an optional root DOM node
 * and a result status. The static factories set the fields directly with no null checks. The
 * setters let a caller fill an instance made by the empty factory.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;

import java.io.OutputStream;

import org.w3c.dom.Node;

@CanInvoke
public class XmlSerializationResult {
	
	private OutputStream outputStream;
	private Node rootNode;
	private ResultStatus           resultStatus;
	
	public static XmlSerializationResult getInstance(){
		return new XmlSerializationResult();
	}
	
	
	
	public static XmlSerializationResult getInstance(OutputStream outputStream,
			Node root, ResultStatus resultStatus){
		XmlSerializationResult result = new XmlSerializationResult();
		result.outputStream = outputStream;
		result.resultStatus = resultStatus;
		result.rootNode = root;
		
		return result;
	}
	
	/**
	 * Delegates to the three-argument factory with a null root node, so getRootNode returns null
	 * until setRootNode is called.
	 */
	public static XmlSerializationResult getInstance(OutputStream outputStream,
			ResultStatus resultStatus){
		return getInstance(outputStream, null, resultStatus);
	}


	
	public OutputStream getOutputStream() {
		return outputStream;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}



	public ResultStatus getResultStatus() {
		return resultStatus;
	}



	public void setResultStatus(ResultStatus resultStatus) {
		this.resultStatus = resultStatus;
	}



	public Node getRootNode() {
		return rootNode;
	}



	public void setRootNode(Node rootNode) {
		this.rootNode = rootNode;
	}
	
	

}
