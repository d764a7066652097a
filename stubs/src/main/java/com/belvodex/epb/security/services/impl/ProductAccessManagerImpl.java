// Stand-in for the missing outside security product (epb): a product privilege is granted when the signed-in
// user holds the privilege (this stand-in keeps no per-product grants).
package com.belvodex.epb.security.services.impl;

import com.belvodex.epb.security.dto.ProductAccessCriteria;
import com.belvodex.epb.security.services.AuthorizationService;
import com.belvodex.epb.security.services.ProductAccessManager;

public class ProductAccessManagerImpl implements ProductAccessManager {

    private AuthorizationService authorizationService;

    @Override
    public boolean isAccessGranted(String privilege, ProductAccessCriteria criteria) {
        return authorizationService.granted(privilege);
    }

    public void setAuthorizationService(AuthorizationService authorizationService) {
        this.authorizationService = authorizationService;
    }
}
