/*
 * Message subtype that carries a list of nested messages; it can be built from an existing Message
 * by copying its code, context, text and severity.
 */
package com.belvodex.ipb.product.validation;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;

import java.util.ArrayList;
import java.util.List;

@Internal
public class ComplexMessage extends Message {

    private static final long serialVersionUID = -6446972719373867137L;

    public static ComplexMessage fromMessage(Message message) {
        ComplexMessage complexMessage = new ComplexMessage();
        complexMessage.setCode(message.getCode());
        complexMessage.setContext(message.getContext());
        complexMessage.setMessage(message.getMessage());
        complexMessage.setSeverity(message.getSeverity());
        return complexMessage;
    }

    /**
     * Starts empty and fromMessage does not fill it; callers add nested messages through the list
     * returned by the getter.
     */
    private List<Message> nestedMessages = new ArrayList<Message>();

    public List<Message> getNestedMessages() {
        return nestedMessages;
    }
}
