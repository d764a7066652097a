/*
 * Gives a delivery channel's default on/off state by evaluating the template field for that
 * channel with one shared MVEL engine. It returns true only when the result equals Boolean.TRUE.
 */
package com.belvodex.ipb.services.docgen.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.MvelEngine;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

import java.util.Map;

@CanInvoke
public class DeliveryChanelValueProvider
{
	private static final MvelEngine mvelEngine = new MvelEngine();

	public static boolean returnDefaultValue(DeliveryChannel deliveryChannel, BaseDocumentContext documentContext)
	{
		Map<String, FieldMetadata> templateFieldsMap = documentContext.getTemplateFieldsMap();

		// Channel code EMAIL looks up YN_EMAIL; a missing field gives false.
		FieldMetadata field = templateFieldsMap.get("YN_"+deliveryChannel.getChannelCd());
		if (field != null)
		{
			return Boolean.TRUE.equals(mvelEngine.evaluateFieldValue(field, documentContext));
		}

		return false;
	}
}
