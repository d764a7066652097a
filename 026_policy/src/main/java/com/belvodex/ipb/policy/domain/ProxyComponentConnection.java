package com.belvodex.ipb.policy.domain;

import java.util.List;

/**
 * A component connected to others through proxies: it is given the proxies of the components it is connected to.
 */
public interface ProxyComponentConnection {

    void setProxyComponents(List<ProxyEntity> proxyComponents);
}
