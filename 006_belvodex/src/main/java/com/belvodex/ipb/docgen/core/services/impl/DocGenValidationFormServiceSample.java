/*
 * Checks user-entered document fields on the server and records one Message for each failing field
 * in the document context's error map, keyed by the field name used as the message code.
 * validateTemplateFields picks its checks by the context's filter subsystem, and
 * validateDeliveryFields checks the email field of each selected email delivery channel. Each
 * private check returns null when its field passes, so callers add only failures to the map.
 */
package com.belvodex.ipb.docgen.core.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.services.DocGenValidationFormService;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

import java.util.Map;

@CanInvoke
@CanExtend
public class DocGenValidationFormServiceSample implements DocGenValidationFormService {

	private static final String CUSTOMER_SUBSYSTEM = "Customer";
	private static final String POLICY_SUBSYSTEM = "Policy";
	private static final String EMAIL = "EMAIL";
	/**
	 * Prefixed to every message text built here, e.g. "Server-side validation: Value is required."
	 */
	private static final String SS_VALIDATION = "Server-side validation: ";

	@Override
	public void validateTemplateFields(BaseDocumentContext documentContext) {
		Message messageObj;
		Map<String, Object> userFields = documentContext.getUserFieldsMap();
		// The subsystem comparison is exact and case-sensitive; a null or any other subsystem runs
		// no checks and leaves the error map untouched.
		if (CUSTOMER_SUBSYSTEM.equals(documentContext.getFilterSubsystem())) {
			messageObj = getCustomerNumberMessage(userFields);
			if (messageObj != null) {
				documentContext.getErrorMessages().put(messageObj.getCode(), messageObj);
			}
		} else if (POLICY_SUBSYSTEM.equals(documentContext.getFilterSubsystem())) {
			// Both policy checks run independently, so one call can add two errors, under the
			// codes CancellationReason and CancelNoticeInd.
			messageObj = getCancellationReasonMessage(userFields);
			if (messageObj != null) {
				documentContext.getErrorMessages().put(messageObj.getCode(), messageObj);
			}
			messageObj = getCancelNoticeIndMessage(userFields);
			if (messageObj != null) {
				documentContext.getErrorMessages().put(messageObj.getCode(), messageObj);
			}
		}
	}

	@Override
	public void validateDeliveryFields(BaseDocumentContext documentContext) {
		Message messageObj;
		// Only channels that are selected and whose code is exactly EMAIL are checked. Every
		// failure uses the code emailText, so a second failing email channel replaces the first
		// one's map entry.
		for (DeliveryChannel deliveryChannel : documentContext.getDocumentTemplate().getSupportedDeliveryChannels()) {
			if (deliveryChannel.isSelected() && deliveryChannel.getChannelCd().equals(EMAIL)) {
				Map<String, Object> userFields = deliveryChannel.getUserFields();
				messageObj = getEmailMessage(userFields);
				if (messageObj != null) {
					documentContext.getErrorMessages().put(messageObj.getCode(), messageObj);
				}
			}
		}

	}

	private Message getCustomerNumberMessage(Map<String, Object> userFields) {
		Message messageObj = null;
		String customerNumberField = "customerNumber";
		// Field values must be Strings or null, since any other type makes the cast throw
		// ClassCastException; a missing key and an empty string both count as absent.
		String customerNumberValue = (String) userFields.get(customerNumberField);
		if (customerNumberValue == null || customerNumberValue.equals("")) {
			messageObj = new Message();
			messageObj.setCode(customerNumberField);
			messageObj.setMessage(SS_VALIDATION + "Value is required.");
		} else if (!customerNumberValue.equals("55555")) {
			messageObj = new Message();
			messageObj.setCode(customerNumberField);
			messageObj.setMessage(SS_VALIDATION + "Value is invalid.");
		}
		return messageObj;
	}

	private Message getCancellationReasonMessage(Map<String, Object> userFields) {
		Message messageObj = null;
		String cancellationReasonField = "CancellationReason";
		String cancellationReasonValue = (String) userFields.get(cancellationReasonField);
		if (cancellationReasonValue == null || cancellationReasonValue.equals("")) {
			messageObj = new Message();
			messageObj.setCode(cancellationReasonField);
			messageObj.setMessage(SS_VALIDATION + "Value is required.");
		} else if (!cancellationReasonValue.equals("test")) {
			messageObj = new Message();
			messageObj.setCode(cancellationReasonField);
			messageObj.setMessage(SS_VALIDATION + "Value is invalid.");
		}
		return messageObj;
	}

	private Message getCancelNoticeIndMessage(Map<String, Object> userFields) {

		Message messageObj = null;
		String cancelNoticeIndField = "CancelNoticeInd";
		String cancelNoticeIndValue = (String) userFields.get(cancelNoticeIndField);
		// Only presence is checked here: any non-empty value passes.
		if (cancelNoticeIndValue == null || cancelNoticeIndValue.equals("")) {
			messageObj = new Message();
			messageObj.setCode(cancelNoticeIndField);
			messageObj.setMessage(SS_VALIDATION + "Value is required.");
		}

		return messageObj;
	}

	private Message getEmailMessage(Map<String, Object> userFields) {
		Message messageObj = null;
		String emailField = "emailText";
		String emailValue = (String) userFields.get(emailField);
		if (emailValue == null || emailValue.equals("")) {
			messageObj = new Message();
			messageObj.setCode(emailField);
			messageObj.setMessage(SS_VALIDATION + "Value is required.");
		} else if (!emailValue.equals("test@email.com")) {
			messageObj = new Message();
			messageObj.setCode(emailField);
			messageObj.setMessage(SS_VALIDATION + "Value is invalid.");
		}
		return messageObj;
	}
}
