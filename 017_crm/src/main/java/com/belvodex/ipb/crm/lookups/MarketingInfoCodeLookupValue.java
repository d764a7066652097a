/*
 * Holds five marketing code strings as a deprecated JPA entity built on TermBoundLookupValue. Each
 * getter carries @Lookup with a name from MarketingInfoLookupsNames. Each setter calls a private
 * static advise method. When the object has property-change listeners, that method fires a change
 * event named after the property, then writes the field through a matching apply method. The
 * advise methods rely on the static join-point parts that initJoinPoints builds in the static
 * initializer, because the event's property name and old value come from their signatures.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.TermBoundLookupValue;

import javax.persistence.Column;
import javax.persistence.Entity;

import org.aspectj.runtime.reflect.Factory;

@Entity
@Deprecated
@CanInvoke
@CanExtend
public class MarketingInfoCodeLookupValue extends TermBoundLookupValue {

	/**
	 * Assigned only through applyLegalEntityCd; the setter never writes it directly.
	 */
	private String legalEntityCd;

	/**
	 * Links this value to the LegalEntity lookup name; the other four getters follow the same
	 * pattern with their own names.
	 */
	@Lookup(value = MarketingInfoLookupsNames.LEGAL_ENTITY)
	public String getLegalEntityCd() {
		return legalEntityCd;
	}

	/**
	 * Writes nothing itself: it hands off to adviseLegalEntityCd with legalEntityCdJoinPoint,
	 * whose setter signature supplies the property name for the change event.
	 */
	public void setLegalEntityCd(String legalEntityCd) {
		// The new value is passed twice, as the value to store and as newValue. The advise method
		// stores and reports newValue.
		adviseLegalEntityCd(this, legalEntityCd, PropertySupportAspect.aspectOf(), this, legalEntityCd, null, legalEntityCdJoinPoint);
	}

	@Column(name = "stringValue2")
	private String brandCd;

	@Lookup(value = MarketingInfoLookupsNames.BRAND)
	public String getBrandCd() {
		return brandCd;
	}

	/**
	 * Same path as setLegalEntityCd, through adviseBrandCd and brandCdJoinPoint; if that join
	 * point described another setter, the event would carry the wrong property name.
	 */
	public void setBrandCd(String brandCd) {
		adviseBrandCd(this, brandCd, PropertySupportAspect.aspectOf(), this, brandCd, null, brandCdJoinPoint);
	}

	private String campaignCd;

	@Lookup(value = MarketingInfoLookupsNames.CAMPAIGN)
	public String getCampaignCd() {
		return campaignCd;
	}

	/**
	 * Goes through adviseCampaignCd, so any registered listener is told of the campaignCd change
	 * before the field is written.
	 */
	public void setCampaignCd(String campaignCd) {
		adviseCampaignCd(this, campaignCd, PropertySupportAspect.aspectOf(), this, campaignCd, null, campaignCdJoinPoint);
	}

	private String referralCd;

	@Lookup(value = MarketingInfoLookupsNames.REFERRAL)
	public String getReferralCd() {
		return referralCd;
	}

	/**
	 * Routes through adviseReferralCd; a null argument is stored as null and reported as the new
	 * value.
	 */
	public void setReferralCd(String referralCd) {
		adviseReferralCd(this, referralCd, PropertySupportAspect.aspectOf(), this, referralCd, null, referralCdJoinPoint);
	}

	private String channelCd;

	@Lookup(value = MarketingInfoLookupsNames.CHANNEL)
	public String getChannelCd() {
		return channelCd;
	}

	/**
	 * Routes through adviseChannelCd; this code does not compare old and new values itself, so
	 * setting the same value again still reaches firePropertyChange.
	 */
	public void setChannelCd(String channelCd) {
		adviseChannelCd(this, channelCd, PropertySupportAspect.aspectOf(), this, channelCd, null, channelCdJoinPoint);
	}

	/**
	 * Static parts for the five setters, filled once by initJoinPoints; each advise method reads
	 * only its signature, to derive the property name and to pass to getOldValue.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart channelCdJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart legalEntityCdJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart referralCdJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart brandCdJoinPoint;
	private static org.aspectj.lang.JoinPoint.StaticPart campaignCdJoinPoint;

	static {
		// Runs at class initialization, so all five join-point fields are set before any setter
		// can run on an instance.
		initJoinPoints();
	}

	/**
	 * The only assignment to legalEntityCd in this class, reached after any event has been fired.
	 */
	private static final void applyLegalEntityCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String legalEntityCd) {
		marketingInfoCodeLookupValue.legalEntityCd = legalEntityCd;
	}
	
	// Fires a property change to the registered listeners, if any, then stores the new value.
	private static final void adviseLegalEntityCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String legalEntityCd, com.belvodex.ipb.aspects.PropertySupportAspect aspect$, com.belvodex.ipb.aspects.Observable observable$, java.lang.Object newValue, org.aspectj.runtime.internal.AroundClosure cloure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		// The && stops getPropertyChangeListeners from running when there is no support object,
		// and an empty listener array skips the event entirely.
		if ((com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$) != null) && (com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$).getPropertyChangeListeners().length != 0)) {
			
			// Read while the field still holds its previous content, because applyLegalEntityCd
			// runs only after the event.
			java.lang.Object oldValue = com.belvodex.ipb.aspects.PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observable$, staticPart.getSignature());
			// Derives the property name from the setter name: setLegalEntityCd loses three
			// characters to give LegalEntityCd, and the next line lowercases the first letter,
			// giving legalEntityCd.
			java.lang.String propName = staticPart.getSignature().getName().substring(3);
			propName = propName.substring(0, 1).toLowerCase() + propName.substring(1);
			// Source and observable are both this object, and during this call the field still
			// holds the old value.
			com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observable$, observable$, propName, oldValue, newValue);
			cloure = null;
			// Because the value is stored after the event, an exception from firePropertyChange
			// leaves the field unchanged.
			applyLegalEntityCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		} else {
			// With no support object or no listeners, the value is stored without an event or an
			// old-value lookup.
			cloure = null;
			applyLegalEntityCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		}
	}
	
	/**
	 * Sole assignment to brandCd, the field persisted to column stringValue2.
	 */
	private static final void applyBrandCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String brandCd) {
		marketingInfoCodeLookupValue.brandCd = brandCd;
	}
	
	/**
	 * Mirrors adviseLegalEntityCd for brandCd; the value written and reported is newValue cast to
	 * String.
	 */
	private static final void adviseBrandCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String brandCd, com.belvodex.ipb.aspects.PropertySupportAspect aspect$, com.belvodex.ipb.aspects.Observable observable$, java.lang.Object newValue, org.aspectj.runtime.internal.AroundClosure cloure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		if ((com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$) != null) && (com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$).getPropertyChangeListeners().length != 0)) {
			
			java.lang.Object oldValue = com.belvodex.ipb.aspects.PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observable$, staticPart.getSignature());
			// For setBrandCd this gives BrandCd, then brandCd after the next line.
			java.lang.String propName = staticPart.getSignature().getName().substring(3);
			propName = propName.substring(0, 1).toLowerCase() + propName.substring(1);
			com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observable$, observable$, propName, oldValue, newValue);
			cloure = null;
			// observable$ is cast back to this class, so it must be the instance passed in by
			// setBrandCd.
			applyBrandCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		} else {
			cloure = null;
			applyBrandCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		}
	}
	
	private static final void applyCampaignCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String campaignCd) {
		marketingInfoCodeLookupValue.campaignCd = campaignCd;
	}
	
	/**
	 * Same steps as adviseLegalEntityCd, for campaignCd.
	 */
	private static final void adviseCampaignCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String campaignCd, com.belvodex.ipb.aspects.PropertySupportAspect aspect$, com.belvodex.ipb.aspects.Observable observable$, java.lang.Object newValue, org.aspectj.runtime.internal.AroundClosure cloure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		if ((com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$) != null) && (com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$).getPropertyChangeListeners().length != 0)) {
			
			java.lang.Object oldValue = com.belvodex.ipb.aspects.PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observable$, staticPart.getSignature());
			// For setCampaignCd the resulting name is campaignCd.
			java.lang.String propName = staticPart.getSignature().getName().substring(3);
			propName = propName.substring(0, 1).toLowerCase() + propName.substring(1);
			com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observable$, observable$, propName, oldValue, newValue);
			cloure = null;
			applyCampaignCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		} else {
			cloure = null;
			applyCampaignCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		}
	}

	private static final void applyReferralCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String referralCd) {
		marketingInfoCodeLookupValue.referralCd = referralCd;
	}
	
	/**
	 * The old value is taken through referralCdJoinPoint's signature, and the event fires before
	 * applyReferralCd writes the field.
	 */
	private static final void adviseReferralCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String referralCd, com.belvodex.ipb.aspects.PropertySupportAspect aspect$, com.belvodex.ipb.aspects.Observable observable$, java.lang.Object newValue, org.aspectj.runtime.internal.AroundClosure cloure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		if ((com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$) != null) && (com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$).getPropertyChangeListeners().length != 0)) {
			
			java.lang.Object oldValue = com.belvodex.ipb.aspects.PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observable$, staticPart.getSignature());
			java.lang.String propName = staticPart.getSignature().getName().substring(3);
			propName = propName.substring(0, 1).toLowerCase() + propName.substring(1);
			com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observable$, observable$, propName, oldValue, newValue);
			cloure = null;
			applyReferralCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		} else {
			cloure = null;
			applyReferralCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		}
	}
	
	private static final void applyChannelCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String channelCd) {
		marketingInfoCodeLookupValue.channelCd = channelCd;
	}
	
	/**
	 * The five advise methods repeat the same steps with no shared helper, so a change to the
	 * event logic has to be made in each one.
	 */
	private static final void adviseChannelCd(MarketingInfoCodeLookupValue marketingInfoCodeLookupValue, String channelCd, com.belvodex.ipb.aspects.PropertySupportAspect aspect$, com.belvodex.ipb.aspects.Observable observable$, java.lang.Object newValue, org.aspectj.runtime.internal.AroundClosure cloure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		if ((com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$) != null) && (com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observable$).getPropertyChangeListeners().length != 0)) {
			
			java.lang.Object oldValue = com.belvodex.ipb.aspects.PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observable$, staticPart.getSignature());
			java.lang.String propName = staticPart.getSignature().getName().substring(3);
			propName = propName.substring(0, 1).toLowerCase() + propName.substring(1);
			com.belvodex.ipb.aspects.PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observable$, observable$, propName, oldValue, newValue);
			cloure = null;
			applyChannelCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		} else {
			cloure = null;
			applyChannelCd((com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue) observable$, (java.lang.String) newValue);
		}
	}

	/**
	 * The method names, declaring type, parameter type and parameter name given here must match
	 * the real setters, because each event's property name is cut from these names.
	 */
	private static void initJoinPoints() {
		// The Factory is tied to this class and a source file name, and is used only during this
		// call.
		Factory factory = new Factory("MarketingInfoCodeLookupValue.java", MarketingInfoCodeLookupValue.class);
		// Describes a method-execution join point for setLegalEntityCd, taking one String named
		// legalEntityCd and returning void.
		legalEntityCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLegalEntityCd", "com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue", "java.lang.String", "legalEntityCd", "", "void"), 45);
		brandCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBrandCd", "com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue", "java.lang.String", "brandCd", "", "void"), 54);
		campaignCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCampaignCd", "com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue", "java.lang.String", "campaignCd", "", "void"), 63);
		referralCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReferralCd", "com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue", "java.lang.String", "referralCd", "", "void"), 72);
		channelCdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setChannelCd", "com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue", "java.lang.String", "channelCd", "", "void"), 81);
	}
}
