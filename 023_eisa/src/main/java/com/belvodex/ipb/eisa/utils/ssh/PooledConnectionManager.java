/*
 * Hands out SSH connections from one static keyed pool that every manager instance shares, keyed
 * by connection parameters. A manager borrows under its own parameters, and both closeConnection
 * and PooledConnection.close return the connection under the same key. ConnectionFactory opens a
 * connected JSch session for each new pool entry and disconnects it on destroy. It checks isAlive
 * on both borrow and return, so dead sessions are dropped rather than handed out. Each
 * PooledConnection caches one channel per type and reopens it once it is closed or disconnected.
 */
package com.belvodex.ipb.eisa.utils.ssh;

import com.belvodex.ipb.eisa.utils.ssh.exception.SshClientException;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.apache.commons.pool2.BaseKeyedPooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.apache.commons.pool2.impl.GenericKeyedObjectPool;
import org.apache.commons.pool2.impl.GenericKeyedObjectPoolConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connection manager with pooling functionality. It provides remote connections based on passed connections parameters.
 *
 */
public class PooledConnectionManager implements ConnectionManager {

    protected static final Logger LOGGER = LoggerFactory.getLogger(PooledConnectionManager.class);
    /**
     * The supplier is read only once, in the static initializer, after configuration has been
     * applied, so replacing it later does not rebuild the pool.
     */
    @ClassConfigurator.Configurable(byClassName = true)
    protected static Supplier<GenericKeyedObjectPool<ConnectionParameters, Connection>> connectionsPoolProvider =
            PooledConnectionManager::getDefaultPool;
    /**
     * This one JVM-wide pool serves all managers and all PooledConnection instances; there is no
     * pool per instance.
     */
    protected static GenericKeyedObjectPool<ConnectionParameters, Connection> connectionsPool;
    private final ConnectionParameters connectionParameters;

    static {
        // Configuration must run before the supplier is called, otherwise a configured supplier
        // would be ignored and the default pool built instead.
        ClassConfigurator configurator = new ClassConfigurator(PooledConnectionManager.class);
        configurator.applyConfiguration();

        connectionsPool = connectionsPoolProvider.get();
    }

    /**
     * Constructor to configure this manager with specific connection parameters.
     *
     * @param connectionParameters connection parameters to configure manager with
     */
    public PooledConnectionManager(@Nonnull ConnectionParameters connectionParameters) {
        // These parameters are the pool key, so managers with equal parameters draw from the same
        // set of connections.
        this.connectionParameters = Objects.requireNonNull(connectionParameters, "Connection parameters should not be null");
    }

    @Nonnull
    @Override
    public ConnectionParameters getConnectionParameters() {
        return connectionParameters;
    }

    @Nonnull
    @Override
    public Connection getConnection() {
        try {
            LOGGER.debug("Borrowing remote connection from the connections pool with {}", connectionParameters);
            // This either reuses an idle connection that passes validation or creates one through
            // ConnectionFactory.create. When the key already has its maximum of active
            // connections, it blocks for up to the configured max wait. Any failure, including a
            // failed connect, is rethrown as SshClientException.
            Connection connection = connectionsPool.borrowObject(connectionParameters);
            logPoolStatus(connectionParameters);
            return connection;
        } catch (Exception e) {
            throw new SshClientException(e, "Unable to borrow remote connection from the connections pool with %s", connectionParameters);
        }
    }

    @Override
    public void closeConnection(@Nonnull Connection connection) {
        // The connection is returned under this manager's parameters, so it must have been
        // borrowed with them.
        release(connection, connectionParameters);
    }

    /**
     * Releases(returns) connection to the pool.
     *
     * @param connection connection to release.
     * @param connectionParameters connection parameters to return connection with
     */
    protected static void release(@Nonnull Connection connection, @Nonnull ConnectionParameters connectionParameters) {
        Objects.requireNonNull(connection, "Connection should not be null");
        Objects.requireNonNull(connectionParameters, "Connection parameters should not be null");
        try {
            LOGGER.debug("Returning remote connection to the connections pool with {}", connectionParameters);
            // Because test-on-return is enabled, the pool validates the connection here and
            // destroys it instead of keeping it idle if its session is no longer alive.
            connectionsPool.returnObject(connectionParameters, connection);
            logPoolStatus(connectionParameters);
        } catch (Exception e) {
            throw new SshClientException(e, "Unable to return remote connection to the connections pool with %s", connectionParameters);
        }
    }

    /**
     * Logs current connection pool status.
     *
     * @param connectionParameters to filter pool status with
     */
    protected static void logPoolStatus(@Nonnull ConnectionParameters connectionParameters) {
        Objects.requireNonNull(connectionParameters, "Connection parameters should not be null");
        // The first line reports counts for this key only and the second reports pool-wide totals,
        // so contention on one host can be told apart from overall load.
        LOGGER.debug("Current active remote connections with same parameters: {}, idle connections: {}",
                connectionsPool.getNumActive(connectionParameters), connectionsPool.getNumIdle(connectionParameters));
        LOGGER.debug("Current total active remote connections: {}, total idle connections: {}",
                connectionsPool.getNumActive(), connectionsPool.getNumIdle());
    }

    /**
     * @return pool with default configuration
     */
    @Nonnull
    private static GenericKeyedObjectPool<ConnectionParameters, Connection> getDefaultPool() {
        GenericKeyedObjectPoolConfig<Connection> poolConfig = new GenericKeyedObjectPoolConfig<>();
        // The limit applies per key, not to the whole pool. With the default of 8, each distinct
        // parameter set may have 8 active connections, and since max idle equals max total, up to
        // 8 idle ones are kept rather than closed.
        int maxTotal = PropertyProvider.getProperty("ssh.pool.maxtotal", 8);
        poolConfig.setMaxTotalPerKey(maxTotal);
        poolConfig.setMaxIdlePerKey(maxTotal);
        poolConfig.setTestOnBorrow(true);
        poolConfig.setTestOnReturn(true);
        // When a key is exhausted, the borrow waits for as long as the session timeout default
        // unless ssh.pool.maxwait overrides it.
        poolConfig.setMaxWaitMillis(PropertyProvider.getProperty("ssh.pool.maxwait", ConnectionParameters.SESSION_TIMEOUT_DEFAULT));
        return new GenericKeyedObjectPool<>(new ConnectionFactory(), poolConfig);
    }

    /**
     * Factory for creating pooled connections.
     *
     */
    protected static class ConnectionFactory extends BaseKeyedPooledObjectFactory<ConnectionParameters, Connection> {

        @Nonnull
        @Override
        public Connection create(@Nonnull ConnectionParameters cp) {
            // The PooledConnection constructor connects synchronously, so pool creation blocks
            // until the session is up or throws.
            return new PooledConnection(Objects.requireNonNull(cp, "Connection parameters should not be null"));
        }

        @Nonnull
        @Override
        public PooledObject<Connection> wrap(@Nonnull Connection connection) {
            return new DefaultPooledObject<>(Objects.requireNonNull(connection, "Connection should not be null"));
        }

        @Override
        public void destroyObject(@Nonnull ConnectionParameters cp, @Nonnull PooledObject<Connection> pooledObject) {
            Objects.requireNonNull(cp, "Connection parameters should not be null");
            Objects.requireNonNull(pooledObject, "Pooled connection object should not be null");
            // Only the session is disconnected; the pool has already removed this entry, so it is
            // never handed out again.
            pooledObject.getObject().getSession().disconnect();
        }

        @Override
        public boolean validateObject(@Nonnull ConnectionParameters cp, @Nonnull PooledObject<Connection> pooledObject) {
            Objects.requireNonNull(cp, "Connection parameters should not be null");
            Objects.requireNonNull(pooledObject, "Pooled connection object should not be null");
            // Validation rests entirely on the connection's isAlive check, used both on borrow and
            // on return.
            return pooledObject.getObject().isAlive();
        }
    }

    /**
     * Wrapper for pooled ssh connections, so closed connection in reality would be returned to the pool.
     */
    public static class PooledConnection implements Connection {

        protected final ConnectionParameters connectionParameters;
        protected final Session session;
        /**
         * Holds at most one cached channel per type; the concurrent map lets several threads share
         * one pooled connection's cache without corrupting it.
         */
        protected final Map<ChannelType, Channel> channels = new ConcurrentHashMap<>();

        public PooledConnection(@Nonnull ConnectionParameters connectionParameters) {
            this.connectionParameters = Objects.requireNonNull(connectionParameters, "Connection parameters should not be null");
            LOGGER.info("Creating new remote connection with {}", connectionParameters);
            try {
                JSch jsch = new JSch();
                // A key identity is added only when a path is given; the password is set either
                // way.
                if (Objects.nonNull(connectionParameters.getPrivateKeyPath())) {
                    jsch.addIdentity(connectionParameters.getPrivateKeyPath());
                }

                session = jsch.getSession(connectionParameters.getUser(), connectionParameters.getHost(), connectionParameters.getPort());
                session.setPassword(connectionParameters.getPassword());
                // The session config is copied into a new Hashtable because JSch's setConfig takes
                // that type.
                session.setConfig(new Hashtable<>(connectionParameters.getSessionConfig()));
                session.setTimeout(connectionParameters.getSessionTimeout());
                // Blocks until the SSH handshake and authentication finish, bounded by the session
                // timeout set just above.
                session.connect();

                LOGGER.info("ssh session has been created with {}", connectionParameters);
            } catch (JSchException e) {
                throw new SshClientException(e, "Unable to create ssh connection with %s", connectionParameters);
            }
        }

        @Nonnull
        public ConnectionParameters getConnectionParameters() {
            return connectionParameters;
        }

        @Nonnull
        @Override
        public Session getSession() {
            return session;
        }

        @Override
        public void close() {
            // Closing returns the connection to the pool rather than disconnecting it, so
            // try-with-resources hands the session back for reuse.
            release(this, connectionParameters);
        }

        @SuppressWarnings("unchecked")
        @Nonnull
        @Override
        public <T extends Channel> T getChannel(@Nonnull ChannelType type) {
            Objects.requireNonNull(type, "Channel type should not be null");
            Channel channel = channels.get(type);
            // A cached channel is reused only while it is open and connected; otherwise a new one
            // is opened through the interface's default getChannel and replaces the cached entry.
            if (Objects.isNull(channel) || channel.isClosed() || !channel.isConnected()) {
                channel = Connection.super.getChannel(type);
                channels.put(type, channel);
            }
            return (T) channel;
        }

        static {
            // JSch.setLogger is static, so this runs once when PooledConnection is first
            // initialised and routes logging for every JSch session in the JVM.
            JSch.setLogger(new JschLogger());
        }
    }

}
