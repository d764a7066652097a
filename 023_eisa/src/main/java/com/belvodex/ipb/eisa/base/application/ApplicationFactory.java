/*
 * Gives one shared instance of each application under test to the whole test run. Callers get the
 * factory from getInstance and then ask it for an application. Each application is built on its
 * first request and reused after that.
 */
package com.belvodex.ipb.eisa.base.application;

import com.belvodex.ipb.eisa.base.application.impl.app.OperationalReportApplication;
import com.belvodex.ipb.eisa.base.application.impl.pages.LoginPage;
import com.belvodex.istf.config.PropertyProvider;

/**
 * The applications of a run, one of each: the main application (settings app.*) and the operational reports.
 */
public final class ApplicationFactory {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ApplicationFactory INSTANCE = new ApplicationFactory();
    private Application mainApplication;
    private OperationalReportApplication operationalReportsApplication;

    private ApplicationFactory() {
    }

    public static ApplicationFactory getInstance() {
        return INSTANCE;
    }

    /** The insurance application, signed in to with app.user and app.password. */
    public synchronized Application getMainApplication() {
        // The method is synchronized, so threads that ask at the same time still get one instance
        // and never build two.
        if (mainApplication == null) {
            mainApplication = new MainApplication();
        }
        return mainApplication;
    }

    public synchronized OperationalReportApplication getOperationalReportsApplication() {
        if (operationalReportsApplication == null) {
            operationalReportsApplication = new OperationalReportApplication();
        }
        return operationalReportsApplication;
    }

    private static class MainApplication extends Application {
        MainApplication() {
            this.name = "MAIN_APP";
            this.host = PropertyProvider.getProperty("app.host");
            // Without app.port the port is -1, and formatUrl leaves the port out. Without app.path
            // the path is empty and adds nothing.
            this.port = PropertyProvider.getProperty("app.port", -1);
            this.path = PropertyProvider.getProperty("app.path", "");
            this.protocol = PropertyProvider.getProperty("app.protocol", "http");
            this.login = new LoginPage(PropertyProvider.getProperty("app.user"), PropertyProvider.getProperty("app.password"),
                    formatUrl() + "/login.xhtml", PropertyProvider.getProperty("app.url.login", false));
        }

        /**
         * Does nothing, so open() on an application this thread already opened only logs.
         */
        @Override
        public void switchPanel() {
        }
    }
}
