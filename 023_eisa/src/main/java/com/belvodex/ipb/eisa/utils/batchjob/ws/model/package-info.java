/**
 * Sets the XML namespace JAXB uses for this package's model types.
 */
@XmlSchema(namespace = "http://ws.batchjob.integration.eis.belvodex.com/")
package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.annotation.XmlSchema;
