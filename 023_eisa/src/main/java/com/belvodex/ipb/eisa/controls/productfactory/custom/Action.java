/*
 * Static hooks that run around element interactions. Before an action, mask and backdrop overlays
 * are hidden; after it, the Angular loading waiter is run.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.ipb.eisa.waiters.AngularLoadingWaiter;
import com.belvodex.istf.webdriver.BrowserController;

public class Action {

    public synchronized static void before() {
        // Both scripts do nothing on pages where jQuery is not defined.
        BrowserController.get().executeScript("if(typeof jQuery != 'undefined') $('.pf-ui-mask').hide()");
        BrowserController.get().executeScript("if(typeof jQuery != 'undefined') $('.modal-backdrop.fade').hide()");
    }

    /**
     * Both methods are synchronized on the class, so concurrent callers within one JVM run them
     * one at a time.
     */
    public synchronized static void after() {
        AngularLoadingWaiter.get().go();
    }

}
