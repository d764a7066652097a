/*
 * Renders a CodeListInfo as display text in one direction only. Lookup codes are resolved through
 * the code value lookup DAO by lookup name and code. Enum codes are looked up in a resource bundle
 * named after the enum type, with the code in brackets as the fallback.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CodeListInfo;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class CodeListInfoConverter implements Converter, Serializable {

	Logger log = LoggerFactory.getLogger(this.getClass());

	private static final long serialVersionUID = 8154143644092877011L;
	private static final String NULL_VALUE_STRING = "";

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		// Submitted text is never turned back into a CodeListInfo.
		return null;
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if (value == null) {
			return NULL_VALUE_STRING;
		}

		// Any non-null value must be a CodeListInfo; other types fail the cast.
		CodeListInfo codeInfo = (CodeListInfo) value;
		if (codeInfo.isLookup()) {
			return resolveLookup(codeInfo);
		} else {
			return resolveEnum(codeInfo);
		}
	}

	protected String resolveLookup(CodeListInfo codeInfo) {
		return BeanLookupUtil.getCodeValueLookupDao().getDisplayValue(codeInfo.getLookupName(), codeInfo.getCode());
	}

	protected String resolveEnum(CodeListInfo codeInfo) {
		try {
			// For example, the enum type a.b.Status gives the bundle name a/b/Status.
			String bundleName = codeInfo.getEnumType().replace('.', '/');
			Map<String, String> enumMap = BeanLookupUtil.getResourceBundleLoader().loadAsMap(bundleName, true);
			if (enumMap.containsKey(codeInfo.getCode())) {
				return enumMap.get(codeInfo.getCode());
			}
		} catch (IOException e) {
			log.error("Problem accessing enum type{}", codeInfo.getEnumType(), e);
		}
		// Reached when the bundle has no entry for the code or could not be read; for example, the
		// code X renders as [X].
		return "[" + codeInfo.getCode() + "]";
	}
}
