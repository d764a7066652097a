package com.belvodex.ipb.policy.core.lookups;

import com.belvodex.ipb.base.lookups.CodeValueLookup;
import javax.persistence.Entity;

/**
 * A code lookup value that applies to one root entity type (policy or quote).
 */
@Entity
public abstract class EntityTypeBasedLookupValue extends CodeValueLookup {

}
