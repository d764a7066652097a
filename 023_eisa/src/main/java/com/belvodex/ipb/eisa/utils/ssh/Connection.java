/*
 * Wraps a JSch Session as a closeable connection whose only abstract method supplies the session,
 * so a lambda can implement it. Liveness, closing and channel opening are all derived from that
 * session. ChannelType maps each kind of channel to the protocol name JSch expects.
 */
package com.belvodex.ipb.eisa.utils.ssh;

import com.belvodex.ipb.eisa.utils.ssh.exception.SshClientException;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.Closeable;
import java.util.Objects;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface Connection extends Closeable {

    @Nonnull
    Session getSession();

    default boolean isAlive() {
        return getSession().isConnected();
    }

    @Override
    default void close() {
        // Disconnects only a connected session, so a second close does nothing.
        if (isAlive()) {
            getSession().disconnect();
        }
    }

    @Nonnull
    default <T extends Channel> T getChannel(@Nonnull ChannelType type) {
        Objects.requireNonNull(type, "Channel type should not be null");
        try {
            Channel channel = getSession().openChannel(type.getName());
            // Exec channels are returned unconnected, leaving the caller to connect them once the
            // command is set; every other type is connected here.
            if (ChannelType.EXEC != type) {
                channel.connect();
            }
            return (T) channel;
        } catch (JSchException | ClassCastException e) {
            // JSch failures surface as SshClientException naming the channel type.
            throw new SshClientException(e, "Unable to get %s channel", type.getName());
        }
    }

    enum ChannelType {
        SFTP("sftp"),
        EXEC("exec"),
        SHELL("shell"),
        SESSION("session"),
        X11("x11"),
        DIRECT_TCPIP("direct-tcpip"),
        FORWARDED_TCPIP("forwarded-tcpip"),
        SUBSYSTEM("subsystem"),
        AUTH_AGENT("auth-agent@openssh.com");

        private final String name;

        ChannelType(@Nonnull String name) {
            this.name = Objects.requireNonNull(name, "Channel type name should not be null");
        }

        @Nonnull
        public String getName() {
            return name;
        }
    }

}
