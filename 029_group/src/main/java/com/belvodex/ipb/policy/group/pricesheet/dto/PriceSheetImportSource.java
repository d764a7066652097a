/*
 * Bundles what a price sheet import needs: the uploaded file as bytes or as a stream, the master
 * policy and case profile it belongs to, plus file name and content type. It is built through the
 * nested Builder and answers product version, code and line of business by asking the master
 * policy.
 */
package com.belvodex.ipb.policy.group.pricesheet.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;
import com.belvodex.ipb.policy.group.caseprofile.domain.CaseProfile;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

import java.io.InputStream;
import java.io.Serializable;

@CanInvoke
public class PriceSheetImportSource implements PolicyProductAware, Serializable {

	private static final long serialVersionUID = -1474677554772839102L;

	/**
	 * Cloned on the way into the builder, again in the constructor, and again on each read, so no
	 * caller holds the stored array.
	 */
	private byte[] priceSheetFileContent;
	/**
	 * Kept as the same stream object, so reading it consumes it for every holder.
	 */
	private InputStream priceSheetFile;
	private final MasterPolicy masterPolicy;
	private final CaseProfile caseProfile;
	private String fileName;
	private String contentsType;

	@CanInvoke
	public static class Builder {

		private byte[] priceSheetFileContent;
		private InputStream priceSheetFile;
		private final MasterPolicy masterPolicy;
		private final CaseProfile caseProfile;
		private String fileName;
		private String contentsType;

		/**
		 * Leaves both file content and stream null; only file name and content type can be added
		 * afterwards.
		 */
		public Builder(MasterPolicy masterPolicy, CaseProfile caseProfile){
			this.masterPolicy = masterPolicy;
			this.caseProfile = caseProfile;
		}

		/**
		 * Either content or stream may be null; a null array stays null instead of being cloned.
		 */
		public Builder(byte[] priceSheetFileContent, InputStream priceSheetFile, MasterPolicy masterPolicy, CaseProfile caseProfile){
			this.priceSheetFileContent = priceSheetFileContent != null ? priceSheetFileContent.clone() : null;
			this.priceSheetFile = priceSheetFile;
			this.masterPolicy = masterPolicy;
			this.caseProfile = caseProfile;
		}

		public Builder withFileName(String fileName){
			this.fileName = fileName;
			return this;
		}

		public Builder withContentsType(String contentsType){
			this.contentsType = contentsType;
			return this;
		}

		public PriceSheetImportSource build(){
			return new PriceSheetImportSource(priceSheetFileContent, priceSheetFile, masterPolicy, caseProfile, fileName, contentsType);
		}
	}

	private PriceSheetImportSource(byte[] priceSheetFileContent, InputStream priceSheetFile, MasterPolicy masterPolicy, CaseProfile caseProfile, String fileName,
			String contentsType){
		this.priceSheetFileContent = priceSheetFileContent != null ? priceSheetFileContent.clone() : null;
		this.priceSheetFile = priceSheetFile;
		this.masterPolicy = masterPolicy;
		this.caseProfile = caseProfile;
		this.fileName = fileName;
		this.contentsType = contentsType;
	}

	public byte[] getPriceSheetFileContent(){
		// Each call returns a fresh copy, so the file bytes are copied on every read.
		return priceSheetFileContent != null ? priceSheetFileContent.clone() : null;
	}

	public InputStream getPriceSheetFile(){
		return priceSheetFile;
	}

	public MasterPolicy getMasterPolicy(){
		return masterPolicy;
	}

	public CaseProfile getCaseProfile(){
		return caseProfile;
	}

	public String getFileName(){
		return fileName;
	}

	public String getContentsType(){
		return contentsType;
	}

    /**
     * These three getters delegate to the master policy and throw NullPointerException when it was
     * built as null.
     */
    @Override
    public Double getProductVersion() {
        return masterPolicy.getProductVersion();
    }

    @Override
    public String getProductCd() {
        return masterPolicy.getProductCd();
    }

    @Override
    public String getLOB() {
        return masterPolicy.getLOB();
    }

}
