// Replacement (stand-in) for the missing outside UI framework's conversation manager, which no registry serves: the
// Web Flow conversation manager (conversations in the HTTP session) that tells its listeners when a conversation ends.
package com.belvodex.base.ui.flow.conversation;

import java.util.Collections;
import java.util.List;

import org.springframework.webflow.conversation.Conversation;
import org.springframework.webflow.conversation.ConversationException;
import org.springframework.webflow.conversation.ConversationId;
import org.springframework.webflow.conversation.ConversationLockException;
import org.springframework.webflow.conversation.ConversationParameters;
import org.springframework.webflow.conversation.impl.SessionBindingConversationManager;

/**
 * Keeps conversations as SessionBindingConversationManager does; each listener hears of a conversation's end
 * before the conversation and its scope are gone.
 */
public class ListeningConversationManager extends SessionBindingConversationManager {

    private List<ConversationListener> listeners = Collections.emptyList();

    public void setListeners(List<ConversationListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public Conversation beginConversation(ConversationParameters parameters) throws ConversationException {
        return new ListenedConversation(super.beginConversation(parameters));
    }

    @Override
    public Conversation getConversation(ConversationId id) throws ConversationException {
        return new ListenedConversation(super.getConversation(id));
    }

    private class ListenedConversation implements Conversation {

        private final Conversation conversation;

        ListenedConversation(Conversation conversation) {
            this.conversation = conversation;
        }

        @Override
        public void end() {
            for (ConversationListener listener : listeners) {
                listener.conversationEnded(conversation);
            }
            conversation.end();
        }

        @Override
        public ConversationId getId() {
            return conversation.getId();
        }

        @Override
        public void lock() throws ConversationLockException {
            conversation.lock();
        }

        @Override
        public Object getAttribute(Object name) {
            return conversation.getAttribute(name);
        }

        @Override
        public void putAttribute(Object name, Object value) {
            conversation.putAttribute(name, value);
        }

        @Override
        public void removeAttribute(Object name) {
            conversation.removeAttribute(name);
        }

        @Override
        public void unlock() {
            conversation.unlock();
        }
    }
}
