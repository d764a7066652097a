/*
 * Carries one claim's summary for display: claim and policy numbers, loss date, status code,
 * product and line-of-business codes, claimants, adjusters, file owner with phone, and total
 * incurred. The constructor fills every field except the external customer number, which only its
 * setter assigns, so it stays null until then. getStatus translates the stored code through a
 * resource bundle each time it is read. The two display-value getters join the claimant and
 * adjuster collections into comma-separated text through one shared private helper.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@CanExtend
@CanInvoke
public class ClaimSummaryDTO extends BaseDTO {
	private String claimNumber;
	private String additionalClaimNumber;
	private String policyNumber;
	private Date lossDate;
	private String status;
	private String productCd;
	private String lobCd;
	private Collection<Displayable> claimants;
	private Collection<Displayable> adjusters;
	private Displayable claimFileOwner;
	private String claimFileOwnerPhone;
	private BigDecimal totalIncurred;
	private String externalCustomerNumber;
	
	/**
	 * Resource bundle base name that getStatus uses to look up a translated text for the stored
	 * status code.
	 */
	private static final String MESSAGE = "com/belvodex/ipb/claims/domain/ClaimStatus";

	/**
	 * The parameter order differs from the field order: additionalClaimNumber comes last. The
	 * collections are stored as passed, so later changes made through the caller's reference show
	 * up here.
	 */
	public ClaimSummaryDTO(Long id, String claimNumber, String policyNumber, String status, String productCd, String lobCd, Date lossDate,
			Collection<Displayable> claimants, Collection<Displayable> adjusters, Displayable claimFileOwner, String claimFileOwnerPhone,
			BigDecimal totalIncurred, String additionalClaimNumber) {
		super(id);
		this.claimNumber=claimNumber;
		this.policyNumber=policyNumber;
		this.status=status;
		this.productCd=productCd;
		this.lobCd=lobCd;
		this.lossDate=lossDate;
		this.claimants=claimants;
		this.adjusters=adjusters;
		this.claimFileOwner=claimFileOwner;
		this.claimFileOwnerPhone=claimFileOwnerPhone;
		this.totalIncurred=totalIncurred;
		this.additionalClaimNumber=additionalClaimNumber;
	}


	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public Date getLossDate() {
		return lossDate;
	}

	public void setLossDate(Date lossDate) {
		this.lossDate = lossDate;
	}

	public String getStatus() {
		// The lookup falls back to "", so a code with no bundle entry gives a blank result and the
		// raw code is returned below; a null status also ends with null being returned.
		String i18NStatus = ResourceBundleUtils.getString(MESSAGE, status, "");
		if(StringUtils.isNotBlank(i18NStatus)){
			// The translation is returned and the field keeps the raw code.
			return i18NStatus;
		} 
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	@Lookup("LineOfBusiness")
	public String getLobCd() {
		return lobCd;
	}

	public void setLobCd(String lobCd) {
		this.lobCd = lobCd;
	}

	public Collection<Displayable> getClaimants() {
		return claimants;
	}

	public void setClaimants(List<Displayable> claimants) {
		this.claimants = claimants;
	}
	
	/**
	 * Appends ", " before every item except when the builder is still empty. For items "A", "B",
	 * "C" this gives "A, B, C", and an empty collection gives "". A first item whose display value
	 * is empty adds nothing, so no separator precedes the next one. A null collection fails with
	 * NullPointerException.
	 */
	private String getDisplayValue(Collection<Displayable> list){
		
		StringBuilder sb = new StringBuilder();
		for(Displayable d: list)
		{
			if (sb.length()>0)
			{
				sb.append(", ");
			}
			sb.append(d.getDisplayValue());
		}
		
		return sb.toString();		
	}
	
	/**
	 * Joins the claimant names with the shared helper; it has no setter of its own.
	 */
	public String getClaimantsDisplayValue() {
		return getDisplayValue(claimants);
	}

	public Collection<Displayable> getAdjusters() {
		return adjusters;
	}

	public void setAdjusters(List<Displayable> adjusters) {
		this.adjusters = adjusters;
	}
	
	public String getAdjustersDisplayValue(){
		
		return getDisplayValue(adjusters);
	}

	public Displayable getClaimFileOwner() {
		return claimFileOwner;
	}

	public void setClaimFileOwner(Displayable claimFileOwner) {
		this.claimFileOwner = claimFileOwner;
	}

	public String getClaimFileOwnerPhone() {
		return claimFileOwnerPhone;
	}

	public void setClaimFileOwnerPhone(String claimFileOwnerPhone) {
		this.claimFileOwnerPhone = claimFileOwnerPhone;
	}

	public BigDecimal getTotalIncurred() {
		return totalIncurred;
	}

	public void setTotalIncurred(BigDecimal totalIncurred) {
		this.totalIncurred = totalIncurred;
	}
	
	public String getAdditionalClaimNumber() {
		return additionalClaimNumber;
	}

	public void setAdditionalClaimNumber(String additionalClaimNumber) {
		this.additionalClaimNumber = additionalClaimNumber;
	}
	
	public String getExternalCustomerNumber() {
		return externalCustomerNumber;
	}

	public void setExternalCustomerNumber(String externalCustomerNumber) {
		this.externalCustomerNumber = externalCustomerNumber;
	}

}
