/**
 * Registers JAXB adapters for the whole package. Every Date property in these classes is bound
 * through UnixTimestampDateAdapter, and every Term property through TermAdapter.
 */
@XmlJavaTypeAdapters({@XmlJavaTypeAdapter(value = UnixTimestampDateAdapter.class, type = Date.class),
        @XmlJavaTypeAdapter(value = TermAdapter.class, type = Term.class)})
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.util.UnixTimestampDateAdapter;
import com.belvodex.ipb.product.util.xml.TermAdapter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;
