// Replacement (stand-in) for the outside istf test framework's Waiters: the common waiters. DEFAULT and AJAX wait
// (up to webdriver.ajaxtimeout ms, default 15000) until the document is loaded and no jQuery request is running.
package com.belvodex.istf.webdriver.controls.waiters;

import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import org.openqa.selenium.support.ui.WebDriverWait;

public final class Waiters {
    private static final String PAGE_READY = "return document.readyState == 'complete'"
            + " && (typeof jQuery == 'undefined' || jQuery.active == 0)";

    private Waiters() {
    }

    private static long ajaxTimeout() {
        return Long.parseLong(PropertyProvider.getProperty("webdriver.ajaxtimeout", "15000"));
    }

    private static class PageReadyWaiter extends Waiter {
        PageReadyWaiter(long timeout) {
            super(timeout);
        }

        @Override
        protected Waiter spawn() {
            return new PageReadyWaiter(timeout);
        }

        @Override
        protected void doWait() {
            if (BrowserController.isInitialized()) {
                new WebDriverWait(BrowserController.get().driver(), Math.max(1, timeout / 1000), 100)
                        .until(d -> Boolean.TRUE.equals(BrowserController.get().executeScript(PAGE_READY)));
            }
        }
    }

    private static class SleepWaiter extends Waiter {
        SleepWaiter(long timeout) {
            super(timeout);
        }

        @Override
        protected Waiter spawn() {
            return new SleepWaiter(timeout);
        }

        @Override
        protected void doWait() {
            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final Waiter AJAX = new PageReadyWaiter(ajaxTimeout());
    public static final Waiter DEFAULT = AJAX;
    public static final Waiter NONE = new SleepWaiter(0) {
        @Override
        protected void doWait() {
        }
    };

    public static Waiter SLEEP(long millis) {
        return new SleepWaiter(millis);
    }
}
