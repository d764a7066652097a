package com.belvodex.ipb.bam.spring;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.security.RunAsManager;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * Looks up the RunAsManager by bean name on context refresh, so getRunAsManager returns null
 * before the first refresh or when no name is set.
 */
@Internal
public class BamRunAsManagerResolver implements ApplicationListener<ContextRefreshedEvent> {
    /**
     * Spring bean name of the RunAsManager object to resolve.
     * 
     */
    private String runAsManagerBeanName;

    /**
     * RunAsManager resolved from the bean named by runAsManagerBeanName.
     * 
     */
    private RunAsManager runAsManager;

    /**
     * Event listener method to handle spring context initialization event.
     * 
     * By default this class is listening only for ContextRefreshedEvent event.
     * When ContextRefreshedEvent handled following should happen: if
     * runAsManagerBeanName is not blank and runAsManager is not resolved yet -
     * try to resolve specified runAsManagerBeanName from context factory. After
     * performing steps above, runAsManager is available through
     * getRunAsManager() method.
     * 
     * @param event
     *            event object
     */
    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // Refresh events can arrive more than once; the first resolved manager is kept and a blank
        // name never resolves.
        if (StringUtils.isBlank(runAsManagerBeanName) || runAsManager != null) {
            return;
        }

        // Fails with ClassCastException if the named bean is not a RunAsManager.
        runAsManager = (RunAsManager) BeanFactoryAccess.getBean(runAsManagerBeanName);
    }

    public void setRunAsManagerBeanName(String runAsManagerBeanName) {
        this.runAsManagerBeanName = runAsManagerBeanName;
    }

    public RunAsManager getRunAsManager() {
        return runAsManager;
    }
}
