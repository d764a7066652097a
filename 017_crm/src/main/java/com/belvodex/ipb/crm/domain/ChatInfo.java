/*
 * Chat contact kept in the contact row: the chat id is stored in the contactValue column, and the
 * chat service is the inherited type, looked up in ChatType. getValue and getDisplayValue both
 * read the id, and equality adds it to the superclass comparison.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A chat (instant messaging) contact: the chat id at a chat service given by the type.
 */
@Entity
@CanInvoke
@CanExtend
public class ChatInfo extends ContactEntity {

    private static final long serialVersionUID = 1L;

    @Column(name = "contactValue", length = 255)
    private String chatId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public String getDisplayValue() {
        // Example: type T and id 42 give "T-42"; a null type or id shows as the text null.
        return getType() + "-" + chatId;
    }

    @Override
    @Transient
    public ContactMethod getContactMethod() {
        return ContactMethod.CHAT;
    }

    @Override
    @Transient
    @Lookup("ChatType")
    public String getContactType() {
        return getType();
    }

    @Override
    @Transient
    public String getValue() {
        return getChatId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Exact class match, so a ChatInfo never equals an instance of a subclass, which keeps
        // equals symmetric.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(chatId, ((ChatInfo) obj).chatId).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares.
        return new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(chatId).toHashCode();
    }
}
