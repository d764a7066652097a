/*
 * Persists a sub-location that owns one componentized address and carries embedded component
 * instance metadata. Both setters report the change through firePropertyChangeIfObserved before
 * assigning the field, so listeners see the old and new values. The join points used for this are
 * built once in the static initializer. The metadata getter creates an empty instance on first
 * access instead of returning null.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Cascade;

@Entity
@CanExtend
@CanInvoke
public class SubLocationEntity extends SubLocation implements ComponentInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Cascade is set through both the JPA and the Hibernate annotations, so persisting, merging or
	 * removing this entity carries over to the address it points to. The join column puts the
	 * foreign key in this entity's table.
	 */
	@OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
	private ComponentizedAddressEntity addressEntity;
	
    /**
     * Embedded, so its fields are stored as columns of this entity's table rather than as a
     * separate row.
     */
    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

	/**
	 * The signatures here must name real setters that start with "set", because the listener
	 * event's property name is derived from them; for example, setAddressEntity gives
	 * addressEntity.
	 */
	private static final JoinPoint.StaticPart SET_ADDRESS_ENTITY_JOIN_POINT;
	private static final JoinPoint.StaticPart SET_INSTANCE_METADATA_JOIN_POINT;

	static {
		Factory factory = new Factory("SubLocationEntity.java", SubLocationEntity.class);
		SET_ADDRESS_ENTITY_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAddressEntity", "com.belvodex.ipb.policy.domain.SubLocationEntity",
						"com.belvodex.ipb.policy.domain.ComponentizedAddressEntity", "addressEntity", "", "void"), 44);
		SET_INSTANCE_METADATA_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setInstanceMetadata", "com.belvodex.ipb.policy.domain.SubLocationEntity",
						"com.belvodex.ipb.components.domain.ComponentInstanceMetadata", "instanceMetadata", "", "void"), 57);
	}
    
	public SubLocationEntity() {
	}

	public ComponentizedAddressEntity getAddressEntity() {
		return addressEntity;
	}

	public void setAddressEntity(ComponentizedAddressEntity addressEntity) {
		firePropertyChangeIfObserved(SET_ADDRESS_ENTITY_JOIN_POINT, addressEntity);
		this.addressEntity = addressEntity;
	}

	public ComponentInstanceMetadata getInstanceMetadata() {
		// Lazy creation assigns the field directly, so no property change event fires for it, and
		// callers never receive null.
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		firePropertyChangeIfObserved(SET_INSTANCE_METADATA_JOIN_POINT, instanceMetadata);
		this.instanceMetadata = instanceMetadata;
	}

	/**
	 * Notifies the listeners registered through PropertySupportAspect, before the field is assigned.
	 * The property name is derived from the setter name.
	 */
	private void firePropertyChangeIfObserved(JoinPoint.StaticPart setterJoinPoint, Object newValue) {
		Observable observed = this;
		// When no support object exists or no listeners are registered, this returns before any
		// lookup, so an unobserved entity pays only for this check.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null
				|| PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length == 0) {
			return;
		}
		// This must run before the setter assigns the field, which is why each setter calls this
		// method first.
		Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(
				observed, setterJoinPoint.getSignature());
		String methodName = setterJoinPoint.getSignature().getName().substring(3);
		// Only the first letter is lowercased: setInstanceMetadata becomes InstanceMetadata, then
		// instanceMetadata.
		String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
		PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
				observed, observed, propertyName, oldValue, newValue);
	}
    
}
