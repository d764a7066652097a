package com.belvodex.ipb.eisa.utils.ssh;

import com.belvodex.ipb.eisa.utils.ssh.command.CommandExecutor;
import com.belvodex.ipb.eisa.utils.ssh.command.DefaultCommandExecutor;
import com.belvodex.ipb.eisa.utils.ssh.command.ExecResult;
import com.belvodex.ipb.eisa.utils.ssh.exception.SshClientException;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.google.common.base.Functions;
import com.google.common.collect.ImmutableMap;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Facade class which simplifies usage of SSH interactions with Unix servers. Provides methods for basic file
 * operations as well as command execution. Also it adds support of different cases configuration through special
 * {@link com.belvodex.istf.config.ClassConfigurator.Configurable} fields.
 *
 * @see com.belvodex.istf.config.ClassConfigurator
 * @see com.belvodex.istf.config.ClassConfigurator.Configurable
 */
@SuppressWarnings({"PMD.ClassNamingShouldBeCamelRule", "PMD.AvoidUsingVolatile", "PMD.ConfusingTernary",
        "PMD.AvoidUsingHardCodedIP", "PMD.LawOfDemeter"})
public final class SshClient {

    // commandExecutor and connectionManager are unique for each client instance

    private static final Logger LOGGER = LoggerFactory.getLogger(SshClient.class);

    // Holds one client per connection parameters value, shared by all threads.
    private static final Map<ConnectionParameters, SshClient> INSTANCES = new ConcurrentHashMap<>();

    @ClassConfigurator.Configurable(byClassName = true)
    private static Function<ConnectionParameters, ConnectionManager> connectionManagerProvider =
            PooledConnectionManager::new;

    @ClassConfigurator.Configurable(byClassName = true)
    private static Function<ConnectionManager, CommandExecutor> commandExecutorProvider =
            DefaultCommandExecutor::new;

    static {
        // Static initializers run in textual order, so this block must stay below the two provider
        // fields. The configurator then overrides their defaults, and every client built
        // afterwards uses the configured factories.
        ClassConfigurator configurator = new ClassConfigurator(SshClient.class);
        configurator.applyConfiguration();
    }

    private final ConnectionManager connectionManager;
    private final CommandExecutor commandExecutor;
    private final ZoneId serverZoneId;

    // Instances are created only through get(), so each parameters value shares a single client.
    private SshClient(@Nonnull ConnectionParameters connectionParameters) {
        Objects.requireNonNull(connectionParameters, "Connection parameters should not be null");
        this.connectionManager = connectionManagerProvider.apply(connectionParameters);
        this.commandExecutor = commandExecutorProvider.apply(connectionManager);
        // This must run after commandExecutor is assigned, because initTimeZone runs "date +%z"
        // through execute() on this same instance.
        this.serverZoneId = initTimeZone(connectionParameters);
    }

    /**
     * Get shared {@link SshClient} instance, cached by default connection parameters (host, port, user, password, etc).
     *
     * @return shared {@link SshClient} instance for default connection parameters
     * @see ConnectionParameters#DEFAULT
     */
    @Nonnull
    public static SshClient get() {
        return get(ConnectionParameters.DEFAULT);
    }

    /**
     * Get shared {@link SshClient} instance, cached by provided connection parameters (host, port, user, password, etc).
     *
     * @param cp connection parameters like host, port, user, password, etc.
     * @return shared {@link SshClient} instance for provided connection parameters
     */
    @Nonnull
    public static SshClient get(@Nonnull ConnectionParameters cp) {
        // The client is built inside computeIfAbsent, so each distinct ConnectionParameters value
        // gets one instance. Its constructor, which may run a remote command, runs at most once
        // per key. Lookups rely on the equals and hashCode of ConnectionParameters.
        return INSTANCES.computeIfAbsent(
                Objects.requireNonNull(cp, "Connection parameters should not be null"), SshClient::new);
    }

    /**
     * Get connection parameters for current {@link SshClient} instance.
     *
     * @return current {@link SshClient} connection parameters.
     */
    @Nonnull
    public ConnectionParameters getConnectionParameters() {
        return connectionManager.getConnectionParameters();
    }

    /**
     * Time zone id of the server, to which SSH client is connected.
     *
     * @return time zone id or {@link ZoneId#systemDefault()} if actual time zone id could not be determined.
     */
    @Nonnull
    public ZoneId getServerZoneId() {
        return serverZoneId;
    }

    /**
     * Normalize path, substituting "." and ".." and converting separators to '/':
     * {@code a/b/../c} -> {@code a/c}.
     *
     * @param path path to be normalized.
     * @return normalized path.
     */
    @Nonnull
    public String normalize(@Nonnull String path) {
        // With unix separators requested, backslashes also become '/', e.g. "a\b/../c/" gives
        // "a/c". The library returns null when ".." climbs above the root, as in "../a"; such a
        // path is then returned with its separators converted to '/' only.
        final String normalized =
                FilenameUtils.normalizeNoEndSeparator(Objects.requireNonNull(path, "Path should not be null"), true);
        return normalized != null ? normalized : FilenameUtils.separatorsToUnix(path);
    }

    /**
     * Upload file or folder recursively from local filesystem to provided SFTP destination.
     * If path is a folder all files and folders in it will be uploaded recursively.
     *
     * @param sourcePath      path to be uploaded from local filesystem
     * @param destinationPath destination SFTP path to upload the source files
     * @see SshClient#upload(String, String, boolean)
     */
    public void upload(@Nonnull String sourcePath, @Nonnull String destinationPath) {
        this.upload(sourcePath, destinationPath, true);
    }

    /**
     * Upload file or folder from local filesystem to provided SFTP destination.
     * If 'recursively' parameter is true and path is a folder - all files and folders in it will be uploaded recursively, otherwise
     * only files from provided folder level will be uploaded.
     *
     * @param sourcePath      path to be uploaded from local filesystem
     * @param destinationPath destination SFTP path to upload the source files
     * @param recursively     true if's uploading should be recursively, false otherwise
     */
    public void upload(@Nonnull String sourcePath, @Nonnull String destinationPath, boolean recursively) {
        final String source = normalize(sourcePath);
        final String destination = normalize(destinationPath);
        final Map<String, String> sourceFilesAndDestinationFoldersPaths;
        if (Files.notExists(Paths.get(source))) {
            throw new SshClientException("Unable to upload [%s], path does not exist", source);
        }
        if (Files.isDirectory(Paths.get(source))) {
            // walk covers the source folder and all nested levels, while list covers one level
            // only. Both streams hold open directory handles, hence the try-with-resources. Only
            // regular files are kept, so empty folders are not uploaded.
            try (Stream<Path> pathsStream = recursively ? Files.walk(Paths.get(source)) : Files.list(Paths.get(source))) {
                sourceFilesAndDestinationFoldersPaths =
                        // map local file path to its target destination folder path
                        pathsStream
                                .filter(Files::isRegularFile)
                                .map(Path::toString)
                                .collect(Collectors.toMap(Functions.identity(),
                                        filePath -> buildDestinationFolderPath(source, filePath, destination)));
            } catch (IOException e) {
                throw new SshClientException(e,
                        "Unable to get list of files to be uploaded from [%1$s] to [%2$s] destination",
                        source, destination);
            }
        } else {
            // A single file maps to the destination folder, and put places it inside that folder
            // under its own name.
            sourceFilesAndDestinationFoldersPaths = ImmutableMap.of(source, destination);
        }

        LOGGER.info("Uploading [{}] to [{}] destination{}", source, destination, recursively ? " recursively" : "");

        // One connection serves the whole upload and is closed when the method ends, including on
        // failure.
        try (Connection connection = connectionManager.getConnection()) {
            ChannelSftp channelSftp = connection.getChannel(Connection.ChannelType.SFTP);
            for (Map.Entry<String, String> srcFileAndDest : sourceFilesAndDestinationFoldersPaths.entrySet()) {
                // Destination folders, including any missing parents, are created first so that
                // put finds its target folder.
                if (!exists(srcFileAndDest.getValue(), channelSftp)) {
                    this.createFolder(srcFileAndDest.getValue(), channelSftp);
                }
                LOGGER.debug("Uploading [{}] file to [{}] folder", srcFileAndDest.getKey(), srcFileAndDest.getValue());
                channelSftp.put(srcFileAndDest.getKey(), srcFileAndDest.getValue());
            }
        } catch (SftpException e) {
            throw new SshClientException(e, "Unable to upload [%1$s] to [%2$s] destination", source, destination);
        }
    }

    /**
     * Download file or folder from SFTP to the temporary directory on local machine.
     *
     * @param sourcePath path to be downloaded from SFTP server
     * @return downloaded file or directory
     * @see SshClient#download(String, String, boolean)
     */
    public File download(@Nonnull String sourcePath) {
        // This goes through download(String, String), so it is not recursive either.
        return this.download(sourcePath, System.getProperty("java.io.tmpdir"));
    }


    /**
     * Download file or folder from SFTP to the temporary directory on local machine.
     * If 'recursively' parameter is true and path is a folder - all files and folders in it will be downloaded recursively, otherwise
     * only files from provided folder level will be downloaded.
     *
     * @param sourcePath  path to be downloaded from SFTP server
     * @param recursively true if's downloading should be recursively, false otherwise
     * @return downloaded file or directory
     */
    public File download(@Nonnull String sourcePath, boolean recursively) {
        return this.download(sourcePath, System.getProperty("java.io.tmpdir"), recursively);
    }

    /**
     * Download file or folder from SFTP to provided destination on local machine.
     * If path is a folder only files from provided folder level will be downloaded.
     *
     * @param sourcePath      path to be downloaded from SFTP server
     * @param destinationPath destination path on local machine to download the file/files
     * @return downloaded file or directory
     * @see SshClient#download(String, String, boolean)
     */
    public File download(@Nonnull String sourcePath, @Nonnull String destinationPath) {
        // Unlike upload, the two-argument download is not recursive.
        return this.download(sourcePath, destinationPath, false);
    }

    /**
     * Download file or folder from SFTP to provided destination on local machine.
     * If 'recursively' parameter is true and path is a folder - all files and folders in it will be downloaded recursively, otherwise
     * only files from provided folder level will be downloaded.
     *
     * @param sourcePath      path to be downloaded from SFTP server
     * @param destinationPath destination path on local machine to download the file/files
     * @param recursively     true if's downloading should be recursively, false otherwise
     * @return downloaded file or directory
     */
    public File download(@Nonnull String sourcePath, @Nonnull String destinationPath, boolean recursively) {
        final String source = normalize(sourcePath);
        final String destination = normalize(destinationPath);
        final Map<String, String> sourceFilesAndDestinationFoldersPaths;
        // One connection and channel serve the existence check, the listing and all transfers.
        try (Connection connection = connectionManager.getConnection()) {
            ChannelSftp channelSftp = connection.getChannel(Connection.ChannelType.SFTP);
            if (!exists(source, channelSftp)) {
                throw new SshClientException("Unable to download [%s], path does not exist", source);
            }
            final boolean isFolder = isFolder(sourcePath, channelSftp);
            if (isFolder) {
                sourceFilesAndDestinationFoldersPaths =
                        // map SftpFile path to its target destination folder path on local machine
                        list(sourcePath, recursively, channelSftp).stream()
                                .filter(SftpFile::isFile)
                                .map(SftpFile::getPath)
                                .collect(Collectors.toMap(Functions.identity(),
                                        filePath -> buildDestinationFolderPath(source, filePath, destination)));
            } else {
                // A single file maps to the destination folder, and ChannelSftp.get writes it into
                // that folder under the remote file's name.
                sourceFilesAndDestinationFoldersPaths = ImmutableMap.of(source, destination);
            }


            LOGGER.info("Downloading [{}] to [{}] destination{}", source, destination, recursively ? " recursively" : "");

            for (Map.Entry<String, String> srcFileAndDest : sourceFilesAndDestinationFoldersPaths.entrySet()) {
                File destinationDir = new File(srcFileAndDest.getValue());
                // mkdirs also creates missing parents. An existing folder is reused.
                if (!destinationDir.exists() && !destinationDir.mkdirs()) {
                    throw new SshClientException("Unable to create [%s] directory", destination);
                }
                LOGGER.debug("Downloading [{}] file to [{}] directory", srcFileAndDest.getKey(), srcFileAndDest.getValue());
                channelSftp.get(srcFileAndDest.getKey(), srcFileAndDest.getValue());
            }

            // For a folder, the returned File is the destination itself, because
            // buildDestinationFolderPath strips the source base and the content lands directly in
            // it. A single file is returned as the destination plus the file's last name element,
            // e.g. "/var/log/a.txt" into "/tmp" returns "/tmp/a.txt".
            return isFolder ? new File(destination) : Paths.get(destination, getSourceFileName(sourcePath)).toFile();
        } catch (SftpException e) {
            throw new SshClientException(e, "Unable to download [%1$s] to [%2$s] destination", source, destination);
        }
    }

    // Takes the last name element, e.g. "/opt/app/log.txt" gives "log.txt".
    private String getSourceFileName(String sourcePath) {
        Path sourceFile = Paths.get(sourcePath);
        return sourceFile.getName(sourceFile.getNameCount() - 1).toString();
    }

    /**
     * Check whether provided remote path is file or not.
     *
     * @param path remote path to be checked
     * @return true if provided remote path is file, false otherwise
     */
    public boolean isFile(@Nonnull String path) {
        // Any existing non-folder counts as a file. A missing path raises SshClientException from
        // stat instead of returning false.
        return !isFolder(path);
    }

    /**
     * Check whether provided remote path is folder or not.
     *
     * @param path remote path to be checked
     * @return true if provided remote path is folder, false otherwise
     */
    public boolean isFolder(@Nonnull String path) {
        try (Connection connection = connectionManager.getConnection()) {
            return isFolder(normalize(path), connection.getChannel(Connection.ChannelType.SFTP));
        }
    }

    /**
     * Check whether provided remote path is folder or not.
     *
     * @param path        remote path to be checked
     * @param channelSftp sftp channel to be used for checking
     * @return true if provided remote path is directory, false otherwise
     */
    private boolean isFolder(@Nonnull String path, @Nonnull ChannelSftp channelSftp) {
        try {
            // stat follows links, so a link to a folder counts as a folder.
            return Objects.requireNonNull(channelSftp, "Sftp channel should not be null")
                    .stat(normalize(path)).isDir();
        } catch (SftpException e) {
            throw new SshClientException(e, "Unable to check whether [%s] path is directory or not", path);
        }
    }

    // lstat does not follow links, so this tells whether the path itself is a symbolic link.
    private boolean isLink(@Nonnull String path, @Nonnull ChannelSftp channelSftp) {
        try {
            return channelSftp.lstat(normalize(path)).isLink();
        } catch (SftpException e) {
            throw new SshClientException(e, "Unable to check whether [%s] path is link or not", path);
        }
    }

    /**
     * Check whether provided remote path is empty or not.
     *
     * @param path remote path to be checked
     * @return true if provided remote path is empty folder, false otherwise
     */
    public boolean isEmptyFolder(@Nonnull String path) {
        path = normalize(path);
        try (Connection connection = connectionManager.getConnection()) {
            final ChannelSftp channelSftp = connection.getChannel(Connection.ChannelType.SFTP);
            // A plain file yields false without being listed. A missing path fails in isFolder
            // with SshClientException.
            return isFolder(path, channelSftp) && list(path, false, channelSftp).isEmpty();
        }
    }

    /**
     * Delete provided remote path recursively.
     *
     * @param path remote path to be deleted
     */
    public void delete(@Nonnull String path) {
        this.delete(path, true);
    }

    /**
     * Delete provided remote path, if it is folder and 'recursively' parameter is true, the whole folder will
     * be deleted recursively, otherwise only files and empty folders in provided folder level will  be deleted.
     *
     * @param path        remote path to be deleted
     * @param recursively true if's deleting should be recursively, false otherwise
     * @see SshClient#delete(String, boolean, ChannelSftp)
     */
    public void delete(@Nonnull String path, boolean recursively) {
        path = normalize(path);
        try (Connection connection = connectionManager.getConnection()) {
            ChannelSftp channelSftp = connection.getChannel(Connection.ChannelType.SFTP);
            // Deleting a missing path does nothing beyond logging a warning.
            if (!exists(path, channelSftp)) {
                LOGGER.warn("[{}] does not exist, nothing to delete", path);
                return;
            }
            LOGGER.info("Deleting [{}]{}", path, recursively ? " recursively" : "");

            this.delete(path, recursively, channelSftp);
        }
    }

    /**
     * Delete provided remote path using provided sftp channel. If path is folder and:
     * <ul>
     *     <li>'recursively' parameter is true, the whole folder will be deleted recursively</li>
     *     <li>recursively is false and folder is empty - the folder will be deleted</li>
     *     <li>recursively is false and folder contains files and empty folders -  only files and
     *     empty folders from provided folder level will  be deleted</li>
     * </ul>
     *
     * @param path        remote path to be deleted
     * @param recursively true if's deleting should be recursively, false otherwise
     */
    private void delete(@Nonnull String path, boolean recursively, @Nonnull ChannelSftp channelSftp) {
        path = normalize(path);
        Objects.requireNonNull(channelSftp, "Sftp channel should not be null");
        if (this.isFolder(path, channelSftp) && !this.isLink(path, channelSftp)) {
            // Children are listed one level at a time and deleted over the same channel, so a
            // whole tree needs only one connection.
            for (SftpFile entry : list(path, false, channelSftp)) {
                if (recursively) {
                    this.delete(entry.getPath(), true, channelSftp);
                } else {
                    if (entry.isFile()) {
                        this.deleteFile(entry.getPath(), channelSftp);
                    } else if (list(entry.getPath(), false, channelSftp).isEmpty()) {
                        this.deleteFolder(entry.getPath(), channelSftp);
                    }
                }
            }
            // In recursive mode the folder is already empty here, because all children were
            // removed depth-first before it. In non-recursive mode it is removed only if nothing
            // is left after its files and empty subfolders were deleted, since SFTP rmdir only
            // removes empty folders.
            if (recursively || list(path, false, channelSftp).isEmpty()) {
                this.deleteFolder(path, channelSftp);
            }
        } else {
            this.deleteFile(path, channelSftp);
        }
    }

    /**
     * Delete provided remote file path.
     *
     * @param path        path to be deleted
     * @param channelSftp sftp channel to be used for deleting
     */
    private void deleteFile(@Nonnull String path, @Nonnull ChannelSftp channelSftp) {
        path = normalize(path);
        LOGGER.debug("Deleting [{}] file", path);
        try {
            Objects.requireNonNull(channelSftp, "Sftp channel should not be null").rm(path);
        } catch (SftpException e) {
            throw new SshClientException(e, "Unable to delete [%s] file", path);
        }
    }

    /**
     * Delete provided remote empty folder path.
     *
     * @param path        path to be deleted
     * @param channelSftp sftp channel to be used for deleting
     */
    private void deleteFolder(@Nonnull String path, @Nonnull ChannelSftp channelSftp) {
        path = normalize(path);
        LOGGER.debug("Deleting [{}] folder", path);
        try {
            Objects.requireNonNull(channelSftp, "Sftp channel should not be null").rmdir(path);
        } catch (SftpException e) {
            throw new SshClientException(e, "Unable to delete [%s] folder", path);
        }
    }

    /**
     * Delete all childs of provided remote folder path recursively.
     *
     * @param path remote path to be cleaned up .
     */
    public void clearFolder(@Nonnull String path) {
        path = normalize(path);
        try (Connection connection = connectionManager.getConnection()) {
            final ChannelSftp channelSftp = connection.getChannel(Connection.ChannelType.SFTP);
            if (!exists(path, channelSftp)) {
                LOGGER.warn("[{}] folder does not exist, nothing to clear", path);
                return;
            }
            if (!isFolder(path, channelSftp)) {
                LOGGER.warn("Unable to clear [{}], it is not a folder", path);
                return;
            }

            // Only the children are removed; the folder itself is kept.
            for (SftpFile entry : list(path, false, channelSftp)) {
                this.delete(entry.getPath(), true, channelSftp);
            }
        }
    }

    /**
     * Get content of provided SFTP path recursively.
     *
     * @param path path to get the content for
     * @return content of provided SFTP path recursively
     * @see SshClient#list(String, boolean)
     */
    @Nonnull
    public List<SftpFile> list(@Nonnull String path) {
        return this.list(path, true);
    }

    /**
     * Get content of provided SFTP path.
     * If path is a folder and 'recursively' parameter is true, whole folder content
     * will be returned, otherwise only entries from provided folder level will be returned.
     *
     * @param path        path to get the content for
     * @param recursively true if's content should be returned recursively, false otherwise
     * @return content of provided SFTP path recursively or empty list if provided path is a file
     */

    @Nonnull
    public List<SftpFile> list(@Nonnull String path, boolean recursively) {
        path = normalize(path);
        try (Connection connection = connectionManager.getConnection()) {
            final ChannelSftp channelSftp = connection.getChannel(Connection.ChannelType.SFTP);
            // A missing path is an error here, unlike in delete and clearFolder, which only log
            // it.
            if (!exists(path, channelSftp)) {
                throw new SshClientException("Failed to list content of [%s], path does not exist", path);
            }
            // A file is not an error here: callers get an empty, modifiable list.
            if (!isFolder(path, channelSftp)) {
                LOGGER.warn("[{}] is not a folder, unable to list content, returning empty list", path);
                return new ArrayList<>();
            }
            LOGGER.debug("Getting content of [{}] folder{}", path, recursively ? " recursively" : "");

            return this.list(path, recursively, channelSftp);
        }
    }

    /**
     * Provide the content of provided remote path using provided sftp channel.
     * If path is a folder and 'recursively' parameter is true, whole folder content
     * will be returned, otherwise only entries from provided folder level will be returned.
     *
     * @param path        path to get the content for
     * @param recursively true if's content should be returned recursively, false otherwise
     * @return content of provided remote path using provided sftp channel
     */
    @Nonnull
    private List<SftpFile> list(@Nonnull String path, boolean recursively, @Nonnull ChannelSftp channelSftp) {
        return list(path, recursively, channelSftp, new ArrayList<>());
    }

    /**
     * This overloaded method is used for recursive folder listing.
     *
     * @see SshClient#list(String, boolean, ChannelSftp)
     */
    @Nonnull
    private List<SftpFile> list(@Nonnull String path, boolean recursively, @Nonnull ChannelSftp channelSftp,
                                @Nonnull List<SftpFile> previousEntries) {
        path = normalize(path);
        Objects.requireNonNull(channelSftp, "Sftp channel should not be null");
        Objects.requireNonNull(previousEntries, "Entries list should not be null");
        final List<ChannelSftp.LsEntry> entries;
        try {
            entries = channelSftp.ls(path); // holds files and folders of the path, but not recursively
        } catch (SftpException e) {
            throw new SshClientException(e, "Unable to get content of [%s]", path);
        }

        for (ChannelSftp.LsEntry entry : entries) {
            // ls also returns the "." and ".." entries. Keeping them would make the recursion
            // descend into the same folder or its parent again.
            if (!".".equals(entry.getFilename()) && !"..".equals(entry.getFilename())) {
                SftpFile sftFile = new SftpFile(path, entry, this);
                previousEntries.add(sftFile);
                if (recursively && sftFile.isFolder()) {
                    // Recursion appends to the same list, so the result is in pre-order: a folder
                    // entry always comes before its contents.
                    list(sftFile.getPath(), true, channelSftp, previousEntries);
                }
            }
        }
        return previousEntries;
    }

    /**
     * Check whether provided remote path does not exist.
     *
     * @param path remote path to be checked
     * @return true if provided remote path does not exist, false otherwise
     */
    public boolean notExists(@Nonnull String path) {
        return !this.exists(path);
    }

    /**
     * Check whether provided remote path exists.
     *
     * @param path remote path to be checked
     * @return true if provided remote path exists, false otherwise
     */
    public boolean exists(@Nonnull String path) {
        try (Connection connection = connectionManager.getConnection()) {
            return this.exists(path, connection.getChannel(Connection.ChannelType.SFTP));
        }
    }

    /**
     * Check whether provided remote path exists using provided sftp channel.
     *
     * @param path        remote path to be checked
     * @param channelSftp sftp channel to be used for checking
     * @return true if provided remote path exists using provided sftp channel, false otherwise
     */
    private boolean exists(@Nonnull String path, @Nonnull ChannelSftp channelSftp) {
        Objects.requireNonNull(channelSftp, "Sftp channel should not be null");
        path = normalize(path);
        LOGGER.debug("Checking whether [{}] path exists or not", path);
        try {
            // lstat does not follow symbolic links, so a link counts as existing even when its
            // target is gone. isFolder uses stat, which does follow them. Any SFTP failure, not
            // only a missing file, reads as absent.
            channelSftp.lstat(path);
            return true;
        } catch (SftpException ignore) {
            // a failed lstat is treated as a missing path
            return false;
        }
    }

    /**
     * Create folder on provided remote path if it does not exists.
     *
     * @param path remote path for folder creation
     * @see SshClient#createFolder(String, ChannelSftp)
     */
    public void createFolder(@Nonnull String path) {
        path = normalize(path);
        try (Connection connection = connectionManager.getConnection()) {
            ChannelSftp channelSftp = connection.getChannel(Connection.ChannelType.SFTP);
            // An existing path is left untouched, even if it is a file.
            if (exists(path, channelSftp)) {
                LOGGER.warn("[{}] Folder already exist, nothing to create", path);
                return;
            }
            this.createFolder(path, channelSftp);
        }
    }

    /**
     * Create directory on provided remote path using provided sftp channel if it does not exists.
     * If parent directory(-ies) of provided path does not exist they will be created.
     *
     * @param path        remote path for directory creation
     * @param channelSftp sftp channel to be used for directory creation
     */
    private void createFolder(@Nonnull String path, @Nonnull ChannelSftp channelSftp) {
        path = normalize(path);
        Objects.requireNonNull(channelSftp, "Sftp channel should not be null");
        String parentDir = "";
        // Every segment is appended after a "/", except the first segment of a relative path. For
        // "/opt/x/y" it checks and creates "/opt", "/opt/x" and "/opt/x/y" in turn, and a relative
        // "a/b" creates "a" and "a/b". Empty segments from leading or doubled slashes are skipped.
        for (String dir : path.split("/")) {
            if (!dir.isEmpty()) {
                parentDir += ((parentDir.isEmpty() && !path.startsWith("/") ? "" : "/") + dir);
                if (!exists(parentDir, channelSftp)) {
                    LOGGER.info("Creating [{}] folder", parentDir);
                    try {
                        channelSftp.mkdir(parentDir);
                    } catch (SftpException e) {
                        throw new SshClientException(e, "Unable to create [%s] folder", parentDir);
                    }
                }
            }
        }
    }

    /**
     * Execute provided command and return {@link ExecResult} which provides exit code and output(if any) of
     * provided command.
     *
     * @param command command to be executed
     * @return {@link ExecResult} object which provides exit code and output(if any) of provided command
     * @see DefaultCommandExecutor
     */
    @Nonnull
    public ExecResult execute(@Nonnull String command) {
        return commandExecutor.execute(command);
    }


    /**
     * Execute provided command with provided timeout and retry interval and return {@link ExecResult} which
     * provides exit code and output(if any) of provided command.
     *
     * @param command               command to be executed
     * @param timeoutInSeconds      timeout in seconds for command execution
     * @param retryIntervalInMillis interval between commands executions in ms
     * @return {@link ExecResult} object which provides exit code and output(if any) of provided command
     * @see DefaultCommandExecutor
     */
    @Nonnull
    public ExecResult execute(@Nonnull String command, int timeoutInSeconds, int retryIntervalInMillis) {
        return commandExecutor.execute(command, timeoutInSeconds, retryIntervalInMillis);
    }

    @Override
    public String toString() {
        final ConnectionParameters cp = getConnectionParameters();
        return cp.getUser() + "@" + cp.getHost() + ":" + cp.getPort();
    }

    /**
     * Determine time zone of the server: taken from "test.environment.timezone" property for the application host,
     * otherwise from the output of "date +%z" command, falling back to the client default time zone.
     *
     * @param connectionParameters connection parameters of the server
     * @return server time zone id
     */
    @Nonnull
    private ZoneId initTimeZone(@Nonnull ConnectionParameters connectionParameters) {
        Objects.requireNonNull(connectionParameters, "Connection parameters should not be null");
        String zoneId;
        // The configured zone applies only when this host equals the application host and the
        // property is defined. Every other server is queried directly.
        if (connectionParameters.getHost().equals(PropertyProvider.getProperty("app.host"))
                && PropertyProvider.isDefined("test.environment.timezone")) {
            zoneId = PropertyProvider.getProperty("test.environment.timezone");
        } else {
            ExecResult result = this.execute("date +%z");
            // Any non-zero exit code or any error output makes the client fall back to its own
            // default zone. The output of "date +%z" is an offset such as "+0300", which ZoneId.of
            // accepts as a fixed offset.
            if (result.getExitCode() == 0 && result.getErrorOutput().isEmpty()) {
                zoneId = result.getOutput().trim();
            } else {
                LOGGER.warn("Failed to get time zone id for Unix OS, default client time zome will be used");
                zoneId = ZoneId.systemDefault().getId();
            }
        }

        // A configured or returned string that is not a valid zone or offset id also falls back to
        // the client default zone, so construction does not fail on it.
        try {
            return ZoneId.of(zoneId);
        } catch (DateTimeException e) {
            LOGGER.warn(String.format("Unable to get server time zone id from [%s] string, " +
                            "default client time zome will be used",
                    zoneId), e);
            return ZoneId.systemDefault();
        }
    }

    /**
     * Build target destination folder path, e.g.:
     * sourceBasePath = "C:/tmp", sourceFilePath: "C:/tmp/src/nested_src/testFile.txt", destinationPath: "/ba"
     * will be transformed into: "/ba/src/nested_src".
     *
     * @param sourceBasePath  full source path to be used in transformation
     * @param sourceFilePath  full source path for a file
     * @param destinationPath destination to be used in transformation
     * @return destination folder for source file path
     */
    @Nonnull
    private String buildDestinationFolderPath(@Nonnull String sourceBasePath,
                                              @Nonnull String sourceFilePath,
                                              @Nonnull String destinationPath) {

        // Removing the normalized base from the file path leaves its relative part, and
        // getFullPathNoEndSeparator then drops the file name. Pattern.quote keeps characters such
        // as '.' in the base literal. Example: base "C:/tmp", file "C:/tmp/a.txt" and destination
        // "/ba" give "/a.txt", then "/", then "/ba/", which normalizes to "/ba".
        final String destFolder = FilenameUtils.getFullPathNoEndSeparator(
                normalize(sourceFilePath).replaceFirst(Pattern.quote(normalize(sourceBasePath)), ""));
        return normalize(normalize(destinationPath) + destFolder);
    }


}
