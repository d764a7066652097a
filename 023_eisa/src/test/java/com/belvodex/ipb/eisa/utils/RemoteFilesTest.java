package com.belvodex.ipb.eisa.utils;

import com.belvodex.ipb.eisa.utils.clients.AmazonWSS3Client;
import com.belvodex.ipb.eisa.utils.ssh.ConnectionParameters;
import com.belvodex.ipb.eisa.utils.ssh.SshClient;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.apache.sshd.sftp.server.SftpSubsystem;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStoreContext;
import org.testng.annotations.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** SSH/SFTP, FTP and S3 utilities against servers started here on 127.0.0.1. */
public class RemoteFilesTest {
    @Test
    public void sshClientRunsCommandsAndMovesFilesOverSftp() throws Exception {
        // root is the SFTP file system root, so the remote path /in maps to root/in on disk.
        File root = Files.createTempDirectory("sftp").toFile();
        SshServer sshd = startSshServer(root, new SftpSubsystemFactory());
        try {
            // The parameterless SshClient.get below is called only after these are set; none of
            // them is cleared afterwards.
            System.setProperty("ssh.host", "127.0.0.1");
            System.setProperty("ssh.port", String.valueOf(sshd.getPort()));
            System.setProperty("ssh.user", "qa");
            System.setProperty("ssh.password", "secret");
            SshClient ssh = SshClient.get();
            // ProcessShellCommandFactory runs echo as a local process, so the output keeps echo's
            // trailing newline.
            assertThat(ssh.execute("echo hello").getOutput()).isEqualTo("hello\n");
            File local = File.createTempFile("upload", ".txt");
            FileUtils.writeStringToFile(local, "policy data", StandardCharsets.UTF_8);
            // root starts empty, so the passing check below shows that /in is created on the way.
            ssh.upload(local.getAbsolutePath(), "/in");
            assertThat(new File(root, "in/" + local.getName())).hasContent("policy data");
            assertThat(ssh.exists("/in/" + local.getName())).isTrue();
            assertThat(ssh.download("/in/" + local.getName())).hasContent("policy data");
        } finally {
            // stop(true) shuts the server down immediately instead of waiting for sessions to
            // close.
            sshd.stop(true);
        }
    }

    /** Runs after the test above, which sets the default ssh properties; home is /home/qa, not the root. */
    @Test(priority = 1)
    public void sshClientWorksRelativeToHomeDeletesLinksNotTheirTargetsAndReadsMultibyteOutput() throws Exception {
        File root = Files.createTempDirectory("sftp").toFile();
        // home lies inside root, so files can be put both inside and outside the folder that SFTP
        // sessions start in.
        File home = new File(root, "home/qa");
        FileUtils.writeStringToFile(new File(root, "keep/data.txt"), "kept", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(home, "tree/file.txt"), "gone", StandardCharsets.UTF_8);
        // The link sits in home/qa/tree; from there ../../../keep climbs to root and names
        // root/keep, outside the tree that gets deleted.
        Files.createSymbolicLink(new File(home, "tree/link").toPath(), Paths.get("../../../keep"));
        // 1000 euro signs at three UTF-8 bytes each make 3000 bytes of output made entirely of
        // multibyte characters.
        String euros = StringUtils.repeat("\u20ac", 1000);
        FileUtils.writeStringToFile(new File(root, "euros.txt"), euros, StandardCharsets.UTF_8);
        // The subsystem is overridden so sessions start in /home/qa, and the client's relative
        // paths resolve against home rather than root.
        SshServer sshd = startSshServer(root, new SftpSubsystemFactory() {
            @Override
            public Command createSubsystem(ChannelSession channel) {
                return new SftpSubsystem(channel, this) {
                    @Override
                    public void setFileSystem(FileSystem fileSystem) {
                        super.setFileSystem(fileSystem);
                        // Assigned after super.setFileSystem, so this value is the one left in
                        // place.
                        defaultDir = fileSystem.getPath("/home/qa");
                    }
                };
            }
        });
        try {
            SshClient ssh = SshClient.get(ConnectionParameters.builder().host("127.0.0.1").port(sshd.getPort())
                    .user("qa").password("secret").build());
            // Named with nanoTime under target in the working directory, so repeated runs do not
            // reuse a file.
            File local = new File("target", "upload-" + System.nanoTime() + ".txt");
            FileUtils.writeStringToFile(local, "policy data", StandardCharsets.UTF_8);
            ssh.upload("../" + new File("").getAbsoluteFile().getName() + "/target/" + local.getName(), "in/rates");
            assertThat(new File(home, "in/rates/" + local.getName())).hasContent("policy data");
            // tree holds a link to root/keep: the delete must remove the link itself, and
            // keep/data.txt must survive.
            ssh.delete("tree");
            assertThat(new File(home, "tree")).doesNotExist();
            assertThat(new File(root, "keep/data.txt")).hasContent("kept");
            // cat gets the absolute local path because the command runs as a local process,
            // outside the SFTP virtual file system.
            assertThat(ssh.execute("cat " + new File(root, "euros.txt").getAbsolutePath()).getOutput()).isEqualTo(euros);
        } finally {
            sshd.stop(true);
        }
    }

    /** An SSH server on 127.0.0.1 for user qa, password secret, serving files under root. */
    private static SshServer startSshServer(File root, SftpSubsystemFactory sftp) throws Exception {
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        // Port 0 lets the system choose a free port, which callers read from getPort after start.
        sshd.setPort(0);
        // The host key is generated on demand, so no key file has to be prepared.
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> "qa".equals(user) && "secret".equals(password));
        // Exec requests are run as processes on this machine.
        sshd.setCommandFactory(new ProcessShellCommandFactory());
        sshd.setSubsystemFactories(Collections.singletonList(sftp));
        // Every session's file system is rooted at root, so / on the server is root on disk.
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
        sshd.start();
        return sshd;
    }

    @Test
    public void ftpControllerWritesAndReadsRemoteFiles() throws Exception {
        File home = Files.createTempDirectory("ftp").toFile();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 again: the listener's real port is read after start.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("qa");
        user.setPassword("secret");
        user.setHomeDirectory(home.getAbsolutePath());
        // WritePermission is what lets qa upload and create folders; without it the user could
        // only read.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        try {
            // The cast is needed because the FtpServer interface does not expose its listeners.
            int port = ((DefaultFtpServer) server).getListener("default").getPort();
            FTPController ftp = new FTPController("127.0.0.1", String.valueOf(port), "qa", "secret");
            ftp.openConnection();
            ftp.createFileFromString("premium=100", "rates.txt");
            assertThat(new File(home, "rates.txt")).hasContent("premium=100");
            assertThat(ftp.getFileContentAsString("rates.txt")).isEqualTo("premium=100");
            File downloads = Files.createTempDirectory("down").toFile();
            ftp.copyFileFromFTPDir(downloads.getAbsolutePath(), "rates.txt");
            assertThat(new File(downloads, "rates.txt")).hasContent("premium=100");
            ftp.createFolder("a");
            ftp.goTo("/a");
            // The working folder is now /a, but the absolute /rates.txt still finds the root file.
            assertThat(ftp.isFileOrFolderExists("/rates.txt")).isTrue();
            // Deleting under a folder that does not exist is expected not to throw and to leave
            // rates.txt in place.
            ftp.deleteFile("/missing/rates.txt");
            assertThat(new File(home, "rates.txt")).exists();
            assertThat(ftp.isFileOrFolderExists("/missing/rates.txt")).isFalse();
            ftp.closeConnection();
        } finally {
            server.stop();
        }
    }

    @Test
    public void s3ClientWritesAndReadsFilesOfItsBucket() throws Exception {
        // The jclouds transient provider keeps blobs in memory; S3Proxy below serves that store
        // over the S3 protocol.
        BlobStoreContext store = ContextBuilder.newBuilder("transient").build(BlobStoreContext.class);
        // Creates bucket eisa up front; a null location means the store's default.
        store.getBlobStore().createContainerInLocation(null, "eisa");
        // Port 0 in the endpoint picks a free port, which s3.getPort reports once the proxy has
        // started.
        S3Proxy s3 = S3Proxy.builder().blobStore(store.getBlobStore()).endpoint(URI.create("http://127.0.0.1:0")).build();
        s3.start();
        try {
            // Set before the client is constructed, with the proxy's real port.
            System.setProperty("aws.s3.endpoint", "http://127.0.0.1:" + s3.getPort());
            AmazonWSS3Client client = new AmazonWSS3Client();
            client.createFile("in", "rates_2024.txt", new ByteArrayInputStream("premium=100".getBytes(StandardCharsets.UTF_8)));
            // rates_*.txt is a pattern, and it matches rates_2024.txt in folder in.
            assertThat(client.getFileContent("in", "rates_*.txt")).isEqualTo("premium=100");
            client.deleteFile("in", "rates_*.txt");
            assertThat(client.fileExists("in", "rates_*.txt")).isFalse();
            client.createFile("inbox", "keep.txt", new ByteArrayInputStream("kept".getBytes(StandardCharsets.UTF_8)));
            // in is a prefix of inbox, so clearing in must leave inbox/keep.txt alone, as the next
            // check expects.
            client.clearFolder("in");
            assertThat(client.fileExists("inbox", "keep.txt")).isTrue();
        } finally {
            s3.stop();
            store.close();
        }
    }
}
