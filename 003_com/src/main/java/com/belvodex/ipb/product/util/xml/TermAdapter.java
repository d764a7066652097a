/*
 * JAXB adapter that copies a Term's effective and expiration values into a JaxbTerm when
 * marshalling, and back into a new Term when unmarshalling.
 */
package com.belvodex.ipb.product.util.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.product.domain.JaxbTerm;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@Internal
public class TermAdapter extends XmlAdapter<JaxbTerm, Term> {


    @Override
    public JaxbTerm marshal(Term term) throws Exception {
        // A null Term marshals to null, while unmarshal always builds a new Term from the given
        // JaxbTerm.
        if (null != term) {
            JaxbTerm jaxbTerm = new JaxbTerm();
            jaxbTerm.setEffective(term.getEffective());
            jaxbTerm.setExpiration(term.getExpiration());
            return jaxbTerm;
        }
        return null;
    }

    @Override
    public Term unmarshal(JaxbTerm jaxbTerm) throws Exception {
        Term term = new Term();
        term.setEffective(jaxbTerm.getEffective());
        term.setExpiration(jaxbTerm.getExpiration());
        return term;
    }

}
