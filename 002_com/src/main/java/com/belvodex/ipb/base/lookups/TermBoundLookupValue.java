package com.belvodex.ipb.base.lookups;

import com.belvodex.ipb.base.datatypes.Term;

import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * A code value lookup that is valid during a term only.
 */
@Entity
public abstract class TermBoundLookupValue extends CodeValueLookup<String> {

    private static final long serialVersionUID = 1L;

    @Embedded
    private Term term = new Term();

    public Term getTerm() {
        return term;
    }

    public void setTerm(Term term) {
        this.term = term;
    }
}
