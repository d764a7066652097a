/*
 * Wraps a JmsTemplate to move AsyncTaskItemInfoMsg objects through two fixed queue names: a main
 * task queue and a dead-letter queue. queueTask and reQueue send to the main queue and
 * sendToDeadLetter sends to the dead-letter queue, while fetchNextMessage receives from the main
 * queue. The template must be injected first.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.async.tasks.AsyncTaskItemInfoMsg;

import org.springframework.jms.core.JmsTemplate;

/**
 * Sends and receives async task messages through JMS queues.
 * 
 */
@CanInvoke
public class MessagingService {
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
     * Returns null if nothing arrives within the template's receive timeout. A payload that is not
     * an AsyncTaskItemInfoMsg fails the cast. Only reQueue shares this instance lock.
     */
    public synchronized AsyncTaskItemInfoMsg fetchNextMessage() {
        return (AsyncTaskItemInfoMsg)jmsTemplate.receiveAndConvert(messageQueue);
    }

    /**
     * Uses the main queue, so the message is delivered again like a new task.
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
     * Every send passes through here and fails with a null pointer if no template was set.
     */
    protected void queue(AsyncTaskItemInfoMsg msg, String destination) {
        jmsTemplate.convertAndSend(destination, msg);
    }

}
