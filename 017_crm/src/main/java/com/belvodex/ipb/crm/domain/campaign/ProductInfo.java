/*
 * A mapped superclass that adds two nullable codes of up to 20 characters, a product code and a
 * line-of-business code, to the columns of any entity that extends it. Value equality and hashing
 * depend only on these two codes and on the exact runtime class.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@MappedSuperclass
@CanInvoke
@CanExtend
public class ProductInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	public static final String ALL = "all";

	@Column(length = 20, nullable = true)
	private String productCd;

	@Column(name = "LOB_CD", length = 20, nullable = true)
	private String LOBCd;

	@Lookup("LineOfBusiness")
	public String getLOBCd() {
		return LOBCd;
	}

	public void setLOBCd(String LOBCd) {
		this.LOBCd = LOBCd;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing exact classes means a subclass instance never equals a plain ProductInfo with
		// the same codes, which keeps equals symmetric across the hierarchy.
		if (o == null || getClass() != o.getClass())
			return false;

		ProductInfo productInfo = (ProductInfo) o;

		// Fields inherited from BaseEntity are ignored, so two rows with different identities but
		// equal codes are equal. Two null codes also count as equal.
		return new EqualsBuilder()
				.append(productCd, productInfo.productCd)
				.append(LOBCd, productInfo.LOBCd)
				.isEquals();
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal objects always share a hash.
		// 17 is the seed and 37 the multiplier.
		return new HashCodeBuilder(17, 37)
				.append(productCd)
				.append(LOBCd)
				.toHashCode();
	}
}
