/*
 * Named set of activity type names, configured as a Spring bean whose type names are marked
 * @Required. When no name is set explicitly, the bean name is used. A flag marks the group as
 * global.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.annotation.Required;

@CanInvoke
public class ActivityGroup implements BeanNameAware {
    private String name;
    private boolean isGlobal = false;
    public static final String GLOBAL_GROUP_NAME = "__bam-Global-Activity-Group";
    private Collection<String> aTypes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Collection<String> getTypeNames() {
        return aTypes;
    }

    @Required
    public void setTypeNames(Collection<String> enabledClasseNames) {
        this.aTypes = enabledClasseNames;
    }

    /**
     * Spring calls this after injecting properties, so an explicit name property wins and the bean
     * id only fills a name that is still null.
     */
    public void setBeanName(String name) {
        if (this.name == null) {
            this.setName(name);
        }
    }

    public boolean isGlobal() {
        return isGlobal;
    }

    public void setGlobal(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }
}
