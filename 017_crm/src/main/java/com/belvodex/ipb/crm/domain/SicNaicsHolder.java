/*
 * Contract for reading and writing two industry classification hierarchies as plain Strings: SIC
 * as division, industry and code, and NAICS as sector, subsector, industry group and code.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface SicNaicsHolder {
	public String getSicDivision();
	public void setSicDivision(String sicDivision);
	public String getSicIndustry();
	public void setSicIndustry(String sicIndustry);
	public String getSicCode();
	public void setSicCode(String sicCode);
	public String getNaicsSector();
	public void setNaicsSector(String naicsSector);
	public String getNaicsSubSector();
	public void setNaicsSubSector(String naicsSubSector);
	public String getNaicsIndustryGroup();
	public void setNaicsIndustryGroup(String naicsIndustryGroup);
	public String getNaicsCode();
	public void setNaicsCode(String naicsCode);	
}
