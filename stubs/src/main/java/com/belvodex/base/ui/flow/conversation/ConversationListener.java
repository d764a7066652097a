// Replacement (stand-in) for the missing outside UI framework's conversation listener, which no registry serves.
package com.belvodex.base.ui.flow.conversation;

import org.springframework.webflow.conversation.Conversation;

/**
 * Told when a Web Flow conversation ends (ListeningConversationManager calls it).
 */
public interface ConversationListener {

    void conversationEnded(Conversation conversation);
}
