package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.LogAspect;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;

import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.aspectj.lang.JoinPoint;

/**
 * The advice that PropertySupportAspect and LogAspect weave around the accessors of the entities in this package, for the
 * woven accessors whose *_aroundBody*$advice bodies were not kept: the same steps as the kept bodies.
 */
final class PropertySupportAdvice {

	private PropertySupportAdvice() {
	}

	/**
	 * Setter advice: when listeners are registered, fires a property change carrying the value read before the body runs,
	 * then runs the body.
	 */
	static void set(Observable observed, Object param, JoinPoint.StaticPart part, Runnable body) {
		PropertyChangeSupport support = PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed);
		if (support != null && support.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, part.getSignature());
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName(part), oldValue, param);
		}
		body.run();
	}

	/**
	 * List getter advice: the list as read while the entity is not tracked; else a NotifyingList over it (the same one
	 * when it is one already), attached to the entity's roots, listeners and hierarchies.
	 */
	static List list(Observable observed, List current, JoinPoint.StaticPart part) {
		if (!tracked(observed, part)) {
			return current;
		}
		String name = propertyName(part);
		NotifyingList list = current instanceof NotifyingList ? (NotifyingList) current
				: current != null ? new NotifyingList(current, name, observed) : new NotifyingList(name, observed);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, list);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, list);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, list, name);
		return list;
	}

	/** Map getter advice: as {@link #list}, with a NotifyingMap. */
	static Map map(Observable observed, Map current, JoinPoint.StaticPart part) {
		if (!tracked(observed, part)) {
			return current;
		}
		String name = propertyName(part);
		NotifyingMap map = current instanceof NotifyingMap ? (NotifyingMap) current
				: current != null ? new NotifyingMap(current, name, observed) : new NotifyingMap(name, observed);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, map);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, map);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, map, name);
		return map;
	}

	/** LogAspect's before and after advice around a read. */
	static <T> T logged(JoinPoint point, Supplier<T> body) {
		try {
			LogAspect.aspectOf().ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(point);
			return body.get();
		} finally {
			LogAspect.aspectOf().ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(point);
		}
	}

	// A change holder is tracked while its change summary tracks; another entity while it has hierarchy roots; and
	// neither when the property is not navigable.
	private static boolean tracked(Observable observed, JoinPoint.StaticPart part) {
		if (observed instanceof IChangeHolder) {
			if (!PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) {
				return false;
			}
		} else if (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
			return false;
		}
		return !PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName(part));
	}

	// "setLossInfos" and "getLossInfos" both give "lossInfos".
	private static String propertyName(JoinPoint.StaticPart part) {
		String name = part.getSignature().getName().substring(3);
		return name.substring(0, 1).toLowerCase() + name.substring(1);
	}
}
