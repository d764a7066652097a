// Stand-in for the missing outside security product (epb): privilege checks for a product.
package com.belvodex.epb.security.services;

import com.belvodex.epb.security.dto.ProductAccessCriteria;

public interface ProductAccessManager {

    boolean isAccessGranted(String privilege, ProductAccessCriteria criteria);
}
