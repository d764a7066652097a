package com.belvodex.ipb.eisa.utils;

import com.enterprisedt.net.ftp.FTPClient;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exceptions.IstfException;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Low level FTP client
 *
 */
public class FTPController {
    private static final Logger LOG = LoggerFactory.getLogger(FTPController.class);
    
    /**
     * Kept so that openConnection can log in on every new connection.
     */
    private String username;
    private String password;

    protected FTPClient client;

    /**
     * Initialize FTPController using default properties from config file
     */
    public FTPController() {
        // All four values are read as strings. The port is parsed in the four-argument
        // constructor.
        this(PropertyProvider.getProperty("ftp.host"), PropertyProvider.getProperty("ftp.port"), PropertyProvider.getProperty("ftp.user"), PropertyProvider.getProperty("ftp.password"));
    }

    /**
     * Initialize FTPController using default port 21
     *
     * @param host
     * @param username
     * @param password
     */
    public FTPController(String host, String username, String password) {
        this(host, "21", username, password);
    }

    /**
     * Initialize FTPController using provided port
     *
     * @param host
     * @param port
     * @param username
     * @param password
     */
    public FTPController(String host, String port, String username, String password) {
        client = new FTPClient();

        try {
            this.username = username;
            this.password = password;

            client.setRemoteHost(host);
            // A non-numeric port throws here and is logged. Credentials are assigned before this
            // line, so in that case they are still kept.
            client.setRemotePort(Integer.valueOf(port));
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Opens connection using credentials provided on initialization.
     */
    public void openConnection() {
        try {
            // No-op when already connected, so repeated calls never log in twice.
            if (!client.connected()) {
                client.connect();
                client.login(username, password);

                LOG.info(getLastConsoleMessage());
            }
            else {
                LOG.info("Connection was established previously");
            }
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Closes current connection to FTP.
     */
    public void closeConnection() {
        try {
            if (client.connected()) {
                client.quit();

                LOG.info(getLastConsoleMessage());
            }
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Move to root dir - /
     */
    public void goToRootDir() {
        try {
            // Climbs one level per cdup until pwd reports a path of at most one character.
            while (getCurrentLocation().length() > 1) {
                client.cdup();
            }
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Move to required directory. The path is always resolved from root.
     *
     * @param path - example: /public_html/backup/db
     * @throws IstfException if a folder of the path cannot be entered
     */
    public void goTo(String path) {
        try {
            // Always starts from root, so paths are absolute. An empty path leaves the client at
            // root.
            goToRootDir();
            if (path.length() != 0) {
                path = preparePath(path);
                // preparePath has already turned every separator into File.separator.
                // /public_html/backup/db becomes chdir public_html, then backup, then db.
                String[] foldersList = path.split(Pattern.quote(File.separator));

                for(String folder : foldersList)
                {
                    client.chdir(folder);
                }
            }
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
            throw new IstfException("Cannot go to " + path, e);
        }
    }

    /**
     * Checks if file or folder with provided path exists on FTP. All paths provided from root '/'.
     * Example: /remoteFolder/targetFile.txt, /remoteFolder, /targetFile.txt
     *
     * @param path to file or directory
     * @return true if file or directory exists
     */
    public boolean isFileOrFolderExists(String path) {
        String itemName;

        // A path moves to its parent and compares only the last item. A bare name checks the
        // current directory, and a name with a leading separator checks root. A missing parent
        // gives false. The match ignores case, and the working directory stays changed afterwards.
        if (isPath(path)) {
            itemName = getLastItemFromPath(path);
            try {
                goTo(getPathExceptLastItem(path));
            } catch (IstfException e) {
                return false;
            }
        } else {
            itemName = getLastItemFromPath(path);
            if (!itemName.equals(path)) {
                goToRootDir();
            }
        }

        List<String> dir = getFilesList();

        for (Iterator<String> i = dir.iterator(); i.hasNext();) {
            if (i.next().equalsIgnoreCase(itemName)) return true;
        }

        return false;
    }

    /**
     * Checks if current directory is empty on remote server.
     *
     * @return true if empty
     */
    public boolean isDirEmpty() {
        boolean b = false;

        try {
            // Also false when listing fails, so false means "not empty or unknown".
            b = client.dir().length == 0;
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }

        return b;
    }

    /**
     * Looks for text occurrences in file as simple string.
     *
     * @param text - what to find
     * @param file - where to find, - File name on remote host - will look only in current directory
     * @return true if at least 1 occurrence found
     */
    public boolean isTextPresentInFile(String text, String file) {
        // A failed read yields "", which contains only the empty string.
        return getFileContentAsString(file).contains(text);
    }

    /**
     * Returns current path on remote host
     *
     * @return path as string
     */
    public String getCurrentLocation() {
        String dir = null;

        try {
            // Stays null if pwd fails.
            dir = client.pwd();
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }

        return dir;
    }

    /**
     * Returns files list from current location
     *
     * @return List<String> with directory entries
     */
    public List<String> getFilesList() {
        List<String> dir = Collections.emptyList();

        try {
            // Stays an empty list on failure. The returned list is fixed-size.
            dir = Arrays.asList(client.dir());
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }

        return dir;
    }

    /**
     * Returns files list from target location
     *
     * @param path to directory
     * @return List<String> with directory entries or empty list if it is empty or not exists
     */
    public List<String> getFilesList(String path) {
        try {
            goTo(path);
        } catch (IstfException e) {
            return Collections.emptyList();
        }
        return getFilesList();
    }

    /**
     * Returns content of target file
     *
     * @param remoteFile path from current directory.
     * @return contents of remote file as String, empty if reading failed.
     */
    public String getFileContentAsString(String remoteFile) {
        String content = "";

        try {
            // Bytes are decoded with the platform default charset.
            content = new String(client.get(remoteFile));
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }

        return content;
    }

    /**
     * Creates new directory in current directory
     *
     * @param inputPath - New directory name or Path to directory
     */
    public void createFolder(String inputPath) {
        String folderName = inputPath;

        try {
            // For a path, the directory is created in its parent, and the client stays in that
            // parent afterwards.
            if (isPath(inputPath)) {
                goTo(getPathExceptLastItem(inputPath));
                folderName = getLastItemFromPath(inputPath);
            }

            client.mkdir(folderName);
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Creates new file in current directory with content from String parameter
     *
     * @param s - File content
     * @param file - File name on remote host
     */
    public void createFileFromString(String s, String file) {
        try {
            // Encoded with the platform default charset.
            client.put(s.getBytes(), file);
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Copies file to current dir using initial filename
     *
     * @param localFilePath - path to file on local PC
     */
    public void copyFileToFTPDir(String localFilePath) {
        // The remote name is the last item of the normalized local path, so dir/a.txt is uploaded
        // as a.txt.
        copyFileToFTPDir(localFilePath, getLastItemFromPath(localFilePath));
    }

    /**
     * Copies file to current dir using provided filename.
     *
     * @param localFilePath - path to file on local PC
     * @param fileName - File name on remote host - will be created in current directory
     */
    public void copyFileToFTPDir(String localFilePath, String fileName) {
        try {
            client.put(localFilePath, fileName);
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Copies remote file to local PC
     *
     * @param localPath - destination directory for file
     * @param remoteFile - path relative to current directory.
     */
    public void copyFileFromFTPDir(String localPath, String remoteFile) {
        String pathToFile = localPath;

        // Makes sure exactly one separator joins the directory and the remote file name.
        if (!pathToFile.endsWith(File.separator)) {
            pathToFile += File.separator;
        }

        pathToFile += remoteFile;

        File file = new File(pathToFile);

        try {
            // Creates an empty local file first. An existing file is kept and then overwritten by
            // get.
            if (file.createNewFile()) {
                LOG.info("File " + pathToFile + " is created");
            }

            client.get(pathToFile, remoteFile);
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Deletes file in current directory. Will NOT delete folders!
     *
     * @param inputPath - file (PATH || NAME)
     */
    public void deleteFile(String inputPath) {
        String fileName = inputPath;

        try {
            if (isPath(inputPath)) {
                // As with createFolder, the client stays in the parent directory after deleting.
                fileName = getLastItemFromPath(inputPath);
                goTo(getPathExceptLastItem(inputPath));
            }

            client.delete(fileName);
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Removes a directory from remote FTP server. The directory needs to be empty.
     *
     * @param inputPath - Folder (PATH || NAME)
     */
    public void deleteFolder(String inputPath) {
        String folderName = inputPath;

        try {
            if (isPath(inputPath)) {
                goTo(getPathExceptLastItem(inputPath));
                folderName = getLastItemFromPath(inputPath);
            }

            client.rmdir(folderName);
        }
        catch (Exception e) {
            LOG.error("Exception occured: ", e);
        }
    }

    /**
     * Returns last reply from FTP server
     *
     * @return String with message
     */
    public String getLastConsoleMessage() {
        return client.getLastValidReply().getReplyText();
    }

    /**
     * Service:
     * - converts path to proper format
     * - removes back "/" if present
     * - removes front "/" if present
     *
     * @param path - example: /public_html/backup/db
     * @return path as - public_html/backup/db
     */
    private String preparePath(String path) {
        // Backslash, slash and pipe all become File.separator. Only one leading and one trailing
        // separator are removed. With "/", /public_html/backup/db/ becomes public_html/backup/db.
        path = path.replace("\\", File.separator).replace("/", File.separator).replace("|", File.separator);

        //remove last separator if needed
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }

        //remove front separator if needed
        if (path.startsWith(File.separator)) {
            path = path.substring(1);
        }

        return path;
    }

    /**
     * @param path (PATH)
     * @return last item of the path
     */
    private String getLastItemFromPath(String path) {
        path = preparePath(path);
        // With no separator, lastIndexOf returns -1 and the whole string is returned.
        return path.substring(getLastSeparatorPosition(path) + 1, path.length());
    }

    /**
     * @param path (PATH)
     * @return path without its last item
     */
    private String getPathExceptLastItem(String path) {
        path = preparePath(path);
        // Needs a separator, because -1 would make substring throw. Callers check isPath first.
        return path.substring(0, getLastSeparatorPosition(path));
    }

    /**
     * @param path (PATH)
     * @return index of the last separator
     */
    private int getLastSeparatorPosition(String path) {
        path = preparePath(path);
        return path.lastIndexOf(File.separatorChar);
    }

    /**
     * @param path - to Directory || File
     * @return true - if input value contains separator chars
     */
    private boolean isPath(String path) {
        path = preparePath(path);
        // Checked after normalization, so a lone leading or trailing separator does not count:
        // /a.txt is not a path.
        return path.contains(File.separator);
    }
}
