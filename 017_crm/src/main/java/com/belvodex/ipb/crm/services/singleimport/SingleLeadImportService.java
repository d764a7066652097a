/*
 * Declares a contract that reads one business or one individual customer from an input stream and
 * reports the format it reads as a string. Read failures surface to callers as
 * SingleImportException.
 */
package com.belvodex.ipb.crm.services.singleimport;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.IndividualCustomer;

import java.io.InputStream;

@CanInvoke
@CanExtend
public interface SingleLeadImportService {

    BusinessCustomer importSingleBusiness(InputStream inputStream) throws SingleImportException;

    IndividualCustomer importSingleIndividual(InputStream inputStream) throws SingleImportException;

    String getSupportedFormat();
}
