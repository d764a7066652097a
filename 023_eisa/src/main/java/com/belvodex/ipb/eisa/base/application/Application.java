package com.belvodex.ipb.eisa.base.application;

import com.belvodex.istf.webdriver.BrowserController;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A web application under test: where it is (protocol, host, port, path), how one signs in, and whether this
 * thread's browser has it open.
 */
public abstract class Application {
    protected static final Logger LOGGER = LoggerFactory.getLogger(Application.class);
    protected String name;
    protected String host;
    protected String path;
    protected int port = -1;
    protected String protocol;
    protected ILogin login;
    protected ThreadLocal<Boolean> isApplicationOpened = ThreadLocal.withInitial(() -> false);

    public abstract void switchPanel();

    public boolean isApplicationOpened() {
        return isApplicationOpened.get();
    }

    public ILogin getLogin() {
        return login;
    }

    /** Opens the application in this thread's browser and signs in with its user. */
    public void open() {
        if (!isApplicationOpened()) {
            openSession();
            getLogin().login();
        } else {
            switchPanel();
        }
        LOGGER.info("[{}] Application opened", getClass().getSimpleName());
    }

    public void open(String userName, String password) {
        if (!isApplicationOpened()) {
            openSession();
        } else {
            switchPanel();
        }
        getLogin().login(userName, password);
        LOGGER.info("[{}] Application opened", getClass().getSimpleName());
    }

    /** Starts this thread's browser (if needed) on the application's address. */
    public void openSession() {
        isApplicationOpened.set(true);
        BrowserController.initBrowser();
        BrowserController.get().open(formatUrl());
    }

    public void reopen() {
        BrowserController.get().open(formatUrl());
        switchPanel();
    }

    public void close() {
        isApplicationOpened.set(false);
        if (BrowserController.isInitialized()) {
            BrowserController.get().driver().quit();
        }
        LOGGER.info("[{}] Application closed", getClass().getSimpleName());
    }

    /** protocol://host[:port]/path */
    public String formatUrl() {
        String p = path == null || path.isEmpty() ? "" : path.startsWith("/") ? path : "/" + path;
        return String.format("%s://%s%s%s", protocol, host, port > 0 ? ":" + port : "", p);
    }

    @Override
    public String toString() {
        return name + " " + formatUrl();
    }
}
