/*
 * Makes the public static methods of SecurityFunctions callable from Facelets expressions under
 * one namespace. The constructor collects them by reflection once, and containsFunction and
 * createFunction read that map only when the namespace matches. No tag handlers are offered.
 */
package com.belvodex.ipb.jsf.security.tag.sfn;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.view.facelets.TagConfig;
import javax.faces.view.facelets.TagHandler;

import org.apache.myfaces.view.facelets.tag.TagLibrary;

@CanInvoke
public class SecurityFnLibrary implements TagLibrary {

    public static final String NAMESPACE = "http://exigengroup.com/ipb/security/functions";

    /**
     * Maps each method name to its Method. It is written only during construction.
     */
    private final Map<String, Method> fns = new HashMap<String, Method>();

    public SecurityFnLibrary() {
        try {
            Method[] methods = SecurityFunctions.class.getMethods();
            for (int i = 0; i < methods.length; ++i) {
                // Only public statics pass, so getAuthorizatinService and
                // getEntityAccessibilityService stay hidden. Each remaining name must be unique,
                // or put keeps just one of the methods.
                if (Modifier.isStatic(methods[i].getModifiers())) {
                    fns.put(methods[i].getName(), methods[i]);
                }
            }
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean containsFunction(String ns, String name) {
        if (NAMESPACE.equals(ns)) {
            return fns.containsKey(name);
        }
        return false;
    }

    @Override
    public boolean containsNamespace(String ns) {
        return NAMESPACE.equals(ns);
    }

    /**
     * The library holds functions only, so every tag lookup answers false.
     */
    public boolean containsTagHandler(String ns, String localName) {
        return false;
    }

    @Override
    public Method createFunction(String ns, String name) {
        if (NAMESPACE.equals(ns)) {
            // A name that is not registered, or any other namespace, yields null.
            return fns.get(name);
        }
        return null;
    }

    public TagHandler createTagHandler(String ns, String localName, TagConfig tag) throws FacesException {
        return null; // no tags to return
    }

}
