/*
 * Builds a Jersey multipart body that holds a single file part. The overloads take the file from a
 * TestData "fileName" value, from a name under uploadFilesRoot, from a File, or from a stream the
 * caller supplies. They read file contents fully into memory and hand everything to getMultiPart.
 * That method makes a plain MultiPart of the given media type, or a FormDataMultiPart when no type
 * is given. The file part is added with a Content-Disposition carrying the part name and file
 * name. Configuration is applied once, when the class is initialized.
 */
package com.belvodex.ipb.eisa.ws.rest.entity;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.ws.rs.core.MediaType;

import org.apache.commons.io.FileUtils;
import org.glassfish.jersey.media.multipart.FormDataContentDisposition;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPart;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;

public class MultiPartEntity {

    /**
     * The root is joined to the file name by plain string concatenation, so it must end with a
     * separator: "a.pdf" becomes "src/test/resources/upload/a.pdf".
     */
    @ClassConfigurator.Configurable
    private static String uploadFilesRoot = "src/test/resources/upload/";
    /**
     * Left null, so overloads that take no media type build a form-data multipart.
     */
    private static MediaType type = null;
    /**
     * The part name used by every overload except the two that take a name.
     */
    private static String name = "file";
    private static String fileNameTestDataKey = "fileName";

    static {
        ClassConfigurator configurator = new ClassConfigurator(MultiPartEntity.class);
        configurator.applyConfiguration();
    }

    public static MultiPart from(TestData td) {
        File file = new File(uploadFilesRoot + td.getValue(fileNameTestDataKey));
        // File.getName() drops directories, so a TestData value of "docs/a.pdf" is sent as file
        // name "a.pdf".
        return getMultiPart(name, getFileStream(file), file.getName(), type);
    }

    public static MultiPart from(TestData td, MediaType type) {
        File file = new File(uploadFilesRoot + td.getValue(fileNameTestDataKey));
        return getMultiPart(name, getFileStream(file), file.getName(), type);
    }

    public static MultiPart from(String fileName) {
        File file = new File(uploadFilesRoot + fileName);
        // Unlike the File-based overloads, the file name is sent exactly as given, including any
        // subdirectory.
        return getMultiPart(name, getFileStream(file), fileName, type);
    }

    public static MultiPart from(String fileName, MediaType type) {
        File file = new File(uploadFilesRoot + fileName);
        return getMultiPart(name, getFileStream(file), fileName, type);
    }

    public static MultiPart from(String fileName, MediaType type, MediaType fileBodyMediaType) {
        File file = new File(uploadFilesRoot + fileName);
        return getMultiPart(name, getFileStream(file), fileName, type, fileBodyMediaType);
    }

    public static MultiPart from(File file) {
        return getMultiPart(name, getFileStream(file), file.getName(), type);
    }

    public static MultiPart from(File file, MediaType type) {
        return getMultiPart(name, getFileStream(file), file.getName(), type);
    }

    public static MultiPart from(String name, File file, MediaType type) {
        return getMultiPart(name, getFileStream(file), file.getName(), type);
    }

    public static MultiPart from(String name, InputStream fileInputStream, String fileName, MediaType type) {
        // The caller's stream is used as it is, without being read into memory first.
        return getMultiPart(name, fileInputStream, fileName, type);
    }

    private static InputStream getFileStream(File file) {
        try {
            // Reading the whole file into memory means no file handle stays open after this
            // returns. An IOException is rethrown unchecked.
            return new ByteArrayInputStream(FileUtils.readFileToByteArray(file));
        } catch(IOException ex) {
            throw new RuntimeException("Exception during file stream getting", ex);
        }
    }

    private MultiPartEntity() {
    }

    private static MultiPart getMultiPart(String name, InputStream fileInputStream, String fileName, MediaType type) {
        // No body media type is given, so the file part's content type is left to
        // StreamDataBodyPart.
        return getMultiPart(name, fileInputStream, fileName, type, null);
    }

    private static MultiPart getMultiPart(String name, InputStream fileInputStream, String fileName, MediaType multiPartMediaType, MediaType fileBodyMediaType) {
        // Not closed here: closing would clean up the body part the caller is about to send.
        MultiPart multiPart = Objects.nonNull(multiPartMediaType) ? new MultiPart(multiPartMediaType) : new FormDataMultiPart();
        {
            StreamDataBodyPart filePart = new StreamDataBodyPart(name, fileInputStream, fileName, fileBodyMediaType);
            // The disposition is set explicitly so the part name and file name both appear in the
            // header.
            filePart.setContentDisposition(
                    FormDataContentDisposition
                            .name(name)
                            .fileName(fileName)
                            .build());
            // bodyPart returns the multipart itself, with the file part added.
            return multiPart.bodyPart(filePart);
        }
    }

}
