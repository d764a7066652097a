/**
 * Package-level JAXB settings for the domain classes: every java.util.Date property is converted
 * through UnixTimestampDateAdapter, and mapped properties are written in alphabetical order.
 */
@XmlJavaTypeAdapters(@XmlJavaTypeAdapter(value = UnixTimestampDateAdapter.class, type = Date.class))
@XmlAccessorOrder(XmlAccessOrder.ALPHABETICAL)
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.components.util.UnixTimestampDateAdapter;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;
