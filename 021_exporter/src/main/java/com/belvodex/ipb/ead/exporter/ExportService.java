package com.belvodex.ipb.ead.exporter;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.common.dto.EndOfDto;
import com.belvodex.ipb.ead.common.util.XMLEscapedStaxDriver;
import com.belvodex.ipb.ead.common.xml.ConfigurationEnvelope;
import com.thoughtworks.xstream.XStream;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.apache.cxf.staxutils.PrettyPrintXMLStreamWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class ExportService.
 * Atomic Stateless utility class to store List of Configuration DTO to XML
 */
@CanInvoke
public class ExportService {

	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(ExportService.class);
	private static final int OUTPUT_XML_INDENT = 4 ;
	
	
	/**
	 * Do export.
	 *
	 * @param outputStream the output stream
	 * @param dtoList the dto list
	 */
	public void doExport(OutputStream outputStream, List<IConfigurationDTO> dtoList) {
		
		XMLEscapedStaxDriver streamDriver = new XMLEscapedStaxDriver();
		XStream xstream = new XStream(streamDriver);
		xstream.autodetectAnnotations(true);
		
		try {
			
			XMLStreamWriter xmlStreamWriter = streamDriver.getOutputFactory().createXMLStreamWriter(outputStream, "UTF-8");
			// Each element goes on its own line, indented by OUTPUT_XML_INDENT spaces per nesting
			// level.
			xmlStreamWriter = new PrettyPrintXMLStreamWriter(xmlStreamWriter, OUTPUT_XML_INDENT);
			xmlStreamWriter.writeStartDocument();
			// This puts a line break after the XML declaration and before the ConfigurationDtos
			// root element.
			xmlStreamWriter.writeCharacters(System.getProperty("line.separator"));
			
			ObjectOutputStream out = xstream.createObjectOutputStream(streamDriver.createStaxWriter(xmlStreamWriter, false), "ConfigurationDtos");
			
			for (IConfigurationDTO dto :dtoList){	
				ConfigurationEnvelope envelope = new ConfigurationEnvelope();
				// The timestamp is taken per envelope, so envelopes in one file can carry
				// different times.
				envelope.setTimestamp(DateUtils.getCurrentDate().getTime());
				envelope.setDataBody(dto);
				// The id is the decimal hash of the unique key, so a hash of -42 gives "-42";
				// getUniqueKey() must not return null.
				envelope.setUniqueId(Integer.toString(dto.getUniqueKey().hashCode()));
				out.writeObject(envelope);
			}
			//Marker to indicate that dtos were closed
			out.writeObject(new EndOfDto());
			
			// The EndOfDto marker must be written before this close, which ends the document.
			out.close();
		} catch (Exception e) {
			// A failure is logged and rethrown; part of the XML may already be in the
			// stream.
			log.error("Failed to writeObject",e);
			throw new IllegalStateException("Failed to export configuration DTOs", e);
		}
	}
	
}
