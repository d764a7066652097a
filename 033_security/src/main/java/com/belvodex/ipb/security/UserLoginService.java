/*
 * Handles the change-password form. It reads the username, current, new and confirmation passwords
 * from the JSF request, checks the new password, asks the user management service to change it and
 * on success redirects to the login page. Each failure leaves an error code in the request map
 * under "error_code" for the view and returns.
 */
package com.belvodex.ipb.security;

import com.belvodex.epb.security.services.UserManagementService;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.security.authentication.AuthenticationServiceException;

@CanInvoke
public class UserLoginService {

    /**
     * Client ids of the form inputs, following the JSF form-id:input-id pattern.
     */
    public static final String CHANGE_FORM_USERNAME = "changeForm:usernameLogin";
    public static final String CHANGE_FORM_PASSWORD = "changeForm:currentPassword";
    public static final String CHANGE_FORM_NEW_PASSWORD = "changeForm:newPassword";
    public static final String CHANGE_FORM_CONFIRM_PASSWORD = "changeForm:confirmPassword";

    protected UserManagementService userManagementService;

    public void setUserManagementService(UserManagementService userManagementService) {
        this.userManagementService = userManagementService;
    }

    public void changePassword(ActionEvent event) throws IOException {
        ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();

        String username = context.getRequestParameterMap().get(CHANGE_FORM_USERNAME);
        String password = context.getRequestParameterMap().get(CHANGE_FORM_PASSWORD);
        String newPassword = context.getRequestParameterMap().get(CHANGE_FORM_NEW_PASSWORD);
        String confirmPassword = context.getRequestParameterMap().get(CHANGE_FORM_CONFIRM_PASSWORD);
        // Checked in this order: an empty new or confirmation password gives password_empty_error
        // before any mismatch, which gives password_error.
        if (StringUtils.isEmpty(newPassword) || StringUtils.isEmpty(confirmPassword)) {
            context.getRequestMap().put("error_code", "password_empty_error");
            return;
        }
        if (!StringUtils.equals(newPassword, confirmPassword)) {
            context.getRequestMap().put("error_code", "password_error");
            return;
        }
        // A blank username skips the service call and falls through to login_error.
        if (!StringUtils.isBlank(username)) {
            try {
                // The redirect is sent only if the change does not throw. An
                // AuthenticationServiceException is swallowed and also ends in login_error.
                userManagementService.changeUserPassword(username, password, newPassword);
                ((HttpServletResponse) context.getResponse()).sendRedirect(context.getRequestContextPath() + "/login.xhtml");
                return;
            } catch (AuthenticationServiceException e) {
                // NOP
            }
        }
        context.getRequestMap().put("error_code", "login_error");
    }
}
