package com.belvodex.ipb.eisa.utils;

import com.belvodex.istf.exceptions.IstfException;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class SSHController {

	private static final Logger log = LoggerFactory.getLogger(SSHController.class);

	private String host;
	private String username;
	private String password;

	protected Session session = null;
	protected Channel channel = null;
	protected ChannelSftp channelSftp = null;
	protected ChannelExec channelExec = null;

	public SSHController(String host, String username, String password) {
		this.host = host;
		this.username = username;
		this.password = password;
	}

	private void connectSession() throws JSchException {
		JSch jsch = new JSch();
		session = jsch.getSession(username, host, 22);
		session.setPassword(password);
		session.setConfig("StrictHostKeyChecking", "no");
		session.setConfig("PreferredAuthentications", "password");
		session.connect();
	}

	private void connectSftp() throws JSchException {
		connectSession();
		channel = session.openChannel("sftp");
		channel.connect();
		channelSftp = (ChannelSftp) channel;
	}

	private void connectExec() throws JSchException {
		connectSession();
		channel = session.openChannel("exec");
		channelExec = (ChannelExec) channel;
	}

	private void disconnect() {
		if (session != null) {
			session.disconnect();
		}
		if (channelSftp != null) {
			channelSftp.exit();
		}
		if (channelExec != null) {
			channelExec.disconnect();
		}
	}

	/**
	 * Uploads file into remote machine
	 *
	 * @param sourceFile   file that should be uploaded
	 * @param destinationDir destination directory
	 * @throws JSchException thrown when session initiation failed
	 * @throws SftpException thrown when uploading failed
	 */
	public void uploadFile(File sourceFile, File destinationDir) throws JSchException, SftpException {
		log.info("Uploading file {} to {}", sourceFile.getAbsolutePath(), destinationDir.getAbsolutePath());
		connectSftp();
		try {
			// A relative destination stays under the home folder, where the session starts.
			if (FilenameUtils.separatorsToUnix(destinationDir.getPath()).startsWith("/")) {
				channelSftp.cd("/");
			}
			for (String dir : FilenameUtils.separatorsToUnix(destinationDir.getPath()).split("/")) {
				if (StringUtils.isNotBlank(dir)) {
					Vector<ChannelSftp.LsEntry> lsEntries = channelSftp.ls("*");
					boolean isDirExist = false;
					for (ChannelSftp.LsEntry lsEntry: lsEntries) {
						if (lsEntry.getFilename().equals(dir)) {
							isDirExist = true;
							break;
						}
					}
					if (!isDirExist) {
						channelSftp.mkdir(dir);
					}
					channelSftp.cd(dir);
				}
			}
			channelSftp.put(sourceFile.getAbsolutePath(), channelSftp.pwd());
		} finally {
			disconnect();
		}
	}

	/**
	 * Downloads file from remote machine
	 *
	 * @param sourceFile      full path to the remote file that will be downloaded
	 * @param destinationDir local directory
	 * @throws JSchException thrown when session initiation failed
	 * @throws SftpException thrown when downloading failed
	 */
	public void downloadFile(File sourceFile, File destinationDir) throws JSchException, SftpException, IOException {
		log.info("Downloading file {} to {}", sourceFile.getAbsolutePath(), destinationDir.getAbsolutePath());
		connectSftp();
		try {
			if (!destinationDir.exists()) {
				if (!destinationDir.getAbsoluteFile().mkdirs()) {
					throw new IOException("Directory was not created");
				}
			}
			channelSftp.get(FilenameUtils.separatorsToUnix(sourceFile.getPath()), destinationDir.getAbsolutePath() + File.separator + sourceFile.getName());
		} finally {
			disconnect();
		}
	}

	/**
	 * Downloads folder from remote machine
	 *
	 * @param sourceDir      full path to the remote file
	 * @param destinationDir local directory
	 * @throws JSchException thrown when session initiation failed
	 * @throws SftpException thrown when downloading failed
	 */
	public void downloadFolder(File sourceDir, File destinationDir) throws JSchException, SftpException, IOException {
		log.info("Downloading folder {} to {}", sourceDir.getAbsolutePath(), destinationDir.getAbsolutePath());
		connectSftp();
		try {
			if (!destinationDir.exists()) {
				if (!destinationDir.getAbsoluteFile().mkdirs()) {
					throw new IOException("Directory was not created");
				}
			}
			channelSftp.cd(FilenameUtils.separatorsToUnix(sourceDir.getPath()));
			Vector<ChannelSftp.LsEntry> lsEntries = channelSftp.ls("*");
			for (ChannelSftp.LsEntry lsEntry: lsEntries) {
				if (!lsEntry.getAttrs().isDir()) {
					channelSftp.get(lsEntry.getFilename(), destinationDir.getAbsolutePath());
				}
			}
		} finally {
			disconnect();
		}
	}

	/**
	 * Deletes file from remote machine
	 *
	 * @param source full path to the file that should be deleted
	 * @throws JSchException thrown when session initiation failed
	 * @throws SftpException thrown when deletion failed
	 */
	public void deleteFile(File source) throws JSchException, SftpException {
		log.info("Deleting file {}", source.getAbsolutePath());
		connectSftp();
		try {
			channelSftp.rm(FilenameUtils.separatorsToUnix(source.getPath()));
		} finally {
			disconnect();
		}
	}

	/**
	 * Gets files list in specified remote directory
	 *
	 * @param dir remote directory for which files list should be received
	 * @throws SftpException thrown when downloading failed
	 * @throws JSchException if execution of remote command failed
	 */
	public List<String> getFilesList(File dir) throws SftpException, JSchException {
		log.info("Getting list of files from {}", dir.getAbsolutePath());
		connectSftp();
		List<String> fileNames = new ArrayList<>();
		try {
			channelSftp.cd(FilenameUtils.separatorsToUnix(dir.getPath()));
			Vector<ChannelSftp.LsEntry> lsEntries = channelSftp.ls("*");
			for (ChannelSftp.LsEntry lsEntry: lsEntries) {
				if (!lsEntry.getAttrs().isDir()) {
					fileNames.add(lsEntry.getFilename());
				}
			}
		} finally {
			disconnect();
		}
		return fileNames;
	}

	/**
	 * Gets list of files and subdirs in specified remote directory
	 *
	 * @param dir remote directory for which files list and subdirs should be received
	 * @throws SftpException thrown when downloading failed
	 * @throws JSchException if execution of remote command failed
	 */
	public List<String> getFolderContent(File dir) throws SftpException, JSchException {
		log.info("Getting folder content from {}", dir.getAbsolutePath());
		connectSftp();
		List<String> folderContent = new ArrayList<>();
		try {
			channelSftp.cd(FilenameUtils.separatorsToUnix(dir.getPath()));
			Vector<ChannelSftp.LsEntry> lsEntries = channelSftp.ls("*");
			for (ChannelSftp.LsEntry lsEntry: lsEntries) {
				folderContent.add(lsEntry.getFilename());
			}
		} finally {
			disconnect();
		}
		return folderContent;
	}

	/**
	 * Returns true if remote path exists
	 *
	 * @param filePath path to the remote file or directory
	 * @throws JSchException thrown when session initiation failed
	 */
	public boolean pathExists(File filePath) throws JSchException {
		log.info("Checking whether path {} exists", filePath.getAbsolutePath());
		boolean pathExists;
		connectSftp();
		try {
			channelSftp.lstat(FilenameUtils.separatorsToUnix(filePath.getPath()));
			pathExists = true;
		} catch (SftpException e) {
			pathExists = false;
		}
		disconnect();
		return pathExists;
	}

	/**
	 * @see #createDirectory(File, boolean)
	 */
	public void createDirectory(File filePath) throws JSchException, SftpException {
		createDirectory(filePath, true);
	}

	/**
	 * Creates directory in the specified path
	 *
	 * @param filePath          specified remote directory path
	 * @param createParentDirs  the flag that indicates whether parent dirs will be created
	 * @throws JSchException    thrown when session initiation failed
	 * @throws SftpException    thrown when file creating failed
	 */
	public void createDirectory(File filePath, boolean createParentDirs) throws JSchException, SftpException {
		if (!pathExists(filePath)) {
			log.info("Creating directory {}", filePath.getAbsolutePath());
			String path = FilenameUtils.separatorsToUnix(filePath.getPath());
			connectSftp();
			try {
				if (!createParentDirs) {
					channelSftp.mkdir(path);
				} else {
					channelSftp.cd("/");
					for (String dir : path.split("/")) {
						try {
							channelSftp.cd(dir);
						} catch (SftpException e) {
							if (!dir.isEmpty()) {
								channelSftp.mkdir(dir);
								channelSftp.cd(dir);
							}
						}
					}
				}
			} finally {
				disconnect();
			}
		}
	}

	/**
	 * Executes remote command and returns the result
	 *
	 * @param command command to execute
	 * @return command execution result as string
	 * @throws JSchException thrown when session initiation failed
	 * @throws IOException   thrown when session could not get an input channel
	 */
	public String executeRemoteCommand(String command) throws JSchException, IOException {
		log.info("Executing remote command {}", command);
		connectExec();
		channelExec.setCommand(command);
		channel.setInputStream(null);
		InputStream in = channel.getInputStream();
		channel.connect();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] tmp = new byte[1024];
		while (true) {
			while (in.available() > 0) {
				int i = in.read(tmp, 0, 1024);
				if (i < 0) {
					break;
				}
				// output may arrive in several chunks, decoded together once it has all arrived
				output.write(tmp, 0, i);
			}
			if (channel.isClosed()) {
				if (in.available() > 0) {
					continue;
				}
				String result = output.size() == 0 ? null : output.toString();
				int exitCode = channelExec.getExitStatus();
				disconnect();
				if (exitCode != 0) {
					//For example, success status code is 0
					throw new IstfException(result);
				}
				return result;
			}
			try {
				Thread.sleep(1000);
			} catch (Exception ignored) {
			}
		}
	}
}
