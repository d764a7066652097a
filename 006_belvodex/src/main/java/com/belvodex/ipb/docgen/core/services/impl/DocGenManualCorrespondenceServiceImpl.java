package com.belvodex.ipb.docgen.core.services.impl;

import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.ImageField;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.core.RichTextField;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.docgen.transformations.impl.XlsMvelTransform;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.MvelEngine;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.dto.DocumentSignature;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.DataType;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.RepeatableField;
import com.belvodex.ipb.docgen.core.services.DocGenManualCorrespondenceService;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;
import com.belvodex.ipb.services.docgen.preview.DocgenPreviewFileRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;

/**
 * This service should be used by DocGen module to translate user input from UI
 * into Java-business-objects to be used in Hyperion document generation.
 * 
 */
@CanInvoke
@CanExtend
public class DocGenManualCorrespondenceServiceImpl implements DocGenManualCorrespondenceService,
		ApplicationEventPublisherAware {

	private final static Logger LOG = LoggerFactory.getLogger(DocGenManualCorrespondenceServiceImpl.class);

	public static final String DELIVERY_CHANNEL_DEF_PREFIX = "_DELIVERY_";
	public static final String DELIVERY_CHANNEL_FIELD_PREFIX = "DELIVERY_";

	private ApplicationEventPublisher eventPublisher;
	private String previewServletLocation;
	private boolean previewServlet;

	protected DocgenPreviewFileRepository docgenPreviewFileRepository;

	/**
	 * Generate Hyperion ManualDocgenEvent and send it as an event. Preset
	 * fields also, which were explicitly bound from UI, any extensions to this
	 * mechanism (on previous layers) should be supported here.
	 * 
	 * @param documentContext
	 *            - user inputs
	 */
	@Override
	public void generateDocument(BaseDocumentContext documentContext) {
		DocumentTemplateInfo documentTemplate = documentContext.getDocumentTemplate();
		LOG.info("ManualDocGen Service: generate doc [{}]", documentTemplate.getTemplateId());

		// make event as set from template:
		String entityRefNo = documentContext.getEntityId();
		String entityType = documentContext.getEntityType();
		// Stays null when the context has no base entity.
		Long entityId = null;

		if (documentContext.getBaseEntity() != null) {
			entityId = documentContext.getBaseEntity().getId();
		}

		ManualDocgenEvent docgenEvent = new ManualDocgenEvent(documentTemplate.getTemplateId(),
				documentContext.getFilterSubsystem(), documentContext.getFilterProduct(), entityRefNo, entityType,
				entityId);

		setupEvent(docgenEvent, documentTemplate, documentContext);

		LOG.info("ManualDocGen Service: publish event...");
		// eventPublisher is set only through setApplicationEventPublisher, so publishing needs
		// that call first.
		eventPublisher.publishEvent(docgenEvent);
		LOG.info("ManualDocGen Service: done.");
	}

	/**
	 * Translate user inputs (bound parameters and JSP-only 'documentContext'
	 * inputs to Hyperion event parameters).
	 * 
	 * @param docgenEvent
	 * @param documentTemplate
	 * @param documentContext
	 */
	protected void setupEvent(ManualDocgenEvent docgenEvent, DocumentTemplateInfo documentTemplate,
			BaseDocumentContext documentContext) {

		// These maps are rebuilt by processSpecialFields on every call, so clearing them stops
		// entries from an earlier generate or preview on the same context from carrying over.
		documentContext.getRepFields().clear();
		documentContext.getImageFields().clear();

		docgenEvent.setDocumentTemplateInfo(documentTemplate);
		docgenEvent.setContextEntity(documentContext);

		Map<String, Object> properties = new HashMap<String, Object>();

		// map basic parameters:
		docgenEvent.setBaseEntity(documentContext.getBaseEntity());
		properties.put("_ENTITY_TYPE", new Field("_ENTITY_TYPE", documentContext.getEntityType()));
		properties.put("_ENTITY_ID", new Field("_ENTITY_ID", documentContext.getEntityId()));

		processDeliveryChannels(documentTemplate, documentContext, properties);

		// Only the base, print, email and custom-channel properties go into the event properties;
		// user inputs go into documentContext fields instead.
		docgenEvent.getProperties().putAll(properties);

		Map<String, Object> userFields = documentContext.getUserFieldsMap();
		if (userFields != null) {
			for (Entry<String, Object> entry : userFields.entrySet()) {
				String key = entry.getKey();
				Object val = entry.getValue();
				FieldMetadata field = documentContext.getFieldMetadata(key);
				// Object-typed fields are left out of plain fields, whatever their value.
				if (field != null && field.getDataType() == DataType.Object) {
					// object fields are not passed as plain fields
					LOG.debug("    . skip transient obj field: {} = {}", key, val);
					continue;
				}
				// String.valueOf on a null Object gives the text "null", so null inputs are turned
				// into "" first.
				if (val == null) {
					LOG.info("      . set null field to empty string: {} = {}", key, val);
					val = "";
				}
				LOG.debug("    . add field: {} = {}", key, val);
				documentContext.getFields().put(key, new Field(key, String.valueOf(val)));
			}
		}

		// This must run after the user-field loop, because processSpecialFields removes Signature,
		// Image and RichText entries that the loop has just added to getFields().
		processDocumentProperties(documentContext);
		processSpecialFields(documentContext);
	}

	private void processDocumentProperties(BaseDocumentContext documentContext) {
		Map<String, Object> userFields = documentContext.getUserFieldsMap();
		setDocumentProp("_DOCUMENT_NAME", userFields, documentContext.getDocProperties());
		setDocumentProp("_I18N_LOCALE", userFields, documentContext.getDocProperties());
	}

	private void setDocumentProp(String key, Map<String, Object> userFields, Map<String, Field> docProps) {
		if (userFields.containsKey(key)) {
			docProps.put(key, new Field(key, String.valueOf(userFields.get(key))));
		}
	}

	/**
	 * Translate boolean flags to properties in a way compatible with desired
	 * and previously tested template settings.
	 * 
	 * @param documentTemplate
	 * @param documentContext
	 * @param properties
	 */
	protected void processDeliveryChannels(DocumentTemplateInfo documentTemplate,
			BaseDocumentContext documentContext,
			Map<String, Object> properties) {

		// With no channel list, this returns before NOT_PRINT is set, so the event carries no
		// print flag at all.
		if (documentTemplate.getSupportedDeliveryChannels() == null) {
			return;
		}

		boolean shouldPrint = false;
		for (DeliveryChannel chan : documentTemplate.getSupportedDeliveryChannels()) {

			LOG.debug(" channel[{}] = {}", chan.getChannelCd(), chan.isSelected());

			// Unselected Print or Email channels add nothing. The continue keeps them out of the
			// custom-channel branch.
			if ("Print".equalsIgnoreCase(chan.getChannelCd())) {
				if (chan.isSelected()) {
					// do not print if not set
					properties.put("_PRINT_ENTITY_TYPE", new Field("_PRINT_ENTITY_TYPE", documentContext
							.getEntityType()));
					properties.put("_PRINT_ENTITY_ID", new Field("_PRINT_ENTITY_ID", documentContext.getEntityId()));
					shouldPrint = true;
				}
				continue;
			}
			if ("Email".equalsIgnoreCase(chan.getChannelCd())) {
				if (chan.isSelected()) {
					// do not Email if not set
					properties.put("EMAIL", "true");
					properties.put("_EMAIL_ENTITY_TYPE", new Field("_EMAIL_ENTITY_TYPE", documentContext
							.getEntityType()));
					properties.put("_EMAIL_ENTITY_ID", new Field("_EMAIL_ENTITY_ID", documentContext.getEntityId()));

					// A null result (exception) or an empty one (no non-EMAIL_ fields) falls back
					// to the fixed address below.
					String sendTo = findEmailField(documentContext, chan);
					if (sendTo == null || sendTo.isEmpty()) {
						sendTo = "noreply@mail.example";
						LOG.error(
								"Warning, destination email address for document package is not specified. Sending to: {}",
								sendTo);
					}

					properties.put("EMAIL_RECEIVER", sendTo);

					// For entity id "P1" this gives "policy-packet-P1_" followed by the short
					// timestamp.
					String fileName = "policy-packet-" + documentContext.getEntityId() + "_"
							+ BaseDocumentContext.timestampShort();
					properties.put("EMAIL_AttachmentFileName", fileName);
					LOG.info("    . will send documents to: {}, with attachment: {}", sendTo, fileName);

					// properties used by email producer:
					for (Entry<String, Object> field : chan.getUserFields().entrySet()) {
						if (field.getKey().startsWith("EMAIL_")) {
							properties.put(field.getKey(), field.getValue());
						}
					}
				}
				continue;
			}

			// route everything custom via properties:
			if (chan.isSelected()) {
				// flag it:
				properties.put(DELIVERY_CHANNEL_DEF_PREFIX + chan.getChannelCd(), chan.getChannelCd());

				// put all custom channel properties to event:
				for (String key : chan.getUserFields().keySet()) {
					// For a selected channel "Fax" with user field "num", this stores
					// "_DELIVERY_Fax" = "Fax" and "DELIVERY_Fax_num" = its value. Custom codes are
					// used exactly as given, while Print and Email match in any case.
					properties.put(DELIVERY_CHANNEL_FIELD_PREFIX + chan.getChannelCd() + "_" + key, chan.getUserFields()
							.get(key));
				}
			}
		}

		// let Hyperion know that this package should not emit print file:
		if (!shouldPrint) {
			// set dynamic property 'NOT_PRINT'
			properties.put("NOT_PRINT", "true");
		}
	}

	/**
	 * Map special fields, which are not simply user inputs. This implies
	 * 'documentContext' is already populated with user inputs.
	 * 
	 * @param documentContext
	 */
	protected void processSpecialFields(BaseDocumentContext documentContext) {

		List<FieldMetadata> templateFields = documentContext.getTemplateFields();
		if (templateFields == null) {
			return;
		}

		// A single engine is shared by all repeatable fields in this call.
		MvelEngine mvelEngine = new MvelEngine();

		// map meta-data of special fields:
		for (FieldMetadata field : templateFields) {
			// A field with repeatable sub-fields is handled only here and never reaches the
			// Signature, Image or RichText checks below.
			if (!field.getRepeatableFields().isEmpty()) {
				if (field.getLookupInfo() != null) {
					// map data to field metadata:
					if (field.getLookupData() == null) {
						LOG.error("Warning, field[{}] lookupData is not correctly populated. Field ignored...", field);
						continue;
					}
					// populate lookup variable, later will be used by MVEL,
					// this places looked-up-items per sub-field:
					documentContext.mvelVariables.put("lookupList", field.getLookupData().values);
				}
				// for repeatable field fill-in values (can be associated with
				// lookup and vice-versa)
				for (RepeatableField repField : field.getRepeatableFields().values()) {
					RepeatingField value = XlsMvelTransform.buildRepeatingField(documentContext,
							documentContext.mvelVariables,
							mvelEngine, field, repField);
					documentContext.getRepFields().put(value.getKey(), value);
				}
				continue;
			}

			if (field.getDataType() == DataType.Signature) {
				String selectedSignature = (String) documentContext.getUserFieldsMap().get(field.getName());

				LOG.debug("    . selected signature: {}", selectedSignature);

				// remove it first from fields, must be represented as image
				// field instead!
				documentContext.getFields().remove(field.getName());

				// need to seek 'selectedSignature' in lookup, then:
				if (selectedSignature != null && selectedSignature.length() > 0) {
					// The selection is a key into lookupData.values, and a missing key only logs a
					// warning.
					DocumentSignature signature = (DocumentSignature) field.getLookupData().values.get(selectedSignature);
					if (signature != null) {
						ImageField image = new ImageField();
						image.setName(field.getName());
						image.setImageUri(signature.getSignatureURI());
						LOG.debug("    . add signature (image) field: {} = {}", image.getName(), image.getImageUri());
						documentContext.getImageFields().put(field.getName(), image);
					} else {
						LOG.warn("WARNING, signature[{}] not found in lookup", selectedSignature);
					}
				} else {
					LOG.info(". no signature selected");
				}
				continue;
			}

			if (field.getDataType() == DataType.Image) {
				String selectedImage = (String) documentContext.getUserFieldsMap().get(field.getName());

				// remove it first from fields, must be represented as image
				// field instead!
				documentContext.getFields().remove(field.getName());

				// just add as is
				if (selectedImage != null && selectedImage.length() > 0) {
					ImageField image = new ImageField();
					image.setName(field.getName());
					image.setImageUri(selectedImage);
					LOG.debug("    . add signature (image) field: {}", image);
					documentContext.getImageFields().put(field.getName(), image);
				}
				continue;
			}

			if (field.getDataType() == DataType.RichText) {
				String fieldValue = (String) documentContext.getUserFieldsMap().get(field.getName());

				// remove it first from fields, must be represented as rich
				// text field instead!
				documentContext.getFields().remove(field.getName());

				RichTextField richText = new RichTextField();
				richText.setName(field.getName());
				// The content may be null when the user gave no value. The rich text field is
				// added anyway.
				richText.setContent(fieldValue);
				LOG.debug("    . add rich text field: {}", field);
				documentContext.getRichTextFields().put(field.getName(), richText);
			}
		}
	}

	/**
	 * For emailing (e.g. for quotes, to customer or agent) there must be
	 * configuration and mapping in place. This must be rewritten here in a way
	 * consistent with Hyperion EMAIL function.
	 * 
	 * @param documentContext
	 * @param chan
	 * @return ';'-separated destination addresses, or null on error
	 */
	protected String findEmailField(BaseDocumentContext documentContext, DeliveryChannel chan) {
		try {

			StringBuilder sb = new StringBuilder();
			// take all channel fields except 'EMAIL_' ones as destination
			// addresses
			for (Entry<String, Object> field : chan.getUserFields().entrySet()) {
				if (field.getKey().startsWith("EMAIL_")) {
					continue;
				}

				// Values are joined in map iteration order. For example, {to=A, cc=B,
				// EMAIL_SUBJECT=S} gives "A;B".
				if (sb.length() > 0) {
					sb.append(";");
				}
				// could be bound or computed e.g. via MVEL on server-side
				// before populating into documentContext, here we just assume
				// it resolves to email
				sb.append(field.getValue());
			}
			return sb.toString();
		} catch (Exception e) {
			LOG.error("Error, failed to get Email address destination for on-demand documents, exception occurred.", e);
			return null;
		}
	}

	/**
	 * Generate Hyperion ManualDocgenEvent for preview and send it as an event.
	 * Preset fields also, which were explicitly bound from UI.
	 * 
	 * @param documentContext
	 *            - user inputs
	 */
	@Override
	public void generatePreview(BaseDocumentContext documentContext) {
		DocumentTemplateInfo documentTemplate = documentContext.getDocumentTemplate();
		LOG.info("ManualDocGen Service: preview [{}]", documentTemplate.getTemplateId());

		// make event as set from template:
		ManualDocgenEvent docgenEvent = new ManualDocgenEvent(documentTemplate.getTemplateId(),
				documentContext.getFilterSubsystem(), documentContext.getFilterProduct(),
				documentContext.getEntityId(),
				documentContext.getEntityType(), null);

		// Preview reuses the same setup as generateDocument, but the entity id is always null.
		// Preview id and serializer are set afterwards.
		setupEvent(docgenEvent, documentTemplate, documentContext);

		String previewId = documentContext.getPreviewId();
		docgenEvent.setPreviewId(previewId);

		// send it as preview type - must be recognized by Hyperion module
		// environment configuration
		docgenEvent.setSerializer("preview");
		LOG.info("ManualDocGen Service: publish preview event [{}]", previewId);
		eventPublisher.publishEvent(docgenEvent);
		LOG.info("ManualDocGen Service: preview done.");
	}

	public ApplicationEventPublisher getApplicationEventPublisher() {
		return eventPublisher;
	}

	/**
	 * Set ApplicationEventPublisher initiated by Spring, must be set to be able
	 * to publish events to Hyperion.
	 * 
	 * @param eventPublisher
	 */
	public void setApplicationEventPublisher(ApplicationEventPublisher eventPublisher) {
		this.eventPublisher = eventPublisher;
	}

	@Override
	public String getPreviewServletLocation() {
		return previewServletLocation;
	}

	@Override
	public void setPreviewServletLocation(String previewServletLocation) {
		this.previewServletLocation = previewServletLocation;
	}

	public boolean isPreviewServlet() {
		return previewServlet;
	}

	public void setPreviewServlet(boolean previewServlet) {
		this.previewServlet = previewServlet;
	}

	@Required
	public void setDocgenPreviewFileRepository(DocgenPreviewFileRepository docgenPreviewFileRepository) {
		this.docgenPreviewFileRepository = docgenPreviewFileRepository;
	}

	/**
	 * Poll the preview repository once a second until the preview is available,
	 * the timeout elapses or the thread is interrupted.
	 */
	@Override
	public void waitForPreview(String previewId) {
		// The repository is checked up to 45 times, one second apart. Timeout and interrupt both
		// return with no result (an interrupt keeps the thread's interrupt status), so callers
		// must check hasPreview again.
		int timeWaited, PREVIEW_TIMEOUT;
		timeWaited = 0;
		PREVIEW_TIMEOUT = 45; // max time (in seconds) to wait before returning
		// no preview
		while (timeWaited < PREVIEW_TIMEOUT) {
			if (docgenPreviewFileRepository.hasPreview(previewId)) {
				return;
			} else {
				try {
					// One sleep counts as one second toward the timeout, regardless of how long
					// the hasPreview check took.
					Thread.sleep(1000l);
					timeWaited++;
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
	}
}
