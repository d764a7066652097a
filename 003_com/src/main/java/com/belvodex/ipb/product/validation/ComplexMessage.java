package com.belvodex.ipb.product.validation;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;

import java.util.ArrayList;
import java.util.List;

@Internal
public class ComplexMessage extends Message {

    private static final long serialVersionUID = -6446972719373867137L;

    /**
     * Copies code, context, message and severity. The copy starts with no nested messages.
     */
    public static ComplexMessage fromMessage(Message message) {
        ComplexMessage pfm = new ComplexMessage();
        pfm.setCode(message.getCode());
        pfm.setContext(message.getContext());
        pfm.setMessage(message.getMessage());
        pfm.setSeverity(message.getSeverity());
        return pfm;
    }

    private List<Message> nestedMessages = new ArrayList<Message>();

    public List<Message> getNestedMessages() {
        // The live list is returned, so callers add nested messages through it.
        return nestedMessages;
    }
}
