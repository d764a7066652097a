/*
 * Implements ProductLookups by delegating to two DAOs injected through setters. The six due-date
 * methods build a RenewalDaysCodeLookupValue with only the product code set. Each passes that
 * object to the renewal days DAO with its own name from ProductLookupsNames and turns the returned
 * code value into an Integer. The three product-list methods build a context entity and return the
 * map that the product code context DAO gives back for it. Both setters must be called before any
 * lookup method, or the call fails with a NullPointerException.
 */
package com.belvodex.ipb.product.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.product.dao.ProductCodeLookupContextDao;
import com.belvodex.ipb.product.dao.RenewalDaysLookupDao;
import com.belvodex.ipb.product.lookups.ctx.ClaimsWOPolicyProductContext;
import com.belvodex.ipb.product.lookups.ctx.MPDProductContext;
import com.belvodex.ipb.product.lookups.ctx.NewBusinessProductContext;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class ProductLookupsImpl implements ProductLookups {

	private static final Logger LOG = LoggerFactory.getLogger(ProductLookupsImpl.class);
	/**
	 * Source of the single CodeValue behind each due-date method; stays null until
	 * setRenewalDaysLookupDao is called.
	 */
	private RenewalDaysLookupDao renewalDaysLookupDao;
	private ProductCodeLookupContextDao productCodelookupContextDao;

	@Override
	public Integer getQuoteExpirationDueDate(String productCd) {
		LOG.debug("+getQuoteExpirationDueDate");
		// Only productCd is filled in and the other criteria fields stay null, so the product code
		// and the lookup name are the only inputs this call supplies.
		RenewalDaysCodeLookupValue lookupObject = new RenewalDaysCodeLookupValue();
		lookupObject.setProductCd(productCd);
		CodeValue codeValueResult = renewalDaysLookupDao.getQuoteExpirationDueDate(lookupObject, ProductLookupsNames.PRODUCT_QUOTE_EXPIRATION_DUE_DATE);
		return logIfCodeValueResultIsNull(codeValueResult, "-getQuoteExpirationDueDate");
	}

	@Override
	public Integer getManualRenewDueDate(String productCd) {
		LOG.debug("+getManualRenewDueDate");
		RenewalDaysCodeLookupValue lookupObject = new RenewalDaysCodeLookupValue();
		lookupObject.setProductCd(productCd);
		CodeValue codeValueResult = renewalDaysLookupDao.getManualRenewDueDate(lookupObject, ProductLookupsNames.PRODUCT_MANUAL_RENEW_DUE_DATE);
		return logIfCodeValueResultIsNull(codeValueResult, "-getManualRenewDueDate");
	}

	@Override
	public Integer getAutoRenewDueDate(String productCd) {
		LOG.debug("+getAutoRenewDueDate");
		RenewalDaysCodeLookupValue lookupObject = new RenewalDaysCodeLookupValue();
		lookupObject.setProductCd(productCd);
		CodeValue codeValueResult = renewalDaysLookupDao.getAutoRenewDueDate(lookupObject, ProductLookupsNames.PRODUCT_AUTO_RENEW_DUE_DATE);
		return logIfCodeValueResultIsNull(codeValueResult, "-getAutoRenewDueDate");
	}
	
	@Override
	public Integer getAutoRenewTaskDueDate(String productCd) {
		LOG.debug("+getAutoRenewTaskDueDate");
		RenewalDaysCodeLookupValue lookupObject = new RenewalDaysCodeLookupValue();
		lookupObject.setProductCd(productCd);
		CodeValue codeValueResult = renewalDaysLookupDao.getAutoRenewTaskDueDate(lookupObject, ProductLookupsNames.PRODUCT_AUTO_RENEW_TASK_DUE_DATE);
		return logIfCodeValueResultIsNull(codeValueResult, "-getAutoRenewTaskDueDate");
	}
	
	@Override
	public Integer getAutoRenewIssueDueDate(String productCd) {
		LOG.debug("+getAutoRenewIssueDueDate");
		RenewalDaysCodeLookupValue lookupObject = new RenewalDaysCodeLookupValue();
		lookupObject.setProductCd(productCd);
		CodeValue codeValueResult = renewalDaysLookupDao.getAutoRenewIssueDueDate(lookupObject, ProductLookupsNames.PRODUCT_AUTO_RENEW_ISSUE_DUE_DATE);
		return logIfCodeValueResultIsNull(codeValueResult, "-getAutoRenewIssueDueDate");
	}
	
	@Override
	public Integer getManualRenewalDate(String productCd) {
		LOG.debug("+getManualRenewalDate");
		RenewalDaysCodeLookupValue lookupObject = new RenewalDaysCodeLookupValue();
		lookupObject.setProductCd(productCd);
		CodeValue codeValueResult = renewalDaysLookupDao.getManualRenewalDate(lookupObject, ProductLookupsNames.PRODUCT_MANUAL_RENEWAL_DATE);
		return logIfCodeValueResultIsNull(codeValueResult, "-getManualRenewalDate");
	}

	/**
	 * Returns null when the result is null or its value does not parse as a base-10 int. For
	 * example "30" gives 30, while "30 days" or a null value throws NumberFormatException inside
	 * parseInt, which is logged at error level, and the method returns null.
	 */
	private Integer logIfCodeValueResultIsNull(CodeValue codeValueResult, String methodName) {
		Integer result = null;
		if (codeValueResult != null) {
			try {
				result = Integer.parseInt(codeValueResult.getValue());
				LOG.debug("returning {}", result);
			} catch (NumberFormatException e) {
				LOG.error(e.getMessage());
			}
		}
		// Logged on every path, including null and unparsable results, so each call's exit shows
		// in debug output.
		LOG.debug(methodName);
		return result;
	}

	@Override
	public Map<String, CodeValueLookup> getNewBusinessProducts() {
		NewBusinessProductContext ctx = new NewBusinessProductContext();

		// No criteria are set on this context, so the returned map depends only on how the DAO
		// handles this context type.
		return productCodelookupContextDao.<CodeValueLookup>getValues(ctx);
	}

	@Override
	public Map<String, CodeValueLookup> getMPDProducts() {
		MPDProductContext ctx = new MPDProductContext();

		return productCodelookupContextDao.<CodeValueLookup>getValues(ctx);
	}

	@Override
	public Map<String, CodeValueLookup> getClaimsWOPolicyProducts(String lobCd) {
		ClaimsWOPolicyProductContext ctx = new ClaimsWOPolicyProductContext();
		// The line of business code is the only criterion set; the inherited product fields stay
		// null.
		ctx.setLOBCd(lobCd);

		return productCodelookupContextDao.<CodeValueLookup>getValues(ctx);
	}

	public RenewalDaysLookupDao getRenewalDaysLookupDao() {
		return renewalDaysLookupDao;
	}

	public void setRenewalDaysLookupDao(RenewalDaysLookupDao renewalDaysLookupDao) {
		this.renewalDaysLookupDao = renewalDaysLookupDao;
	}

	public ProductCodeLookupContextDao getProductCodelookupContextDao() {
		return productCodelookupContextDao;
	}

	public void setProductCodelookupContextDao(ProductCodeLookupContextDao productCodelookupContextDao) {
		this.productCodelookupContextDao = productCodelookupContextDao;
	}

}
