/*
 * Holds a flat, mutable snapshot of one product version for search results. It can be filled from
 * a ProductDescriptor or from explicit values, and a setter exists for every field. The three
 * filling constructors differ in coverage. Only the ten-argument form sets subLobCd and
 * description. The descriptor and eight-argument forms leave both null unless a setter is called
 * later. The Date fields hold whatever references were passed in or read from the descriptor.
 */
package com.belvodex.ipb.product.designtime.search;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Date;

@Internal
public class ProductDescriptorViewBean implements ProductDescriptorView {
	private String productCd;
	private int productVersion;
	private ProductType productType;
	private String productName;
	private String lobCd;
	private String subLobCd;
	private String broadLobCd;
	private String description;
	private Date effective;
	private Date expiration;

	public ProductDescriptorViewBean() {
	}

	/**
	 * This copies code, version, type, name, lob and broad lob codes, and takes both dates from
	 * the availability term. It reads getAvailabilityTerm twice, so a null term throws
	 * NullPointerException. subLobCd and description are not copied and stay null.
	 */
	public ProductDescriptorViewBean(ProductDescriptor productDescriptor) {
		productCd = productDescriptor.getProductCd();
		productVersion = productDescriptor.getProductVersion();
		productType = productDescriptor.getProductType();
		productName = productDescriptor.getProductName();
		lobCd = productDescriptor.getLobCd();
		broadLobCd = productDescriptor.getBroadLobCd();
		effective = productDescriptor.getAvailabilityTerm().getEffective();
		expiration = productDescriptor.getAvailabilityTerm().getExpiration();
	}
	
	/**
	 * This leaves subLobCd and description null.
	 */
	public ProductDescriptorViewBean(String productCd, int productVersion,
			ProductType productType, String productName, String lobCd,
			String broadLobCd, Date effective, Date expiration) {
		this.productCd = productCd;
		this.productVersion = productVersion;
		this.productType = productType;
		this.productName = productName;
		this.lobCd = lobCd;
		this.broadLobCd = broadLobCd;
		this.effective = effective;
		this.expiration = expiration;		
	}
	
	/**
	 * The parameter order differs from the eight-argument form. Description comes right after the
	 * name, and subLobCd sits between lobCd and broadLobCd. Positional arguments moved between the
	 * two forms therefore land in the wrong fields.
	 */
	public ProductDescriptorViewBean(String productCd, int productVersion,
			ProductType productType, String productName, String description, String lobCd, String subLobCd,
			String broadLobCd, Date effective, Date expiration) {
		this.productCd = productCd;
		this.productVersion = productVersion;
		this.productType = productType;
		this.productName = productName;
		this.lobCd = lobCd;
		this.subLobCd = subLobCd;
		this.broadLobCd = broadLobCd;
		this.effective = effective;
		this.expiration = expiration;
		this.description = description;
	}

	@Override
	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	@Override
	public int getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(int productVersion) {
		this.productVersion = productVersion;
	}

	@Override
	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	@Override
	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String getLobCd() {
		return lobCd;
	}

	public void setLobCd(String lobCd) {
		this.lobCd = lobCd;
	}

	@Override
	public String getSubLobCd() {
		return subLobCd;
	}

	public void setSubLobCd(String subLobCd) {
		this.subLobCd = subLobCd;
	}

	@Override
	public Date getEffective() {
		return effective;
	}

	public void setEffective(Date effective) {
		this.effective = effective;
	}

	@Override
	public Date getExpiration() {
		return expiration;
	}

	public void setExpiration(Date expiration) {
		this.expiration = expiration;
	}

	@Override
	public String getBroadLobCd() {
		return broadLobCd;
	}

	public void setBroadLobCd(String broadLobCd) {
		this.broadLobCd = broadLobCd;
	}

	@Override
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
