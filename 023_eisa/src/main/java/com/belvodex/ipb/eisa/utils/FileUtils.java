package com.belvodex.ipb.eisa.utils;

import com.belvodex.istf.config.PropertyProvider;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class FileUtils {

    /**
     * This method extracts zipFile into the download files directory
     *
     * @param zipFile         Zip file to be unziped
     * @param unzipedFileName name of the file located in the zip file
     * @return extracted file in the download files directory
     */
    public static File unzip(File zipFile, String unzipedFileName) {
        // Extracts every entry into test.downloadfiles.location, not just the named one.
        String dist = PropertyProvider.getProperty("test.downloadfiles.location");
        try {
            new ZipFile(zipFile.getAbsolutePath()).extractAll(dist);
        } catch (ZipException e) {
            // Zip errors are rethrown unchecked with the archive name.
            throw new RuntimeException(String.format("Impossible to unzip file %s", zipFile.getName()), e);
        }
        // Built from the name alone. Whether the file exists is not checked.
        return new File(dist, unzipedFileName);
    }


}
