/*
 * Persisted link pairing one coverage with the quote variation it belongs to. The coverage side
 * cascades every operation and deletes orphans, so a coverage dropped from this entity is deleted.
 * The quote variation side cascades only merge, persist, refresh and detach, so removing this
 * entity leaves the quote variation in place.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

import org.hibernate.annotations.Cascade;

@Entity
@CanInvoke
@CanExtend
public class CoverageVariation extends UniqueBaseEntity implements QuoteVariationAware, Observable {

	/**
	 * The unique, non-null join column means each coverage belongs to at most one variation, and
	 * this entity cannot be saved without a coverage.
	 */
	@OneToOne(cascade = javax.persistence.CascadeType.ALL)
	@JoinColumn(name = "variationCoverageId", unique = true, nullable = false)
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	private Coverage coverage;
	
	/**
	 * Many of these entities can point at one quote variation through the quoteVariation_id
	 * column.
	 */
	@ManyToOne(cascade = {javax.persistence.CascadeType.MERGE,
			javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.REFRESH,
			javax.persistence.CascadeType.DETACH })
	@JoinColumn(name = "quoteVariation_id")
	private QuoteVariation quoteVariation;


	public Coverage getCoverage() {
		return coverage;
	}

	public void setCoverage(Coverage coverage) {
		this.coverage = coverage;
	}

	@Override
	public QuoteVariation getQuoteVariation() {
		return quoteVariation;
	}

	public void setQuoteVariation(QuoteVariation quoteVariation) {
		this.quoteVariation = quoteVariation;
	}

	private static final long serialVersionUID = 98897984461233244L;

}
