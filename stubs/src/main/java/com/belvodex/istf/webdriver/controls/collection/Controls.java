// Replacement (stand-in) for the outside istf test framework's Controls: the controls of each kind in a container.
package com.belvodex.istf.webdriver.controls.collection;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.ComboBox;
import com.belvodex.istf.webdriver.controls.ListBox;
import com.belvodex.istf.webdriver.controls.TextBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;

public class Controls {
    public final Links links;
    public final Of<Button> buttons;
    public final Of<CheckBox> checkBoxes;
    public final Of<TextBox> textBoxes;
    public final Of<ComboBox> comboBoxes;
    public final Of<ListBox> listBoxes;

    /** Controls of one kind, made by a constructor (container, locator, waiter). */
    public static class Of<T extends BaseElement<?, ?>> extends AbstractElementCollection<T> {
        private final Factory<T> factory;

        interface Factory<T> {
            T create(BaseElement<?, ?> container, By locator, Waiter waiter);
        }

        Of(BaseElement<?, ?> container, String all, String byText, Factory<T> factory) {
            super(container, all, byText, "[%d]");
            this.factory = factory;
        }

        @Override
        protected T getElement(By locator, Waiter waiter) {
            return factory.create(container, locator, waiter);
        }
    }

    public Controls(BaseElement<?, ?> container) {
        links = new Links(container);
        buttons = new Of<>(container, ".//*[self::button or self::input[@type='button' or @type='submit']]",
                "[normalize-space(.)='%1$s' or @value='%1$s']", Button::new);
        checkBoxes = new Of<>(container, ".//input[@type='checkbox']", "[@value='%s']", CheckBox::new);
        textBoxes = new Of<>(container, ".//*[self::textarea or self::input[@type='text' or not(@type)]]", "[@value='%s']", TextBox::new);
        comboBoxes = new Of<>(container, ".//select[not(@multiple)]", "[option[@selected and normalize-space(.)='%s']]", ComboBox::new);
        listBoxes = new Of<>(container, ".//select[@multiple]", "[option[@selected and normalize-space(.)='%s']]", ListBox::new);
    }
}
