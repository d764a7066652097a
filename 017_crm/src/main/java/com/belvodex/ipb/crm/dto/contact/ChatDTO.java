package com.belvodex.ipb.crm.dto.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A chat contact, for transfer.
 */
@CanInvoke
@CanExtend
public class ChatDTO extends ContactDTO {

    private static final long serialVersionUID = 1L;

    private String chatId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
