package com.belvodex.ipb.services.docgen.util;

import com.belvodex.docgen.api.storage.DocgenDataSource;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.springframework.core.io.Resource;

/**
 * Responsible for creating JAXB context for a Docgen data source. See {@link #createJaxbContext(DocgenDataSource)}.
 */
@CanInvoke
public interface DocgenJaxbContextProvider {

	/**
	 * Creates JAXB context for a given Docgen data source
	 * 
	 * @param docgenSource
	 * @return
	 * @throws JAXBException
	 * @throws IOException
	 */
	public JAXBContext createJaxbContext(DocgenDataSource docgenSource) throws JAXBException, IOException;

	/**
	 * Sets JAXB bindings
	 * 
	 * @param bindings
	 */
	public void setBindings(List<Resource> bindings);

}
