package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.Internal;

import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * Puts Content-Language and the headers gathered through the response context on every REST
 * response, before the JAX-RS layer writes its own headers.
 */
@Internal
public class RestOutInterceptor extends AbstractPhaseInterceptor<Message> {

    public RestOutInterceptor() {
        super(Phase.PRE_LOGICAL);
    }

    @Override
    public void handleMessage(Message message) {
        RestUtils.modifyOutgoingMessage(message);
    }
}
