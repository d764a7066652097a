package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * Contains information about outcome of data gather generated events<br/> <br/>
 * This class contains information about outcome of data gather logic process. It informs GUI about flow to be navigate after exiting data gather by pressing button.
 */
@CanInvoke
public class ActionOutcome {

    private String flowToNavigateTo;
    private String pageToDisplay;
    private String workspaceName;
    private String actionCd;
    private Boolean inquiryInd = Boolean.FALSE;
    private IEntityInfo newRootInstance;
    private RootEntityType rootEntityType;
    private String entitySubtype;
    private Boolean reloadRoot = false;
    private String lastDatagatherView;

    private String componentToNavigateTo;
    /**
     * Navigation type defaults to REDIRECT unless it is set.
     */
    private FlowNavigationType flowNavigationType = FlowNavigationType.REDIRECT;
    private Map<String, Object> subflowParameters;
    private ActionOutcome originalActionOutcome;

    /**
     * Retrieves name of the flow to open (or refresh)
     *
     * @return name of the flow
     */
    public String getFlowToNavigateTo() {
        return flowToNavigateTo;
    }

    /**
     * Sets the name of the flow to open (or refresh)
     *
     * @param flowToNavigateTo
     *            name of the flow
     */
    public void setFlowToNavigateTo(String flowToNavigateTo) {
        this.flowToNavigateTo = flowToNavigateTo;
    }

    /**
     * Retrieves the name of the page to open
     *
     * @return name of the page
     */
    public String getPageToDisplay() {
        return pageToDisplay;
    }

    /**
     * sets the name of the page to open
     *
     * @param pageToDisplay
     *            name of the page
     */
    public void setPageToDisplay(String pageToDisplay) {
        this.pageToDisplay = pageToDisplay;
    }

    /**
     * Setter for the name of the workspace to be invoked
     *
     * @param workspaceName
     *            name of the workspace
     */
    public void setWorkspaceName(String workspaceName) {
        this.workspaceName = workspaceName;
    }

    /**
     * Getter for the name of the workspace to be invoked
     *
     * @return workspace name
     */
    public String getWorkspaceName() {
        return workspaceName;
    }

    /**
     * Retrieves the code of the action being processed
     *
     * @return action code
     */
    public String getActionCd() {
        return actionCd;
    }

    /**
     * Setter for the code of the action currently processed
     *
     * @param actionCd
     *            code of the action
     */
    public void setActionCd(String actionCd) {
        this.actionCd = actionCd;
    }

    /**
     * Getter for inquiry indicator,
     * responsible for starting/terminating arbitrary inquiry session (NOTE: NOT editing pending transaction)
     *
     * @return inquiry indicator
     */
    public Boolean getInquiryInd() {
        return inquiryInd;
    }

    /**
     * Setter for inquiry indicator,
     * responsible for starting/terminating arbitrary inquiry session (NOTE: NOT editing pending transaction)
     *
     * @param inquiryInd
     *            setter
     */
    public void setInquiryInd(Boolean inquiryInd) {
        this.inquiryInd = inquiryInd;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName()).append("[").append(getActionCd());
        // Flow, page and workspace are appended only when they have non-blank text, so unset parts
        // leave no label.
        if (StringUtils.hasText(getFlowToNavigateTo())) {
            sb.append(" flow: ").append(getFlowToNavigateTo());
        }
        if (StringUtils.hasText(getPageToDisplay())) {
            sb.append(" page: ").append(getPageToDisplay());
        }
        if (StringUtils.hasText(getWorkspaceName())) {
            sb.append(" workspace: ").append(getWorkspaceName());
        }
        sb.append("]");
        return sb.toString();
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    /**
     * Requires the root entity type to be set, otherwise name() throws NullPointerException.
     */
    public String getRootEntityTypeAsString() {
        return rootEntityType.name();
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    /**
     * The value must be the exact constant name. An unknown name throws IllegalArgumentException
     * and null throws NullPointerException.
     */
    public void setRootEntityType(String rootEntityType) {
        this.rootEntityType = RootEntityType.valueOf(rootEntityType);
    }

    public String getEntitySubtype() {
        return entitySubtype;
    }

    public void setEntitySubtype(String entitySubtype) {
        this.entitySubtype = entitySubtype;
    }

    public Boolean getReloadRoot() {
        return reloadRoot;
    }

    public void setReloadRoot(Boolean reloadRoot) {
        this.reloadRoot = reloadRoot;
    }

    public IEntityInfo getNewRootInstance() {
        return newRootInstance;
    }

    public void setNewRootInstance(IEntityInfo newRootInstance) {
        this.newRootInstance = newRootInstance;
    }

    public String getLastDatagatherView() {
        return lastDatagatherView;
    }

    public void setLastDatagatherView(String lastDatagatherView) {
        this.lastDatagatherView = lastDatagatherView;
    }

    public String getComponentToNavigateTo() {
        return componentToNavigateTo;
    }

    public void setComponentToNavigateTo(String componentToNavigateTo) {
        this.componentToNavigateTo = componentToNavigateTo;
    }

    public void setFlowNavigationType(FlowNavigationType flowNavigationType) {
        this.flowNavigationType = flowNavigationType;
    }

    public FlowNavigationType getFlowNavigationType() {
        return flowNavigationType;
    }

    /**
     * @return Subflows parameters; created empty on first access if not set.
     */
    public Map<String, Object> getSubflowParameters() {
        if (subflowParameters == null) {
            subflowParameters = new HashMap<>();
        }
        return subflowParameters;
    }

    public void setSubflowParameters(Map<String, Object> subflowParameters) {
        this.subflowParameters = subflowParameters;
    }

    /**
     * @return ActionOutcome containing original outcome of a chained action. May be null.
     */
    public ActionOutcome getOriginalActionOutcome() {
        return originalActionOutcome;
    }

    /**
     * @param originalActionOutcome
     *            containing original outcome of a chained action. May be null.
     */
    public void setOriginalActionOutcome(ActionOutcome originalActionOutcome) {
        this.originalActionOutcome = originalActionOutcome;
    }

}
