package com.belvodex.ipb.ead.exporter;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IModuleName;

import java.util.List;

/**
 * This class represents event for export.
 */
@CanInvoke
public class ExportEvent {
	
	/**
	 * Both fields are package-private and never checked, so classes in this package may read them
	 * directly and must cope with nulls.
	 */
	IModuleName moduleName;
	List<Object> candidateList;
	/**
	 * Construct extended event with specific module name.
	 * @param moduleName
	 */
	public ExportEvent(IModuleName moduleName, List<Object> candidateList) {
		// The list reference is stored as given, not copied.
		this.moduleName = moduleName;
		this.candidateList = candidateList;
	}
	/**
	 * @return the moduleName
	 */
	public IModuleName getModuleName() {
		return moduleName;
	}
	/**
	 * @param moduleName the moduleName to set
	 */
	public void setModuleName(IModuleName moduleName) {
		this.moduleName = moduleName;
	}
	/**
	 * @return the candidateList
	 */
	public List<Object> getCandidateList() {
		return candidateList;
	}
	/**
	 * @param candidateList the candidateList to set
	 */
	public void setCandidateList(List<Object> candidateList) {
		this.candidateList = candidateList;
	}
	
	
	

}
