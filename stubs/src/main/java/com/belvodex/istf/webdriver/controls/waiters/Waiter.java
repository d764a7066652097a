// Replacement (stand-in) for the outside istf test framework's Waiter: waits for the page after an action;
// then(next) makes a waiter that waits for this one and then for the next.
package com.belvodex.istf.webdriver.controls.waiters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Waiter {
    protected static final Logger LOG = LoggerFactory.getLogger(Waiter.class);
    protected long timeout;

    public Waiter(long timeout) {
        this.timeout = timeout;
    }

    protected abstract Waiter spawn();

    protected abstract void doWait();

    public void go() {
        doWait();
    }

    public Waiter then(Waiter next) {
        Waiter first = this;
        return new Waiter(timeout) {
            @Override
            protected Waiter spawn() {
                return first.spawn().then(next.spawn());
            }

            @Override
            protected void doWait() {
                first.go();
                next.go();
            }
        };
    }
}
