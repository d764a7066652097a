/*
 * Holds the state and behaviour shared by Observable and IChangeHolder objects. Per-object state
 * (change support, hierarchy roots, change summary, bookmarks, paused flag) lives in a State kept
 * in a weak-keyed map, unless an Observable overrides its accessors to keep support and roots
 * itself. Support and roots are always read through those accessors, and most readers create
 * missing state lazily. The static helpers read a property's old value by reflection, test
 * NotNavigable, and spread an owner's listeners and hierarchy roots to the elements of its
 * NotifyingList and NotifyingMap collections.
 */
package com.belvodex.ipb.aspects;

import com.belvodex.ipb.aspects.changetracking.EntityChangeSummary;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.google.common.collect.MapMaker;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.Signature;

/**
 * Property change support for {@link Observable} objects, in the form the woven classes call it: the static
 * members named as the AspectJ compiler names them. Advised setters fire a property change to the listeners
 * registered on the object; advised collection getters wrap the collection in a {@link NotifyingList} or
 * {@link NotifyingMap} that reports its changes to the owner and attaches its elements to the owner's
 * hierarchies.
 */
public class PropertySupportAspect {

    /**
     * The sole instance, returned by aspectOf. All behaviour is static, so the instance holds no
     * state.
     */
    private static final PropertySupportAspect INSTANCE = new PropertySupportAspect();

    /** The aspect state of objects that keep none in fields of their own (weak, identity keys). */
    private static final Map<Object, State> STATES = new MapMaker().weakKeys().makeMap();

    /**
     * Per-object state. The fields are package-visible so Observable's default accessors can read
     * and write them directly. They stay null or false until an initializer or a lazy getter fills
     * them.
     */
    static final class State {
        PropertyChangeSupport support;
        Set hierarchyRoots;
        EntityChangeSummary changeSummary;
        LinkedList bookmarks;
        boolean isPaused;
    }

    /**
     * Returns the owner's State and creates one on first use. Guava's weak keys compare by
     * identity, so two equal but distinct objects get separate states, and an entry goes away once
     * its owner is garbage collected.
     */
    static State state(Object owner) {
        State state = STATES.get(owner);
        if (state == null) {
            state = new State();
            // putIfAbsent settles a race. If another thread stored a State between the get and
            // this line, that State is used and the new one is dropped, so every caller shares one
            // State per owner.
            State previous = STATES.putIfAbsent(owner, state);
            if (previous != null) {
                state = previous;
            }
        }
        return state;
    }

    public static PropertySupportAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    // ---- inter-type fields

    public static void ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(Observable observed) {
        // Sets a fresh support whose event source is the observed object. It replaces any existing
        // support, so listeners registered before a repeated call are not carried over.
        observed.ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(new PropertyChangeSupport(observed));
    }

    public static void ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Observable observed) {
        // The object starts with an empty identity-based root set.
        observed.ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(newRootSet());
    }

    public static PropertyChangeSupport ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(Observable observed) {
        return observed.ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support();
    }

    public static void ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$changeSummary(IChangeHolder holder) {
        // Unlike the Observable fields, the change-holder fields always live in the shared State
        // and never in fields of the holder.
        state(holder).changeSummary = new EntityChangeSummary();
    }

    public static void ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$bookmarks(IChangeHolder holder) {
        state(holder).bookmarks = new LinkedList();
    }

    public static void ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$isPaused(IChangeHolder holder) {
        state(holder).isPaused = false;
    }

    // ---- inter-type methods

    public static void ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(Observable observed, PropertyChangeListener listener) {
        // The support is created on demand, so an object whose initializer has not run can still
        // take listeners.
        PropertyChangeSupport support = observed.ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support();
        if (support == null) {
            support = new PropertyChangeSupport(observed);
            observed.ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(support);
        }
        support.addPropertyChangeListener(listener);
    }

    public static void ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(Observable observed, PropertyChangeListener listener) {
        // With no support there are no listeners, so removing does nothing.
        PropertyChangeSupport support = observed.ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support();
        if (support != null) {
            support.removePropertyChangeListener(listener);
        }
    }

    public static void ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(Observable observed, Object source, String propertyName, Object oldValue, Object newValue) {
        // Nothing is fired until a listener exists. PropertyChangeSupport drops an event whose old
        // and new values are equal and non-null, and the given source, not the observed object,
        // becomes the event's source.
        PropertyChangeSupport support = observed.ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support();
        if (support != null) {
            support.firePropertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
        }
    }

    public static Set ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Observable observed) {
        // Created lazily like the support, so the result is never null and callers may add to it
        // directly, as attachToHierarchies does.
        Set roots = observed.ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots();
        if (roots == null) {
            roots = newRootSet();
            observed.ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(roots);
        }
        return roots;
    }

    public static EntityChangeSummary ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(IChangeHolder holder) {
        State state = state(holder);
        // Created on first request when the initializer has not run; every later call returns the
        // same summary.
        if (state.changeSummary == null) {
            state.changeSummary = new EntityChangeSummary();
        }
        return state.changeSummary;
    }

    public static void ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(Observable observed, Object source, String propertyName, Object oldValue, Object newValue) {
        // Calls through the interface, so a class that overrides firePropertyChange is honoured.
        observed.firePropertyChange(source, propertyName, oldValue, newValue);
    }

    public static Set ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Observable observed) {
        return observed.hierarchyRoots();
    }

    public static EntityChangeSummary ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(IChangeHolder holder) {
        return holder.entityChangeSummary();
    }

    // ---- helpers the advice inlines

    /** The current value of the property whose setter the signature names (null when it cannot be read). */
    public static Object ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(Observable observed, Signature signature) {
        // The property is the setter name minus its first three characters. For setActive that is
        // Active, tried as getActive, then isActive, then as the field active. The name must be
        // longer than three characters.
        String property = signature.getName().substring(3);
        for (String prefix : new String[] { "get", "is" }) {
            try {
                Method getter = observed.getClass().getMethod(prefix + property);
                return getter.invoke(observed);
            } catch (NoSuchMethodException e) {
                // Only a missing getter moves on to the next prefix. A getter that exists but
                // throws or cannot be invoked yields null without trying the field.
                continue;
            } catch (Exception e) {
                return null;
            }
        }
        // The field fallback covers properties without a public getter; the first letter of the
        // name is lowered to match the field.
        Field field = findField(observed.getClass(), Character.toLowerCase(property.charAt(0)) + property.substring(1));
        try {
            return field == null ? null : field.get(observed);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /** True when the property is marked {@link NotNavigable} (on its field or its getter). */
    public static boolean ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(Observable observed, String propertyName) {
        // An annotation on the field decides first. Otherwise the first public no-argument
        // get-prefixed method decides, inherited ones included; an is-prefixed getter is not
        // consulted. The name must not be empty.
        Field field = findField(observed.getClass(), propertyName);
        if (field != null && field.isAnnotationPresent(NotNavigable.class)) {
            return true;
        }
        String getter = "get" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
        for (Method method : observed.getClass().getMethods()) {
            if (method.getName().equals(getter) && method.getParameterTypes().length == 0) {
                return method.isAnnotationPresent(NotNavigable.class);
            }
        }
        return false;
    }

    public static void ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(Observable observed, NotifyingList list) {
        // Each call hands the collection a fresh set, so later changes to the owner's roots do not
        // reach it through this set.
        list.setRoots(rootsOf(observed));
    }

    public static void ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(Observable observed, NotifyingMap map) {
        map.setRoots(rootsOf(observed));
    }

    public static void ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(Observable observed, NotifyingList list) {
        attachListeners(observed, list);
    }

    public static void ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(Observable observed, NotifyingMap map) {
        // Only map values are treated as elements; keys get no listeners.
        attachListeners(observed, map.values());
    }

    public static void ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(Observable observed, NotifyingList list, String propertyName) {
        attachToHierarchies(rootsOf(observed), list);
    }

    public static void ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(Observable observed, NotifyingMap map, String propertyName) {
        attachToHierarchies(rootsOf(observed), map.values());
    }

    /** The hierarchies the owner's collection elements belong to: the owner's roots, and the owner when it is a root. */
    static Set rootsOf(Observable observed) {
        // A new set is built so that adding the owner leaves the owner's own roots unchanged. For
        // example, an IChangeHolder with roots {A} gives {A, owner}, and a plain Observable with
        // roots {A} gives {A}.
        Set roots = newRootSet();
        roots.addAll(observed.hierarchyRoots());
        if (observed instanceof IChangeHolder) {
            roots.add(observed);
        }
        return roots;
    }

    /** Adds the given roots to every observable element. */
    static void attachToHierarchies(Set roots, Collection<?> elements) {
        // Roots are only added, never removed, and the identity set does not count a root that is
        // already present twice. Elements that are not Observable are skipped.
        for (Object element : elements) {
            if (element instanceof Observable) {
                ((Observable) element).hierarchyRoots().addAll(roots);
            }
        }
    }

    /** Registers the owner's listeners on every observable element that does not have them yet. */
    private static void attachListeners(Observable observed, Collection<?> elements) {
        PropertyChangeSupport support = observed.ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support();
        // When the owner has no listeners there is nothing to spread, so the elements are left
        // untouched.
        if (support == null || support.getPropertyChangeListeners().length == 0) {
            return;
        }
        for (Object element : elements) {
            // The owner is skipped when it appears among its own elements.
            if (element instanceof Observable && element != observed) {
                Observable child = (Observable) element;
                for (PropertyChangeListener listener : support.getPropertyChangeListeners()) {
                    // Read again for each listener because addPropertyChangeListener may have just
                    // created the child's support. The contains check, which uses equals, keeps
                    // repeated getter calls from registering a listener twice.
                    PropertyChangeSupport childSupport = child.ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support();
                    if (childSupport == null || !java.util.Arrays.asList(childSupport.getPropertyChangeListeners()).contains(listener)) {
                        child.addPropertyChangeListener(listener);
                    }
                }
            }
        }
    }

    static Set newRootSet() {
        // Identity-based, so entities whose equals treats distinct objects as equal still count as
        // separate roots.
        return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    }

    private static Field findField(Class<?> type, String name) {
        // Walks from the class up to, but not including, Object, so a subclass field hides a
        // superclass field of the same name.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // Made accessible so getOldValue can read private fields.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                continue;
            } catch (RuntimeException e) {
                // Any runtime failure, such as a refused setAccessible, ends the search with null
                // instead of trying the superclasses.
                return null;
            }
        }
        return null;
    }
}
