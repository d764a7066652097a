package com.belvodex.ipb.eisa.utils.ssh;

import com.jcraft.jsch.ChannelSftp;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Represents sftp file or folder.
 *
 */
public class SftpFile {

    private final String name;
    private final String path;
    private final boolean isFolder;
    private final long size;
    private final int owner;
    private final int group;
    /**
     * Both times are converted at construction, so later changes on the server are not reflected.
     */
    private final LocalDateTime lastModifiedTime;
    private final LocalDateTime lastAccessTime;
    private final String permissions;
    private final int flags;
    private final String[] extended;
    /**
     * Attributes are a snapshot taken at listing time. Operations through this client act on the
     * server's current state.
     */
    private final SshClient sshClient;

    /**
     * Constructor to configure file with specific lsEntry object.
     *
     * @param parentPath path to the directory that contains this file
     * @param lsEntry object with files data
     * @param sshClient ssh client to operate on this file
     */
    public SftpFile(@Nonnull String parentPath, @Nonnull ChannelSftp.LsEntry lsEntry, @Nonnull SshClient sshClient) {
        Objects.requireNonNull(parentPath, "Path should not be null");
        Objects.requireNonNull(lsEntry, "LsEntry should not be null");
        this.sshClient = Objects.requireNonNull(sshClient, "Ssh client should not be null");
        // Seconds since the epoch are read in the server's zone, not the local one. For example,
        // mtime 0 on a UTC server gives 1970-01-01T00:00.
        lastModifiedTime = Objects.requireNonNull(Instant.ofEpochSecond(lsEntry.getAttrs().getMTime())
                .atZone(sshClient.getServerZoneId()).toLocalDateTime(), "Last modified time should not be null");
        lastAccessTime = Objects.requireNonNull(Instant.ofEpochSecond(lsEntry.getAttrs().getATime())
                .atZone(sshClient.getServerZoneId()).toLocalDateTime(), "Last access time should not be null");
        name = lsEntry.getFilename();
        // The path is the normalized parent path, a slash, then the entry name. For example,
        // parent "/data" and name "a.txt" give "/data/a.txt".
        path = sshClient.normalize(parentPath) + "/" + name;
        isFolder = lsEntry.getAttrs().isDir();
        size = lsEntry.getAttrs().getSize();
        owner = lsEntry.getAttrs().getUId();
        group = lsEntry.getAttrs().getGId();
        permissions = lsEntry.getAttrs().getPermissionsString();
        flags = lsEntry.getAttrs().getFlags();
        extended = lsEntry.getAttrs().getExtended();
    }

    /**
     * @return file name
     */
    @Nonnull
    public String getName() {
        return name;
    }

    /**
     * @return file path
     */
    @Nonnull
    public String getPath() {
        return path;
    }

    /**
     * @return if this object is file
     */
    public boolean isFile() {
        // Anything that is not a directory counts as a file, including entries such as links.
        return !isFolder();
    }

    /**
     * @return if this object is directory
     */
    public boolean isFolder() {
        return isFolder;
    }

    /**
     * @return file size
     */
    public long getSize() {
        return size;
    }

    /**
     * @return user id of file owner
     */
    public int getOwner() {
        return owner;
    }

    /**
     * @return id of group that owns this file
     */
    public int getGroup() {
        return group;
    }

    /**
     * Downloads this file or folder from the server.
     *
     * @return downloaded file or folder
     */
    public File download() {
        return sshClient.download(getPath());
    }

    /**
     * @return time of last modification
     */
    @Nonnull
    public LocalDateTime getLastModifiedTime() {
        return lastModifiedTime;
    }

    /**
     * @return time of last access to this file
     */
    @Nonnull
    public LocalDateTime getLastAccessTime() {
        return lastAccessTime;
    }

    /**
     * @return a human-readable string representing the permissions set on the file. Such as `rwxr-xr-x`.
     */
    @Nonnull
    public String getPermissions() {
        return permissions;
    }

    /**
     * @return additional attribute possessed by this instance of file
     */
    public int getFlags() {
        return flags;
    }

    /**
     * @return an array containing the extended attributes if any, or {@code null} if none are specified
     */
    @Nullable
    public String[] getExtended() {
        // Returns a copy so callers cannot change the stored array. A null array is passed through
        // as null.
        return Objects.isNull(extended) ? extended: extended.clone();
    }

    /**
     * Checks if file or folder does not exist on the server.
     *
     * @return {@code true} if file or folder does not exist, {@code false} if it exists
     */
    public boolean notExists() {
        // Asks the server on every call; it does not use the cached attributes.
        return sshClient.notExists(path);
    }

    /**
     * Checks if file or folder exists on the server.
     *
     * @return {@code true} if file or folder exists, {@code false} if not
     */
    public boolean exists() {
        return sshClient.exists(path);
    }

    /**
     * Deletes this file or folder. Folder will be deleted only if it is empty.
     */
    public void delete() {
        sshClient.delete(path);
    }

    /**
     * Deletes this file or folder.
     *
     * @param recursively if {@code true}, all files under this folder (if this object represents a folder) will be deleted recursively. Used only
     *            for folders.
     */
    public void delete(boolean recursively) {
        sshClient.delete(path, recursively);
    }

    /**
     * Lists all files of this directory on the server. Do not lists files in nested folders. If this object does not represent directory - result
     * will be empty list.
     *
     * @return list of files or empty list if there no files in this directory or if this object is not a directory.
     */
    @Nonnull
    public List<SftpFile> list() {
        return sshClient.list(path);
    }

    /**
     * Lists all files of this directory on the server. Could lists files in nested folders. If this object does not represent directory - result
     * will be empty list.
     *
     * @param recursively if {@code true} this method lists files in all nested folders
     * @return list of files or empty list if there no files in this directory and all nested directories or if this object is not a directory.
     */
    @Nonnull
    public List<SftpFile> list(boolean recursively) {
        return sshClient.list(path, recursively);
    }

    @Nonnull
    public ConnectionParameters getConnectionParameters() {
        return sshClient.getConnectionParameters();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SftpFile sftpFile = (SftpFile) o;
        // Equality includes sizes, times, permissions and the client. The same path listed again
        // after any attribute change, even access time, is not equal.
        return isFolder == sftpFile.isFolder && size == sftpFile.size && owner == sftpFile.owner && group == sftpFile.group
                && flags == sftpFile.flags && Objects.equals(name, sftpFile.name) && Objects.equals(path, sftpFile.path)
                && Objects.equals(lastModifiedTime, sftpFile.lastModifiedTime) && Objects.equals(lastAccessTime, sftpFile.lastAccessTime)
                && Objects.equals(permissions, sftpFile.permissions) && Arrays.equals(extended, sftpFile.extended)
                && Objects.equals(sshClient, sftpFile.sshClient);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(name, path, isFolder, size, owner, group, lastModifiedTime, lastAccessTime, permissions, flags, sshClient);
        // Arrays.hashCode hashes the array's contents, matching the Arrays.equals check in equals.
        result = 31 * result + Arrays.hashCode(extended);
        return result;
    }

    @Override
    public String toString() {
        return "SftpFile{" + "name='" + name + '\'' + ", path='" + path + '\'' + ", isFolder=" + isFolder + ", size=" + size + ", owner=" + owner
                + ", group=" + group + ", lastModifiedTime=" + lastModifiedTime + ", lastAccessTime=" + lastAccessTime + ", permissions='"
                + permissions + '\'' + ", flags=" + flags + ", extended=" + Arrays.toString(extended) + ", sshClient=" + sshClient + '}';
    }
}
