/*
 * Turns one tracked change (a ChangeInfo) in a policy tree into a PreparedChangeData. The result
 * holds the object to modify, plus the affected component and its parent component.
 * createPreparedChange first uses resolveChangeKind to turn a CONFLICT into a concrete kind. It
 * then finds the component and its parent, from the change value or from the item path. Last, it
 * picks the data class by change type, resolving the change path against the policy root.
 * Everything is static, and calls share no state.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.aspects.changetracking.ChangeKind;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.changetracking.graph.impl.ChangeTrackingUtils;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.policy.core.util.ChangeTrackingXPathUtils;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;

@Internal
public abstract class PreparedChangeFactory {

	private static final String PATH_DELIMITER = "/";

	public static PreparedChangeData createPreparedChange(PolicySummary policySummary, ChangeInfo changeInfo) {
		// A change missing either its resolution or its item path produces null rather than data,
		// so callers must handle a null result.
		if(changeInfo.getResolution() == null || changeInfo.getItemPath() == null) {
			return null;
		}

		// The summary is cast to ComponentInfo, so a PolicySummary that is not also a
		// ComponentInfo fails here with ClassCastException.
		ComponentInfo root = (ComponentInfo) policySummary;
		ComponentInfo component = null;
		ComponentInfo parentComponent = null;
		BasePreparedChangeData changeData;
		String xPath = changeInfo.getItemPath();
		ChangeKind resolvedChangeKind = resolveChangeKind(changeInfo);
		// For an added or removed component, the component comes from the change value itself.
		// Only the parent is looked up, using the item path without its last segment.
		if(resolvedChangeKind == ChangeKind.ADD && changeInfo.getNewValue() instanceof ComponentInfo){
			component = (ComponentInfo) changeInfo.getNewValue();
			parentComponent = ChangeTrackingXPathUtils.resolveComponent(root, resolveXpathToComponent(xPath));
		} else if(resolvedChangeKind == ChangeKind.REMOVE && changeInfo.getOldValue() instanceof ComponentInfo){
			component = (ComponentInfo) changeInfo.getOldValue();
			parentComponent = ChangeTrackingXPathUtils.resolveComponent(root, resolveXpathToComponent(xPath));
		} else {
			// Every other case, including a MODIFY, looks up both the component and its parent at
			// the full item path.
			ImmutablePair<ComponentInfo, ComponentInfo> componentAndParent = ChangeTrackingXPathUtils.findComponentAndParent(root, xPath);

			component = componentAndParent.getLeft();
			parentComponent = componentAndParent.getRight();
		}
		switch(changeInfo.getChangeType()) {
			case map:
				// The container is found through getPath, not the item path used above; the map
				// branch also passes the change's key.
				changeData = new MapPreparedChangeData((Map) ChangeTrackingUtils.resolveXPath(root, changeInfo.getPath()), changeInfo.getKey(), component, parentComponent);
				break;
			case collection:
				Collection collectionToModify = (Collection) ChangeTrackingUtils.resolveXPath(root, changeInfo.getPath());
				changeData = new CollectionPreparedChangeData(collectionToModify, component, parentComponent);
				break;
			case simple:
				changeData = new FieldPreparedChangeData(ChangeTrackingUtils.resolveXPathToField(root, changeInfo.getPath()), component, parentComponent);
				break;
			// Any change type other than map, collection or simple is rejected.
			default:
				throw new IllegalArgumentException("Unsupported ChangeType: " + changeInfo.getChangeType());
		}
		// The stored kind is the resolved one, so change data never carries CONFLICT.
		changeData.setChangeKind(resolvedChangeKind);
		return changeData;
	}

	/**
	 * Drops the last "/"-separated segment: "a/b/c" gives "a/b". A path with no "/" (index -1
	 * becomes 0), or one whose only "/" is first, gives "".
	 */
	private static String resolveXpathToComponent(String xPath) {
		int index = xPath.lastIndexOf(PATH_DELIMITER);
		index = index == -1 ? 0 : index;
		return xPath.substring(0, index);
	}

	/**
	 * Kinds other than CONFLICT pass through unchanged. A CONFLICT becomes REMOVE when the new
	 * value is null (even if the old one is null too), ADD when only the old value is null, and
	 * MODIFY when both are set.
	 */
	private static ChangeKind resolveChangeKind(ChangeInfo changeInfo) {
		ChangeKind resolvedChangeKind = changeInfo.getChangeKind();	
		if(changeInfo.getChangeKind() == ChangeKind.CONFLICT) {
			if (changeInfo.getNewValue() == null) {
				resolvedChangeKind = ChangeKind.REMOVE;
			} else if (changeInfo.getOldValue() == null) {
				resolvedChangeKind = ChangeKind.ADD;
			} else {
				resolvedChangeKind = ChangeKind.MODIFY;
			}
		}
		return resolvedChangeKind;
	}
}
