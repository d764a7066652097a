/*
 * Holds immutable SSH connection settings: host, port, user, password, optional private key path,
 * session timeout and JSch session config. The static block reads defaults through
 * PropertyProvider, runs ClassConfigurator on this class and then builds DEFAULT from those
 * defaults. The three-argument constructor uses the default port, timeout and session config with
 * no key path. The builder starts from the same defaults and overrides whatever it is given. Maps
 * are copied on the way in and out, so callers cannot change a built instance.
 */
package com.belvodex.ipb.eisa.utils.ssh;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ConnectionParameters {
    public static final String HOST_DEFAULT;
    public static final int PORT_DEFAULT;
    public static final String USER_DEFAULT;
    public static final String PASSWORD_DEFAULT;
    public static final String PRIVATE_KEY_PATH_DEFAULT;
    public static final int SESSION_TIMEOUT_DEFAULT;
    public static final ConnectionParameters DEFAULT;
    /**
     * Session config used whenever none is given; the fallback pair turns off JSch strict host key
     * checking and prefers password authentication.
     */
    @ClassConfigurator.Configurable
    private static Map<String, String> sessionConfigDefault = ImmutableMap.of(
            "StrictHostKeyChecking", "no",
            "PreferredAuthentications", "password"
    );

    static {
        // The SSH host falls back to app.host when ssh.host is unset; the port defaults to 22 and
        // the session timeout to 60000.
        HOST_DEFAULT = PropertyProvider.getProperty("ssh.host", PropertyProvider.getProperty("app.host"));
        PORT_DEFAULT = PropertyProvider.getProperty("ssh.port", 22);
        USER_DEFAULT = PropertyProvider.getProperty("ssh.user");
        PASSWORD_DEFAULT = PropertyProvider.getProperty("ssh.password");
        PRIVATE_KEY_PATH_DEFAULT = PropertyProvider.getProperty("ssh.authkeypath", null);
        SESSION_TIMEOUT_DEFAULT = PropertyProvider.getProperty("ssh.session.timeout", 60000);
        // Runs before DEFAULT is created, so DEFAULT sees sessionConfigDefault as it stands after
        // this configuration step.
        final ClassConfigurator configurator = new ClassConfigurator(ConnectionParameters.class);
        configurator.applyConfiguration();
        DEFAULT = new ConnectionParameters();
    }

    private final String host;
    private final int port;
    private final String user;
    private final String password;
    private final String privateKeyPath;
    private final int sessionTimeout;
    private final Map<String, String> sessionConfig;

    public static ConnectionParametersBuilder builder() {
        return new ConnectionParametersBuilder();
    }

    public ConnectionParameters(@Nonnull String host, @Nonnull String user, @Nonnull String password) {
        this(host, PORT_DEFAULT, user, password, null, SESSION_TIMEOUT_DEFAULT, sessionConfigDefault);
    }

    private ConnectionParameters() {
        this(HOST_DEFAULT, PORT_DEFAULT, USER_DEFAULT, PASSWORD_DEFAULT, PRIVATE_KEY_PATH_DEFAULT, SESSION_TIMEOUT_DEFAULT, sessionConfigDefault);
    }

    /**
     * Host, user, password and session config must be non-null, and each failure is a
     * NullPointerException naming the field; the port, timeout and key path are not checked. The
     * session config is copied, so later changes to the caller's map do not reach this instance.
     */
    private ConnectionParameters(@Nonnull String host, int port, @Nonnull String user, @Nonnull String password, @Nullable String privateKeyPath, int sessionTimeout, @Nonnull Map<String, String> sessionConfig) {
        this.port = port;
        this.host = Objects.requireNonNull(host, "ssh host should not be null");
        this.user = Objects.requireNonNull(user, "ssh user should not be null");
        this.password = Objects.requireNonNull(password, "ssh password should not be null");
        this.privateKeyPath = privateKeyPath;
        this.sessionTimeout = sessionTimeout;
        this.sessionConfig = new HashMap<>(Objects.requireNonNull(sessionConfig, "ssh session config should not be null"));
    }

    @Nonnull
    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Nonnull
    public String getUser() {
        return user;
    }

    @Nonnull
    public String getPassword() {
        return password;
    }

    @Nullable
    public String getPrivateKeyPath() {
        return privateKeyPath;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    @Nonnull
    public Map<String, String> getSessionConfig() {
        // Returns a fresh copy each time, so editing the result does not alter these parameters.
        return new HashMap<>(sessionConfig);
    }

    /**
     * Two instances are equal only when every field matches, including password and session
     * config; hashCode uses the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConnectionParameters that = (ConnectionParameters) o;
        return port == that.port && sessionTimeout == that.sessionTimeout && Objects.equals(host, that.host)
                && Objects.equals(user, that.user) && Objects.equals(password, that.password)
                && Objects.equals(privateKeyPath, that.privateKeyPath)
                && Objects.equals(sessionConfig, that.sessionConfig);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, user, password, privateKeyPath, sessionConfig, sessionTimeout);
    }

    @Override
    public String toString() {
        // Masks the password in the output; the key path is shown as it is, or as <NOT USED> when
        // null.
        return "ConnectionParameters{" + "host='" + host + '\'' + ", port=" + port + ", user='" + user + '\''
            + ", password='" + (Objects.nonNull(password) ? "******" : "<NOT USED>") + '\'' + ", privateKeyPath='"
            + (Objects.nonNull(privateKeyPath) ? privateKeyPath : "<NOT USED>") + '\'' + ", sessionTimeout="
            + sessionTimeout + ", sessionConfig=" + sessionConfig + '}';
    }

    /**
     * Each field starts from the static defaults except sessionConfig. That map starts empty and
     * is filled from sessionConfigDefault at build time if it is still empty.
     */
    public static class ConnectionParametersBuilder {
        private String host = HOST_DEFAULT;
        private int port = PORT_DEFAULT;
        private String user = USER_DEFAULT;
        private String password = PASSWORD_DEFAULT;
        private String privateKeyPath = PRIVATE_KEY_PATH_DEFAULT;
        private int sessionTimeout = SESSION_TIMEOUT_DEFAULT;
        private Map<String, String> sessionConfig = new HashMap<>();

        ConnectionParametersBuilder() {
        }

        @Nonnull
        public ConnectionParametersBuilder host(@Nonnull String host) {
            this.host = Objects.requireNonNull(host, "ssh host should not be null");
            return this;
        }

        @Nonnull
        public ConnectionParametersBuilder port(int port) {
            this.port = port;
            return this;
        }

        @Nonnull
        public ConnectionParametersBuilder user(@Nonnull String user) {
            this.user = Objects.requireNonNull(user, "ssh user should not be null");
            return this;
        }

        @Nonnull
        public ConnectionParametersBuilder password(@Nonnull String password) {
            this.password = Objects.requireNonNull(password, "ssh password should not be null");
            return this;
        }

        @Nonnull
        public ConnectionParametersBuilder privateKeyPath(@Nonnull String privateKeyPath) {
            this.privateKeyPath = Objects.requireNonNull(privateKeyPath,
                    "ssh private key path should not be null");
            return this;
        }

        @Nonnull
        public ConnectionParametersBuilder sessionTimeout(int sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            return this;
        }

        @Nonnull
        public ConnectionParametersBuilder sessionConfig(@Nonnull Map<String, String> sessionConfig) {
            this.sessionConfig = new HashMap<>(Objects.requireNonNull(sessionConfig,
                    "ssh session config should not be null"));
            return this;
        }

        /**
         * Adds or replaces one entry in the builder's map; a later call to the map-taking
         * sessionConfig discards entries added this way earlier.
         */
        @Nonnull
        public ConnectionParametersBuilder sessionConfig(@Nonnull String key, @Nonnull String value) {
            Objects.requireNonNull(key, "ssh session config key should not be null");
            Objects.requireNonNull(value, "ssh session config value should not be null");
            this.sessionConfig.put(key, value);
            return this;
        }

        @Nonnull
        public ConnectionParameters build() {
            // An empty map is replaced by the defaults, including an empty map passed explicitly
            // to sessionConfig. A built instance therefore has an empty session config only if the
            // defaults are empty.
            if (this.sessionConfig.isEmpty()) {
                this.sessionConfig = new HashMap<>(sessionConfigDefault);
            }
            // Null checks happen in the constructor, so a null default host, user or password
            // fails only here, not when the builder is created.
            return new ConnectionParameters(host, port, user, password, privateKeyPath, sessionTimeout, sessionConfig);
        }
    }
}
