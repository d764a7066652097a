/*
 * Holds product identity and classification values in plain fields behind the ProductDescriptor
 * getters and setters: code, version, type, name, line-of-business codes, availability date and
 * term. Design-time code can therefore work with a product without a persistent store. Some
 * properties are fixed rather than stored. Sub-LOB code, description and country code always read
 * as null, supported currencies as an empty list, and storage mode as "jpa", and their setters
 * keep nothing.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.Term;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Mock implementation of ProductDescriptor
 */
@Internal
public class MockProductDescriptor implements ProductDescriptor {

	private String productCd;
	private int productVersion;
	/**
	 * Starts as an empty MockTerm, so getAvailabilityTerm returns a non-null term with null dates
	 * until a caller replaces it, possibly with null.
	 */
	private Term availabilityTerm = new MockTerm();
	private ProductType productType;
	private String productName;
	private String lobCd;
	private String broadLobCd;
	private Date availableForTxDate;

	/**
	 * Leaves the product code null and the version at the int default 0, whereas the one-argument
	 * constructor picks version 1.
	 */
	public MockProductDescriptor() {

	}

	/**
	 * Delegates with version 1, so new MockProductDescriptor("P") reads back code "P" and version
	 * 1.
	 */
	public MockProductDescriptor(String productCd) {
		this(productCd, 1);
	}

	public MockProductDescriptor(String productCd, int productVersion) {
		super();
		this.productCd = productCd;
		this.productVersion = productVersion;
	}

	@Override
	public String getProductCd() {
		return productCd;
	}

	@Override
	public int getProductVersion() {
		return productVersion;
	}

	@Override
	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	@Override
	public void setProductVersion(int productVersion) {
		this.productVersion = productVersion;
	}

	@Override
	public ProductType getProductType() {
		return productType;
	}

	@Override
	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	@Override
	public String getProductName() {
		return productName;
	}

	@Override
	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String getLobCd() {
		return lobCd;
	}

	@Override
	public void setLobCd(String lobCd) {
		this.lobCd = lobCd;
	}

	@Override
	public String getSubLobCd() {
		return null;
	}

	@Override
	public void setSubLobCd(String lobCd) {
	}

	@Override
	public String getBroadLobCd() {
		return broadLobCd;
	}

	@Override
	public void setBroadLobCd(String broadLobCd) {
		this.broadLobCd = broadLobCd;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public void setDescription(String description) {

	}

	@Override
	public Date getAvailableForTxDate() {
		return availableForTxDate;
	}

	@Override
	public void setAvailableForTxDate(Date availableForTxDate) {
		this.availableForTxDate = availableForTxDate;
	}

	@Override
	public Term getAvailabilityTerm() {
		return availabilityTerm;
	}

	@Override
	public void setAvailabilityTerm(Term availabilityTerm) {
		this.availabilityTerm = availabilityTerm;
	}

	@Override
	public String getCountryCd() {

		return null;
	}

	@Override
	public void setCountryCd(String countryCd) {

	}

	@Override
	public List<String> getSupportedCurrencies() {
		// Collections.emptyList is immutable, so adding to the returned list throws
		// UnsupportedOperationException.
		return Collections.emptyList();
	}

	@Override
	public String getStorageMode() {
		return "jpa";
	}

	@Override
	public void setStorageMode(String storageMode) {
	}

}
