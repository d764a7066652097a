/*
 * Declares the operations for editing workspace tabs: adding or removing tabs at workspace level
 * or under a parent tab, reordering a tab's components, and creating static-text and spacer
 * component references.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public interface TabViewService {

	Tab addTab(String name, WorkspaceConfiguration workspace);

	Tab addTab(String name, Tab selectedTab);

	void removeTab(Tab tabToRemove, WorkspaceConfiguration workspace);

	void removeTab(Tab tabToRemove, Tab parentTab);

	/**
	 * Takes the new position first and the old position second.
	 */
	void updateComponentsOrder(int newPosition, int oldPosition, Tab tab);

	boolean isStaticTextUnique(String staticText, Tab tab);

	ComponentConfigurationReference createStaticTextComponent(Tab tab);

	ComponentConfigurationReference addSpacer(Tab selectedTab);

}
