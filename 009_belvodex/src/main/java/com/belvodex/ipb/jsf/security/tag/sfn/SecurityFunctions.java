/*
 * Static authorization and request helpers meant for page expressions. Authority checks delegate
 * to the authorization service bean, which is looked up by name on every call. Entity checks go to
 * the entity accessibility service bean, and custom checks go to a SecurityChecker bean named by
 * the caller. The page-location checks read the servlet path of the current JSF request, so they
 * need an active FacesContext.
 */
package com.belvodex.ipb.jsf.security.tag.sfn;

import com.belvodex.epb.security.model.EffectiveAuthoritiesCalculator;
import com.belvodex.epb.security.model.User;
import com.belvodex.epb.security.services.AuthorizationService;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.security.EntityAccessibilityService;
import com.belvodex.ipb.base.security.SecurityChecker;
import com.belvodex.ipb.base.util.BeanFactoryAccess;

import java.util.Set;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Static wrapper class for Authorization Utilities.
 */
@CanInvoke
public class SecurityFunctions {

    private static final String AUTHORIZATION_SERVICE_BEAN_NAME = "authorizationService";
    private static final String ENTITY_ACCESSIBILITY_SERVICE_BEAN_NAME = "entityAccessibilityService";
    /**
     * The role left out of the text that getUserRoles returns.
     */
    private static String defaultRole = "ROLE_USER";

    private SecurityFunctions() {
        // Prevent instantiation
    }

    /**
     * The varargs array is passed through as given, so every listed authority must be granted.
     */
    public static final boolean isAllGranted(String... authority) {
        return getAuthorizatinService().allGranted(authority);
    }

    /**
     * Fixed at two arguments, which are wrapped into an array for anyGranted.
     */
    public static final boolean isAnyGranted(String authority1, String authority2) {
        return getAuthorizatinService().anyGranted(new String[]{authority1, authority2});
    }

    /**
     * Another name for isAnyGranted. isPrivilegeGranted likewise just calls isGranted.
     */
    public static final boolean isAnyPrivilegeGranted(String privilege1, String privilege2) {
        return isAnyGranted(privilege1, privilege2);
    }

    public static final boolean isGranted(String authority) {
        return getAuthorizatinService().granted(authority);
    }

    public static final boolean isPrivilegeGranted(String privilege) {
        return isGranted(privilege);
    }

    /**
     * securityChecker is a bean name, not a class name. The bean found under that name decides,
     * and it is given the authorization service to use.
     */
    public static boolean checkPrivilege(Object entity, String securityChecker) {
        SecurityChecker securityCheckerBean = (SecurityChecker) BeanFactoryAccess.getBean(securityChecker);
        return securityCheckerBean.check(entity, getAuthorizatinService());
    }

    public static final boolean isMainApp() {
        return !isAdminApp();
    }

    public static final boolean isAdminApp() {
        HttpServletRequest servletRequest = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        // The servlet path leaves out the context path, so "/admin/users.xhtml" is true, while
        // "/administration" is false because of the trailing slash.
        return servletRequest.getServletPath().startsWith("/admin/");
    }

    public static final boolean isManageTabsPage() {
        HttpServletRequest servletRequest = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        // This is a suffix test, so any path ending in manageTabs.xhtml matches, whatever folder
        // it is in.
        return servletRequest.getServletPath().endsWith("manageTabs.xhtml");
    }

    /**
     * Asks about the customer entity type only, with entityNumber identifying the customer.
     */
    public static final boolean isCustomerAccesibe(String entityNumber) {
        return getEntityAccessibilityService().isAccessibleForUser(EntityAccessibilityService.EntityName.customer, entityNumber);
    }

    /**
     * Fails fast with a RuntimeException when the bean lookup returns null.
     */
    private static final AuthorizationService getAuthorizatinService() {
        AuthorizationService authorizationService = (AuthorizationService) BeanFactoryAccess.getBean(AUTHORIZATION_SERVICE_BEAN_NAME);
        if (authorizationService == null) {
            throw new RuntimeException("Authorization service not found");
        }
        return authorizationService;
    }

    private static final EntityAccessibilityService getEntityAccessibilityService() {
        EntityAccessibilityService entityAccessibilityService = (EntityAccessibilityService) BeanFactoryAccess.getBean(ENTITY_ACCESSIBILITY_SERVICE_BEAN_NAME);
        if (entityAccessibilityService == null) {
            throw new RuntimeException("entity Accessibility Service not found");
        }
        return entityAccessibilityService;
    }

    /**
     * Joins the user's effective authorities with ", ", leaving out the default role. For example,
     * {ROLE_USER, A, B} gives "A, B", in the iteration order of the set. If only the default role
     * is present, the result is an empty string.
     */
    public static final String getUserRoles(User user) {
        StringBuffer result = new StringBuffer();
        Set<String> roles = EffectiveAuthoritiesCalculator.calculateEffectiveAuthorities(user, true);
        // The role is removed from the set the calculator returned, before that set is iterated.
        roles.remove(defaultRole);
        for (String role : roles) {
            if (result.length() > 0) {
                result.append(", ");
            }
            result.append(role);
        }
        return result.toString();
    }
}
