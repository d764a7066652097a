/*
 * Records a manual document generation step as an activity of a web flow. create looks up the
 * "docgenModel" bean in the flow session passed as the second context argument. When the bean is
 * there, create builds one ManualDocgenActivity carrying the entity class, entity id and the
 * current user's login name. update later stamps the selected template id onto the first activity
 * as its document name, so create has to run first.
 */
package com.belvodex.ipb.docgen.ui.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.DurableActivityDefinition;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.security.CurrentUserService;
import com.belvodex.ipb.docgen.ui.ManualDocGenModel;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.webflow.core.collection.AttributeMap;
import org.springframework.webflow.execution.FlowSession;

@CanInvoke
@CanExtend
public class ManualDocgenActivityDef extends DurableActivityDefinition {

    private CurrentUserService currentUserService;

    @Override
	public List<Activity> create(Object... context) {
		// context[1] must be a FlowSession; a call with fewer than two arguments, or with another
		// type at that index, fails here.
		FlowSession session = (FlowSession)context[1];
		AttributeMap attrs = session.getScope();
		ManualDocGenModel docgenModel = (ManualDocGenModel)attrs.get("docgenModel");
		// With no model in flow scope, no activity is recorded and an empty list comes back.
		if(docgenModel != null){
			ManualDocgenActivity activity = new ManualDocgenActivity();
			String entityType = docgenModel.getDocumentContext().getEntityType();
			String entityId = docgenModel.getDocumentContext().getEntityId();
			String currentUser = getCurrentUserService().getCurrentUser().getLoginName();
			activity.setPrimaryEntityClass(patchBilling(entityType));
			activity.setPrimaryEntityId(entityId);
			activity.setPerformerId(currentUser);
			return asList((Activity)activity);
		}
		return Collections.emptyList();
	}

    /**
     * Maps only the exact string "BillingAccount" to "Billing"; any other value, null included,
     * passes through unchanged, e.g. "Customer" stays "Customer".
     */
    public static String patchBilling(String entityType) {
        if ("BillingAccount".equals(entityType)) {
            return "Billing";
        }
        return entityType;
    }

    @Override
    public List<Activity> update(List<Activity> acs, Object... context) {
        FlowSession session = (FlowSession)context[1];
        AttributeMap attrs = session.getScope();
        ManualDocGenModel docgenModel = (ManualDocGenModel)attrs.get("docgenModel");
        if(docgenModel != null){
            // Expects the list that create returned: non-empty, with a ManualDocgenActivity first;
            // any further activities in the list are left untouched.
            ManualDocgenActivity activity = (ManualDocgenActivity)acs.get(0);
            String templateId = docgenModel.getDocumentContext().getTemplateId();
            activity.setDocumentName(templateId);
        }
        return acs;
    }

    public CurrentUserService getCurrentUserService() {
        return currentUserService;
    }

    /**
     * create dereferences this service without a null check, so Spring configuration has to inject
     * it.
     */
    @Required
    public void setCurrentUserService(CurrentUserService currentUserService) {
        this.currentUserService = currentUserService;
    }
}
