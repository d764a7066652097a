// Replacement (stand-in) for the outside istf test framework's MetaData: a page form's description. A subclass
// declares each control as a public static field: declare(label, control class, locator[, waiter or nested MetaData]).
package com.belvodex.istf.webdriver.controls.composite.assets.metadata;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public abstract class MetaData {
    public static final class AssetDescriptor<T extends BaseElement<?, ?>> {
        public final String label;
        public final Class<T> controlClass;
        public final By locator;
        public final Waiter waiter;
        public final Class<? extends MetaData> metaData;

        AssetDescriptor(String label, Class<T> controlClass, By locator, Waiter waiter, Class<? extends MetaData> metaData) {
            this.label = label;
            this.controlClass = controlClass;
            this.locator = locator;
            this.waiter = waiter;
            this.metaData = metaData;
        }
    }

    protected static <T extends BaseElement<?, ?>> AssetDescriptor<T> declare(String label, Class<T> controlClass, By locator) {
        return new AssetDescriptor<>(label, controlClass, locator, Waiters.DEFAULT, null);
    }

    protected static <T extends BaseElement<?, ?>> AssetDescriptor<T> declare(String label, Class<T> controlClass, By locator, Waiter waiter) {
        return new AssetDescriptor<>(label, controlClass, locator, waiter, null);
    }

    protected static <T extends BaseElement<?, ?>> AssetDescriptor<T> declare(String label, Class<T> controlClass, By locator, Class<? extends MetaData> metaData) {
        return new AssetDescriptor<>(label, controlClass, locator, Waiters.DEFAULT, metaData);
    }
}
