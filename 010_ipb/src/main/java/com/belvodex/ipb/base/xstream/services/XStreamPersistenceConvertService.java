package com.belvodex.ipb.base.xstream.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Persistence to XML converter. Support pure entity and between entity relations. Under pure entity consider column
 * properties, entity component properties, composite keys. Support stored data
 */
@CanInvoke
public interface XStreamPersistenceConvertService {

    void convertPersistenceToXML(Object object, OutputStream outputStream);

    String convertPersistenceToXml(Object object);

    Object convertXmlToPeristence(String xml);
    
    Object convertXMLToPersistence(InputStream inputStream);

    String removeTags(String xml, List<String> tagList);

    String removeXmlTag(String xml, String tag);

}
