/*
 * Wraps a JmsTemplate to move AsyncTaskItemInfoMsg objects through two fixed queue names: one main
 * task queue and one dead-letter queue. New tasks and retries go to the main queue, failed ones go
 * to the dead-letter queue, and fetchNextMessage pulls from the main queue. The template must be
 * injected before any call.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskItemInfoMsg;

import org.springframework.jms.core.JmsTemplate;

/**
 * Sends and receives async task messages through JMS queues.
 * 
 */
@Internal
public class AsyncTaskMessagingService {
    private JmsTemplate jmsTemplate = null;

    public static final String messageQueue = "exigen.task.messages";
    public static final String deadletterQueue = "exigen.task.deadletters";

    public void setJmsTemplate(JmsTemplate jmsTemplate) {
        this.jmsTemplate = jmsTemplate;
    }

    public JmsTemplate getJmsTemplate() {
        return jmsTemplate;
    }
    /**
     * Returns null when no message arrives within the template's receive timeout. A payload of
     * another type fails the cast. The lock is held on this instance, so it is shared only with
     * reQueue.
     */
    public synchronized AsyncTaskItemInfoMsg fetchNextMessage() {
        return (AsyncTaskItemInfoMsg)jmsTemplate.receiveAndConvert(messageQueue);
    }

    /**
     * Goes to the same queue as queueTask, so a requeued message is fetched again like a new one.
     */
    public synchronized void reQueue(AsyncTaskItemInfoMsg msg) {
        queue(msg, messageQueue);
    }

    public void sendToDeadLetter(AsyncTaskItemInfoMsg msg) {
        queue(msg, deadletterQueue);
    }

    public void queueTask(AsyncTaskItemInfoMsg msg) {
        queue(msg, messageQueue);
    }

    /**
     * All sends funnel through here; the template converts the message before sending.
     */
    protected void queue(AsyncTaskItemInfoMsg msg, String destination) {
        jmsTemplate.convertAndSend(destination, msg);
    }

}
