/*
 * Answers an ant modal dialog: each method polls for a modal content element, then clicks the
 * answer button and waits with the React loading waiter.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.ipb.eisa.utils.RetryService;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public class DialogConfirmation {

    public static void confirm() {
        // Checks presence up to 10 times with one-second waits between attempts, so about nine
        // seconds of waiting at most before the button lookup.
        RetryService.run(
                attempt ->
                        new StaticElement(By.xpath("//div[@class='ant-modal-content']")).isPresent(),
                StopStrategies.stopAfterAttempt(10),
                WaitStrategies.fixedWait(1, TimeUnit.SECONDS));
        // Confirm accepts a button labelled either YES or OK.
        new Button(By.xpath("//button[span[.='YES' or .='OK']]")).click(ReactLoadingWaiter.get());
    }

    public static void reject() {
        RetryService.run(
                attempt ->
                        new StaticElement(By.xpath("//div[@class='ant-modal-content']")).isPresent(),
                StopStrategies.stopAfterAttempt(10),
                WaitStrategies.fixedWait(1, TimeUnit.SECONDS));
        new Button(By.xpath("//button[span[.='NO']]")).click(ReactLoadingWaiter.get());
    }
}
