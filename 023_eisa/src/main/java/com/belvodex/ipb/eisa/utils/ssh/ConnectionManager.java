/*
 * Contract for obtaining SSH connection parameters, handing out connections and closing them.
 */
package com.belvodex.ipb.eisa.utils.ssh;

import javax.annotation.Nonnull;

public interface ConnectionManager {


    @Nonnull
    ConnectionParameters getConnectionParameters();

    @Nonnull
    Connection getConnection();

    void closeConnection(@Nonnull Connection connection);

}
