/*
 * Extends the data object manager with policy package handling. It can roll the package onto the
 * root instance and record that a package was applied. After a refresh it stores a new state hash
 * of the root instance and empties the pending related-object data. That per-flow state lives in a
 * FlowScopeDataHolder, which must be set before any method that reads it is called. Spring injects
 * the two services through setters marked as required.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.policy.services.PackageService;
import com.belvodex.ipb.policy.services.QuotePackageStateHashService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

@CanExtend
public class PolicyDataObjectManagerInfo extends DataObjectManagerInfo {

    private FlowScopeDataHolder flowScopeDataHolder;
    private PackageService packageService;
    private QuotePackageStateHashService quotePackageStateHashService;

    /**
     * Actualizes the stored hash of the root instance's data tree and clears the related objects data.
     */
    public final void confirmPackageRefresh() {
        // The hash is brought up to date first, and only then are the header, footer and both maps
        // reset.
        quotePackageStateHashService.actualizeHash(this, getManagedComponentInfo(), getRootInstance());
        clearRelatedObjectsData();
    }

    /**
     * The maps are cleared in place, so any caller that holds the instances returned by the
     * holder's getters also sees them empty.
     */
    private void clearRelatedObjectsData() {
        flowScopeDataHolder.setRelatedObjectsMessageHeader("");
        flowScopeDataHolder.setRelatedObjectsMessageFooter("");
        flowScopeDataHolder.relatedObjectsToBeAdded.clear();
        flowScopeDataHolder.relatedObjectsToBeRemoved.clear();
    }

    /**
     * Forces the package to be rolled on the root instance.
     */
    public final void firePackageReApplying() {
        // This only delegates to the package service and leaves the packageWasApplied flag
        // unchanged.
        packageService.rollPackageOnEntity(getRootInstance());
    }

    public final FlowScopeDataHolder getFlowScopeDataHolder() {
        return flowScopeDataHolder;
    }

    public final void setFlowScopeDataHolder(FlowScopeDataHolder flowScopeDataHolder) {
        this.flowScopeDataHolder = flowScopeDataHolder;
    }

    public final boolean isPackageWasApplied() {
        return flowScopeDataHolder.packageWasApplied;
    }

    /**
     * The flag is one-way, because nothing in this class sets it back to false.
     */
    public final void setPackageWasApplied() {
        flowScopeDataHolder.packageWasApplied = true;
    }

    // SPRING
    @Required
    public final void setPackageService(PackageService packageService) {
        this.packageService = packageService;
    }

    // SPRING
    @Required
    public void setQuotePackageStateHashService(QuotePackageStateHashService quotePackageStateHashService) {
        this.quotePackageStateHashService = quotePackageStateHashService;
    }

    @Internal
    public static final class FlowScopeDataHolder {
        private boolean packageWasApplied;
        /**
         * These final maps are never replaced; they are changed in place through the references
         * the getters return.
         */
        private final Map<String, DataObjectDto> relatedObjectsToBeAdded = new HashMap<String, DataObjectDto>();
        private final Map<String, DataObjectDto> relatedObjectsToBeRemoved = new HashMap<String, DataObjectDto>();
        private String relatedObjectsMessageHeader;
        private String relatedObjectsMessageFooter;

        public Map<String, DataObjectDto> getRelatedObjectsToBeAdded() {
            return relatedObjectsToBeAdded;
        }

        public Map<String, DataObjectDto> getRelatedObjectsToBeRemoved() {
            return relatedObjectsToBeRemoved;
        }

        public String getRelatedObjectsMessageHeader() {
            return relatedObjectsMessageHeader;
        }

        public void setRelatedObjectsMessageHeader(String relatedObjectsMessageHeader) {
            this.relatedObjectsMessageHeader = relatedObjectsMessageHeader;
        }

        public String getRelatedObjectsMessageFooter() {
            return relatedObjectsMessageFooter;
        }

        public void setRelatedObjectsMessageFooter(String relatedObjectsMessageFooter) {
            this.relatedObjectsMessageFooter = relatedObjectsMessageFooter;
        }
    }
}
