package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.UIEvent;
import com.belvodex.ipb.components.services.ProductFactoryUIEventHandler;

import java.io.Serializable;

/**
 * The data gather as the views and the components' listeners reach it: flow-scoped bean
 * "pfViewApi". addInstanceAction adds an instance of the reference set by setModifyReferenceName,
 * through the bean productFactoryUIEventHandler (looked up, as the flow scope is serialized).
 */
@CanInvoke
public class PFViewApi implements Serializable {

	private static final long serialVersionUID = 1L;

	private DataGatherContext dataGather = new DataGatherContext();
	private String modifyReferenceName;

	public DataGatherContext getDataGather() {
		return dataGather;
	}

	public void setDataGather(DataGatherContext dataGather) {
		this.dataGather = dataGather;
	}

	public String getModifyReferenceName() {
		return modifyReferenceName;
	}

	public void setModifyReferenceName(String modifyReferenceName) {
		this.modifyReferenceName = modifyReferenceName;
	}

	public void addInstanceAction() {
		((ProductFactoryUIEventHandler) BeanFactoryAccess.getBean("productFactoryUIEventHandler"))
				.processEvent(new UIEvent(UIEvent.CREATE_NEW, modifyReferenceName), dataGather);
	}
}
