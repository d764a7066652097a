package com.belvodex.ipb.services.docgen.xml;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.services.docgen.util.TempFileFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Writes content to a new uniquely named XML file in a directory.
 */
@CanInvoke
public class TempFileTransporter {

    /**
     * @return the absolute path of the file written
     */
    public String transport(byte[] content, String directory) throws IOException {
        new File(directory).mkdirs();
        File file = TempFileFactory.getInst().createTempFile(directory, "docgen", "xml");
        Files.write(file.toPath(), content);
        return file.getAbsolutePath();
    }

}
