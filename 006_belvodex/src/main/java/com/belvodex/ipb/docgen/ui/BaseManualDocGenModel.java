package com.belvodex.ipb.docgen.ui;

import com.belvodex.docgen.transformations.impl.XlsMvelTransform;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.docgen.core.MvelEngine;
import com.belvodex.ipb.docgen.core.OnDemandData;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.dto.DocumentSignature;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.LookUpInfo;
import com.belvodex.ipb.docgen.core.dto.LookUpResults;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.docgen.core.services.DocGenManualCorrespondenceService;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateFieldsService;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateSignatureService;
import com.belvodex.ipb.docgen.core.services.DocGenValidationFormService;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;
import com.belvodex.ipb.docgen.ui.dto.DocumentTemplatesViewModel;
import com.belvodex.ipb.docgen.ui.jsf.DocgenDefaultValidators;
import com.belvodex.ipb.docgen.ui.jsf.MvelLookupLabelConverter;
import com.belvodex.ipb.docgen.ui.jsf.tag.UIDocgenBase;
import com.belvodex.ipb.jsf.converters.LookupLabelConverter;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * Backs the manual document generation screen. It loads templates and signatures, validates user
 * fields, and keeps the document context and JSF components in step when lookups change.
 */
@CanInvoke
@CanExtend
public class BaseManualDocGenModel implements ManualDocGenModel, ManualDocGenModel2 {

    private static final Logger LOG = LoggerFactory.getLogger(BaseManualDocGenModel.class);

    private DocGenCoreManagementService docGenCoreManagementService;

    private DocGenTemplateFieldsService docGenTemplateFieldsService;

    private DocGenTemplateSignatureService docGenTemplateSignatureService;

    private DocGenValidationFormService docGenValidationFormService;

    private DocGenManualCorrespondenceService docGenManualCorrespondenceService;

    private BaseDocumentContext documentContext;

    /**
     * Each model instance has its own MVEL engine, used for dependent values and deep lookup
     * lists.
     */
    protected final MvelEngine mvelEngine = new MvelEngine();

    protected ApplicationContext applicationContext;

    /** The entity the documents are generated for. */
    protected Object entity;

    /**
     * The names (comma-separated) the template fields reach the entity by, as for
     * XlsMvelTransform: "policy" for "policy.policyNumber".
     */
    private String entityPrefixVariables;

    /**
     * The entity is kept for init and this model is returned, so calls can be chained.
     */
    @Override
    public ManualDocGenModel initEntity(Object entity) {
        this.entity = entity;
        return this;
    }

    @Override
    public void init(BaseDocumentContext documentContext) {
        for (String name : XlsMvelTransform.parse(entityPrefixVariables)) {
            documentContext.appVariables.put(name, entity);
        }
        // setApplicationContext must run before init, or the context receives a null application
        // context.
        documentContext.setApplicationContextAccess(applicationContext);
        setDocumentContext(documentContext);
    }

    @Override
    public BaseDocumentContext createDocumentContext() {
        // The new context is not attached to this model until init is called with it.
        return new BaseDocumentContext();
    }

    @Override
    @Deprecated
    public List<DocumentTemplateInfo> findDocumentTemplatesList() {
        return findDocumentTemplates();
    }

    protected List<DocumentTemplateInfo> findDocumentTemplates() {

        // The management service must be injected before this runs; calling getClass on null
        // throws NullPointerException.
        LOG.info("getting templates list with service: {}", docGenCoreManagementService.getClass());

        // already set filter values are expected to match user screen selection
        return docGenCoreManagementService.getManualDocgenTemplateList(getDocumentContext().getFilterProduct(),
                getDocumentContext().getFilterSubsystem(), getDocumentContext().getFilterEntityType(),
                getDocumentContext().isFilterShowInactive());
    }

    @Override
    public DocumentTemplatesViewModel loadDocumentTemplatesModel() {
        return new DocumentTemplatesViewModel(findDocumentTemplates());
    }

    public List<DocumentSignature> findTemplateSignatures(DocumentTemplateInfo documentTemplate, FieldMetadata signatureField) {
        LOG.info("getting signatures list with service: {}", docGenTemplateSignatureService.getClass());
        return docGenTemplateSignatureService.getTemplateSignatures(documentTemplate, signatureField);
    }

    @Override
    public void selectTemplate(String templateId) {

        try {

            BaseDocumentContext documentContext = getDocumentContext();

            documentContext.setTemplateId(templateId);

            // The popup is marked as not created so that it is built again for the newly selected
            // template.
            documentContext.setPopupCreated(false);

            documentContext.setDocumentTemplate(getDocGenCoreManagementService().findTemplate(documentContext.getTemplateId()));

            // The template must already be stored in the context, because the field lookup reads
            // it back from there.
            documentContext.setTemplateFields(getDocGenTemplateFieldsService().getTemplateFields(getDocumentContext().getDocumentTemplate()));

            // Signatures need both the template and its fields, so they are loaded last.
            setDocumentTemplateSignatures(documentContext.getDocumentTemplate(), documentContext.getTemplateFields());

        } catch (Exception e) {
            // Any failure, including a missing service, is rethrown with the template id attached.
            throw new ProcessingException("Error, failed to load template[" + templateId + "]", e);
        }

    }

    public void setDocumentTemplateSignatures(DocumentTemplateInfo documentTemplate, List<FieldMetadata> templateFields) {
        // With no field list there is nothing to attach signatures to.
        if (templateFields == null) {
            return;
        }

        for (FieldMetadata field : templateFields) {
            if (field.getDataType() == FieldMetadata.DataType.Signature) {

                List<DocumentSignature> documentSignatures = findTemplateSignatures(documentTemplate, field);

                // A null result leaves this field without lookup data. An empty list still builds
                // a lookup that holds only the configured default, if any.
                if (documentSignatures == null) {
                    // no signatures has been found for this field
                    continue;
                }

                setTemplateSignatures(field, documentSignatures);
            }
        }
    }

    public void setTemplateSignatures(FieldMetadata signatureField, List<DocumentSignature> documentSignatures) {
        LookUpInfo lookupInfo = new LookUpInfo();

        lookupInfo.setLookupName(signatureField.getName());
        lookupInfo.setUiProperties("SelectOne");

        LookUpResults lookupData = new LookUpResults();

        // default signature, if exists in configuration but is not found in DB
        DocumentSignature defaultSignature = null;
        // A configured default is turned into a signature whose display name is its own URI. It is
        // only kept if no listed signature has the same URI.
        if (signatureField.getDefaultValue() != null) {
            defaultSignature = new DocumentSignature();
            defaultSignature.setSignatureURI(String.valueOf(signatureField.getDefaultValue()));
            defaultSignature.setDisplayName(defaultSignature.getSignatureURI());
        }

        // if only one signature and its not set as default - use it as default
        if (documentSignatures.size() == 1 && defaultSignature == null) {
            defaultSignature = documentSignatures.get(0);
            signatureField.setDefaultValue(defaultSignature.getSignatureURI());
        }

        for (DocumentSignature signature : documentSignatures) {
            lookupData.keys.add(signature.getDisplayName());
            lookupData.values.put(signature.getDisplayName(), signature);

            // When the default's URI matches a listed signature, that entry is preselected and the
            // default is set to null, so it is not appended again below. Example: signatures A and
            // B with default URI B give keys [A, B] and preselected [B]. A default URI C that is
            // not listed gives keys [A, B, C] and preselected [C].
            if (defaultSignature != null && defaultSignature.getSignatureURI() != null && defaultSignature.getSignatureURI().equals(signature.getSignatureURI())) {
                lookupData.preselected.add(signature.getDisplayName());
                defaultSignature = null;
            }
        }

        // add default value only after it is verified that it does not exist in the actual list
        if (defaultSignature != null) {
            lookupData.keys.add(defaultSignature.getDisplayName());
            lookupData.values.put(defaultSignature.getDisplayName(), defaultSignature);

            lookupData.preselected.add(defaultSignature.getDisplayName());
        }

        signatureField.setLookupInfo(lookupInfo);
        signatureField.setLookupData(lookupData);
    }

    public void generateDocument() {

        LOG.info("generating document with service: {}", docGenManualCorrespondenceService.getClass());

        docGenManualCorrespondenceService.generateDocument(documentContext);

    }

    public void generatePreview() {

        LOG.info("generating preview with service: {}", docGenManualCorrespondenceService.getClass());

        docGenManualCorrespondenceService.generatePreview(documentContext);

        // The preview id is read from the context only after generatePreview returns, and the call
        // blocks until that preview is ready.
        docGenManualCorrespondenceService.waitForPreview(documentContext.getPreviewId());

    }

    public void validateTemplate() {

        // Errors are cleared first, so the context only holds errors from this pass: the built-in
        // checks, then the optional service.
        documentContext.getErrorMessages().clear();

        validateTemplateFields(documentContext);

        // The validation form service is optional; when null, only the built-in checks run.
        if (docGenValidationFormService != null) {

            LOG.info("validate template fields with service: {}", docGenValidationFormService.getClass());

            docGenValidationFormService.validateTemplateFields(documentContext);
        }

    }

    protected void validateTemplateFields(BaseDocumentContext documentContext) {

        for (String fieldName : documentContext.getUserFieldsMap().keySet()) {

            // skip special indicator fields
            FieldMetadata field = documentContext.getFieldMetadata(fieldName);
            if (field == null) {
                // ignore special fields, such as 'YN_ ...' delivery channel conditions or 'signature_' fields
                // which are not registered as FieldMetadata in documentContext.getTemplateFieldsMap()
                continue;
            }

            // Fields tied to a delivery channel are skipped here and checked only through
            // validateDelivery.
            if (StringUtils.isEmpty(field.getDeliveryChannelCd())) {
                Object fieldValue = documentContext.getUserFieldsMap().get(fieldName);

                boolean fieldIsValid = true;

                // Each validator runs only if the previous one passed, so checking stops at the
                // first failure.
                if (field.isMandatoryInd()) {
                    fieldIsValid = DocgenDefaultValidators.validateMandatoryFieldValue(documentContext, field, fieldName, fieldValue);
                }

                if (fieldIsValid) {
                    fieldIsValid = DocgenDefaultValidators.validateFormattedFieldValue(documentContext, field, fieldName, fieldValue);
                }

                if (fieldIsValid) {
                    fieldIsValid = DocgenDefaultValidators.fieldValidations(documentContext, field, fieldName, fieldValue);
                }
            } else {
                // fields that belong to a delivery channel: are validated separately - only if this channel is enabled
                // fields that come from main stage fields: validations should not even execute
            }
        }
    }

    public void validateDelivery() {

        // Errors are cleared first, so the context only holds errors from this delivery pass.
        documentContext.getErrorMessages().clear();

        validateDeliveryFields(documentContext);

        if (docGenValidationFormService != null) {

            LOG.info("validate delivery channel fields with service: {}", docGenValidationFormService.getClass());

            docGenValidationFormService.validateDeliveryFields(documentContext);
        }

    }

    protected void validateDeliveryFields(BaseDocumentContext documentContext) {

        // Only selected channels are validated; fields of unselected channels are never checked.
        for (DeliveryChannel deliveryChannel : documentContext.getDocumentTemplate().getSupportedDeliveryChannels()) {
            if (deliveryChannel.isSelected()) {
                validateDeliveryChannelFields(documentContext, deliveryChannel.getUserFields());
            }
        }

    }

    protected void validateDeliveryChannelFields(BaseDocumentContext documentContext, Map<String, Object> userFields) {
        for (Map.Entry<String, Object> entry : userFields.entrySet()) {

            // for delivery channels, string keys - are original fields, but metadata is special one, artificially created for UI,
            // due to how user data map is structured all fields which have similar names are bound into same data model,
            // and unless there is special field-channel mapping definitions in a template, field names are same.
            String fieldName = entry.getKey();
            // Unlike template validation, there is no null check here, so every key in a channel's
            // user fields must resolve to field metadata.
            FieldMetadata field = documentContext.getFieldMetadata(fieldName);
            Object fieldValue = entry.getValue();

            boolean fieldIsValid = true;

            if (field.isMandatoryInd()) {
                fieldIsValid = DocgenDefaultValidators.validateMandatoryFieldValue(documentContext, field, fieldName, fieldValue);
            }

            if (fieldIsValid) {
                fieldIsValid = DocgenDefaultValidators.validateFormattedFieldValue(documentContext, field, fieldName, fieldValue);
            }

            if (fieldIsValid) {
                fieldIsValid = DocgenDefaultValidators.fieldValidations(documentContext, field, fieldName, fieldValue);
            }

        }
    }

    @Override
    public DocGenCoreManagementService getDocGenCoreManagementService() {
        return docGenCoreManagementService;
    }

    @Override
    public void setDocGenCoreManagementService(DocGenCoreManagementService docGenCoreManagementService) {
        this.docGenCoreManagementService = docGenCoreManagementService;
    }

    @Override
    public DocGenTemplateFieldsService getDocGenTemplateFieldsService() {
        return docGenTemplateFieldsService;
    }

    @Override
    public void setDocGenTemplateFieldsService(DocGenTemplateFieldsService docGenTemplateFieldsService) {
        this.docGenTemplateFieldsService = docGenTemplateFieldsService;
    }

    @Override
    public DocGenManualCorrespondenceService getDocGenManualCorrespondenceService() {
        return docGenManualCorrespondenceService;
    }

    @Override
    public void setDocGenManualCorrespondenceService(DocGenManualCorrespondenceService docGenManualCorrespondenceService) {
        this.docGenManualCorrespondenceService = docGenManualCorrespondenceService;
    }

    @Override
    public DocGenTemplateSignatureService getDocGenTemplateSignatureService() {
        return docGenTemplateSignatureService;
    }

    @Override
    public void setDocGenTemplateSignatureService(DocGenTemplateSignatureService docGenTemplateSignatureService) {
        this.docGenTemplateSignatureService = docGenTemplateSignatureService;
    }

    @Override
    public DocGenValidationFormService getDocGenValidationFormService() {
        return docGenValidationFormService;
    }

    @Override
    public void setDocGenValidationFormService(DocGenValidationFormService docGenValidationFormService) {
        this.docGenValidationFormService = docGenValidationFormService;
    }

    @Override
    public BaseDocumentContext getDocumentContext() {
        return documentContext;
    }

    @Override
    public void setDocumentContext(BaseDocumentContext documentContext) {
        this.documentContext = documentContext;
    }

    @Override
    public void lookupValueChange(ValueChangeEvent event) throws AbortProcessingException {

        Object selection = event.getNewValue();
        UIComponent component = event.getComponent();

        // value change event notifies that 'source' lookup value has changed
        // and because 'destination' field may be dependent on a selectedobject, or a property of an object selected,
        // we can not use classic 'valueLink' mechanism (aka two-way binding), because there is no "obe-way"
        // to bind such expressions, and thus we need to use value change listener and source field definition
        // to obtain expression to destination field

        LOG.info("docgen: selection changes: {} for field: {}", selection, component.getClientId());
        LOG.debug("  this component: {} - {}", component.getId(), component);

        // first of all, we need to get parent component to be able to search for child components
        String fieldName = getFieldName(component.getId());
        // Components whose ids lack the field prefix are not template fields and are ignored.
        if (fieldName == null) {
            // not a field component
            return;
        }

        UIComponent parent = component.getParent();

        LOG.debug("  parent is: {} - {}", parent.getId(), parent);

        // then we need to get source look up field metadata, to find out its 'dependants'
        FieldMetadata lookup = documentContext.getFieldMetadata(fieldName);
        if (lookup == null) {
            LOG.error("Error, failed to get field[{}] metadata, can not re-render child components", fieldName);
            return;
        }

        Object lookupValue = null;
        if (selection != null) {
            // modern (non legacy) look-ups can let their values be objects
            lookupValue = lookup.getLookupData().values.get(selection);
            LOG.debug("  got lookup value object: {}", lookupValue);
        }

        // Both maps are updated before dependents are refreshed, because dependent MVEL
        // expressions read the new selection from mvelVariables.
        documentContext.getUserFieldsMap().put(fieldName, lookupValue);
        documentContext.mvelVariables.put(fieldName, lookupValue);

        // Dependents are always reset first, so clearing a selection also clears its dependents.
        // They are only recalculated when the new selection resolves to a lookup object.
        resetDependentFields(parent, lookup);

        if (lookupValue != null) {
            refreshDependentFields(parent, lookup, lookupValue);
        }
    }

    @Override
    public void lookupValueChange(ActionEvent event) {

        UIComponent component = event.getComponent();

        LOG.debug("  docgen: action listener for component: {} - {}", component.getClientId(), component);

        UIComponent parent = component.getParent();

        LOG.debug("  parent is: {} - {}", parent.getId(), parent);

        // get service name from current field component
        String fieldName = getFieldName(component.getId());
        if (fieldName == null) {
            LOG.error("OnDemandData service listener: Error, failed to retrieve field name from component: {} - {}", component.getId(), component);
            return;
        }

        // The field is read straight from the template field map; an unknown name ends the action
        // with no service call.
        FieldMetadata field = documentContext.getTemplateFieldsMap().get(fieldName);

        if (field == null) {
            return;
        }

        // all we know about entity - is its name
        String serviceName = field.getPathToEntityField();
        // Spring's getBean throws a BeansException when no bean has this name or the bean is not
        // an OnDemandData.
        OnDemandData service = applicationContext.getBean(serviceName, OnDemandData.class);

        if (service == null) {
            LOG.error("OnDemandData service listener: Error, could not retrieve service bean[{}] in Spring application context for field[{}]. Please verify if bean name is not misspelled, and if application config is correctly set up.",
                    serviceName, field);
        }

        // Info messages are cleared before the call, so only this call's messages are shown.
        documentContext.getInfoMessages().clear();

        // prepare service runtime arguments
        List<FieldMetadata> fields = Collections.unmodifiableList(documentContext.getTemplateFields());
        Map<String, FieldMetadata> fieldsMap = Collections.unmodifiableMap(documentContext.getTemplateFieldsMap());
        Map<String, Object> values = Collections.unmodifiableMap(documentContext.getUserFieldsMap());

        // prepare service runtime output structures
        Map<String, Object> returnFields = new HashMap<>();
        Map<String, String> messages = new HashMap<>();

        // invoke
        service.retrieveFields(field, fields, fieldsMap, values, returnFields, messages);

        // get output
        refreshFields(parent, returnFields);

        // display messages
        for (Map.Entry<String, String> entry : messages.entrySet()) {
            String msg = entry.getValue();
            String fieldKey = entry.getKey();

            Message message = new Message();
            message.setCode(fieldKey);
            message.setMessage(msg);

            // even if fieldKey is empty - because UI actually does not have means to display message ad-hoc,
            // it is limitation itself (together with the fact that code requires, but does not actually use key)
            documentContext.getInfoMessages().put(fieldKey, message);
            LOG.info("OnDemandData message: [{}] = {}", fieldKey, msg);
        }
    }

    protected void refreshFields(UIComponent parent, Map<String, Object> returnFields) {

        for (Map.Entry<String, Object> retv : returnFields.entrySet()) {

            String fieldName = retv.getKey();
            Object fieldValue = retv.getValue();

            LOG.debug("  got [{}] = [{}]", fieldName, fieldValue);

            // Every returned value is stored in both maps, even without metadata; only the UI
            // update is skipped for such fields.
            documentContext.getUserFieldsMap().put(fieldName, fieldValue);
            documentContext.mvelVariables.put(fieldName, fieldValue);

            // we need to check if returned field is hidden or not,
            // if hidden - no point to refresh it, but even more - child component does not even exist
            FieldMetadata field = documentContext.getFieldMetadata(fieldName);
            if (field == null) {
                continue;
            }

            // The component id follows the same prefix convention that getFieldName reverses.
            String compFieldName = "_field__" + fieldName;

            if (!field.isHiddenInd()) {

                // The component is cast to UIInput, so any other component type with this id
                // throws ClassCastException.
                UIInput childComponent = (UIInput) parent.findComponent(compFieldName);
                if (childComponent == null) {
                    LOG.error("error, failed to get child component: {}", compFieldName);
                    continue;
                }

                childComponent.setValue(fieldValue);

                // if delivery channels are enabled and value has been changed -
                // we need to refresh entire corresponding section, because fields may appear/disappear
                // based on conditions configured for fields in delivery channels
                // @TODO - possible optimization is to re-render only those child components which have 'setValue'
                // executed and are affected by the change
                if (!StringUtils.isEmpty(field.getDeliveryChannelCd())) {
                    // This adds the row's client id to the render ids of the current partial
                    // request, which needs an active FacesContext.
                    FacesContext.getCurrentInstance().getPartialViewContext().getRenderIds().add(childComponent.getParent().getClientId());
                }
            }
        }
    }

    protected void refreshDependentFields(UIComponent parent, FieldMetadata lookup, Object lookupValue) {

        for (FieldMetadata field : lookup.getDependentFields()) {

            String compFieldName = null;

            // A "YN_" field maps to a delivery component id with the prefix removed; for example,
            // "YN_EMAIL" becomes "_delivery__EMAIL".
            boolean isDeliveryChannelRadio = field.getName().startsWith("YN_");

            if (isDeliveryChannelRadio) {
                // delivery channel yes/no radio indicator field
                compFieldName = "_delivery__" + field.getName().substring("YN_".length());
            } else {
                // child components are created using this 'standard'
                compFieldName = "_field__" + field.getName();
            }

            Object childValue = null;

            try {

                LOG.debug("[{}] re-render child[{}] with lookup item[{}] property[{}]", lookup.getName(), field.getName(), lookupValue, field.getPathToLookupProperty());

                if (lookupValue != null) {
                    if (field.getDataType() == FieldMetadata.DataType.DeepLookup) {

                        // for deep lookups: the value selected in 'parent' look up effectively refreshes
                        // available values in 'child' look up, but does NOT actually assign child look up a value
                        // so UI here has to create UI list options for drop-down

                        if (field.getLookupInfo() != null) {

                            // re-query lookup field to refresh stale list options of its 'child'

                            // dependent fields of deep lookups need to have path to look up applied here instead of in base metadata,
                            // since they are intended to be resolved against dynamic value, known only by parent look up selection
                            mvelEngine.retrieveLookupValues(field, documentContext);

                            LookUpResults lookupData = field.getLookupData();

                            UIInput childLookup = (UIInput) parent.findComponent(compFieldName);
                            if (childLookup == null) {
                                LOG.error("error, failed to get child Lookup component: {}", compFieldName);
                                continue;
                            }

                            UIDocgenBase.clearSelectItems(childLookup);

                            UISelectItems selectItems = UIDocgenBase.createSelectItems(lookupData.keys);

                            childLookup.getChildren().add(selectItems);
                        }

                        // A deep lookup only gets its option list rebuilt. It is never assigned a
                        // value, and nothing is written to the user field maps for it.
                        continue;
                    }

                    String propertyExpression = field.getPathToLookupProperty();
                    Object context = lookupValue;

                    // if property expression is global type: we need to give context the entire documentContext,
                    // and not selected object, since selected object is not required here -
                    // required one is the set of other selected values
                    if (field.isExtendedLookupExpression()) {
                        // Extended expressions are evaluated against the whole document context
                        // rather than the selected object.
                        context = documentContext;
                    }

                    childValue = mvelEngine.evaluateExpression(field.getName(), propertyExpression, context, documentContext.mvelVariables);

                    // special cases - delivery channel indicators are not actually 'value' fields,
                    // they are boolean conditions - and UI uses rendering to either display or not the rest of channel fields
                    if (isDeliveryChannelRadio) {
                        // Only Boolean.TRUE shows the channel row; null or any other result hides
                        // it.
                        if (Boolean.TRUE.equals(childValue)) {
                            // show all channel row fields (even if display class is not exactly list-item, we just unwrap row
                            setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), "display:inline");
                        } else {
                            // this must only hide, not remove the row component
                            setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), "display:none");
                        }
                    }

                    if (field.isUseConverterInd()) {

                        LOG.trace("  re-render [{}] got code value: {}, look up display value", field.getName(), childValue);

                        // A named label converter lookup takes precedence over the MVEL label
                        // conversion.
                        if (StringUtils.isNotEmpty(field.getLabelConverterLookupName())) {

                            // if there is EL converter code defined - then use it instead of property expression
                            childValue = LookupLabelConverter.convertToString(LookupUtil.codeValueLookupContext(field.getLabelConverterLookupName()), childValue);

                        } else {

                            // last resort: this is injected result of re-looking up the value,
                            // but it may be not even required, if expression to code value
                            // is already a panel-binding expression, and further details are displayed via child component
                            childValue = MvelLookupLabelConverter.getAsString(propertyExpression, lookupValue, childValue);
                        }
                    }
                }

                LOG.trace("  re-render [{}] set value: {}", field.getName(), childValue);

                // propagate it also into userFieldsMap
                documentContext.getUserFieldsMap().put(field.getName(), childValue);
                documentContext.mvelVariables.put(field.getName(), childValue);

                UIInput childComponent = (UIInput) parent.findComponent(compFieldName);
                if (childComponent == null) {
                    LOG.error("error, failed to get child component: {}", compFieldName);
                    continue;
                }

                // for hidden fields no need to set this value, JSF will not even use it inside hidden <h:panelGroup> component,
                // so it costs even more to execute it - but for a delivery channel indicator fields
                // (which are themselves actually hidden), we have to update their value, because these fields are not actually inside
                // hidden <h:panelGroup>, and rely on calculated content expression directly
                if (!field.isHiddenInd() && field.getDataType() != FieldMetadata.DataType.DeepLookup) {
                    childComponent.setValue(childValue);
                }

            } catch (Exception e) {
                // Exception here is not critical, so logging it and not propagating further,
                // user will see main look up field value, but will not see all the related child fields to be refreshed
                LOG.error("[{}] Error, failed to query the display name[{}] for lookup item[{}], error occurred:", field, field.getPathToLookupProperty(), lookupValue, e);
            }
        }

    }

    protected void setDeliveryRowStyle(UIComponent parent, String deliveryChannel, String style) {

        // The panel id is built from the channel code; for example, "EMAIL" gives
        // "delivery_EMAIL_fieldsPanel".
        String compName = "delivery_" + deliveryChannel + "_fieldsPanel";

        UIComponent component = parent.findComponent(compName);

        if (component != null) {
            component.getAttributes().put("style", style);
        } else {
            LOG.error("Warning, component '{}' style could not be updated to '{}' - component is not found in JSF tree. Please check that delivery channel '{}' is actually enabled on template '{}' configuration.", compName,
                    style, deliveryChannel, documentContext.getTemplateId());
        }

    }

    protected void resetDependentFields(UIComponent parent, FieldMetadata lookup) {

        // we need to reset all 'sub' fields, since they are dependent on 'parent' selection here
        for (FieldMetadata field : lookup.getDependentFields()) {

            String compFieldName = null;

            // @TODO - this 'yes/no' indicator kind of field needs to be managed centrally to eliminate this and other excessive duplicate code
            // we need to apply this field's effect into corresponding delivery channel row,
            // and since this is a boolean radio : field type can not have 'lookup' in its name - thus 'startsWith'
            boolean isDeliveryChannelRadio = field.getName().startsWith("YN_");

            if (isDeliveryChannelRadio) {

                // delivery channel yes/no radio indicator field

                // child components are created using this 'standard'
                compFieldName = "_delivery__" + field.getName().substring("YN_".length());

                // render delivery row according to default value (not initial)
                if (Boolean.TRUE.equals(field.getDefaultValue())) {
                    // show all channel row fields (even if display class is not exactly list-item, we just unwrap row
                    setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), "display:inline");
                } else {
                    // this must only hide, not remove the row component
                    setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), "display:none");
                }

                // insanely important to reset, because we are using re-render logic to display this component only for dependency purpose,
                // now this dependency class (row panel) is about to be hidden, but if it was hidden permanently by the configuration,
                // we shall not hide it again unless its dependency condition is changed
                field.setHiddenInd(false);

            } else {
                // child components are created using this 'standard'
                compFieldName = "_field__" + field.getName();
            }

            LOG.debug("  . reset field: {}", field);

            // The maps are always cleared to null, hidden fields included, even for yes/no indicators
            // whose component then gets a boolean default.
            documentContext.getUserFieldsMap().put(field.getName(), null);
            documentContext.mvelVariables.put(field.getName(), null);

            // a hidden field has no component to reset, it is not rendered at all;
            // its values above and its dependents below are still cleared
            if (!field.isHiddenInd()) {

                UIInput childComponent = (UIInput) parent.findComponent(compFieldName);
                if (childComponent == null) {
                    LOG.error("error, failed to get child component: {}", compFieldName);
                    continue;
                }

                // Deep lookups are, in a sense, hybrids between selectable values and look up objects,
                // complicated dependency configuration makes document context to contain particular object of look up type (or null),
                // which is - not an actual selection, but is - the context to calculate deep look ups down the hierarchy.
                // But it does NOT mean that user has already made decision and made actual choice of correct and appropriate value for it,
                // so when deep lookup (this one) refreshes - it should not have its list of options refreshed to 'some values',
                // but it should be emptied (because new value will be available) only when parent has been selected first
                if (field.getDataType() == FieldMetadata.DataType.DeepLookup) {
                    // A deep lookup loses its options here; it only gets new ones once its parent
                    // has a selection.
                    UIDocgenBase.clearSelectItems(childComponent);
                }

                // reset the component value (yes/no indicators get their default value, other fields are cleared)
                setDefaultValue(field, childComponent);

                // also, the problem here is that - default value for component will not be actually applied
                // if component already has something as 'submitted value' - and it will have since
                // request persisted when 'parent' dropdown lookup was changed
                childComponent.setSubmittedValue(null);
                // Both the submitted value and the local-value flag are cleared so that JSF
                // renders the value set by setDefaultValue and not the one from the request.
                childComponent.setLocalValueSet(false);
            }

            // recursively ONLY if need to do post-reset to clean dependent-of-this-dependent fields
            if (field.getDependentFields() != null) {
                resetDependentFields(parent, field);
            }
        }

    }

    private void setDefaultValue(FieldMetadata field, UIInput childComponent) {
        // special case - YN indicators get a boolean value derived from their default value,
        // in all other cases - the component value is cleared
        childComponent.setValue(field.getName().startsWith("YN_") ? Boolean.valueOf(Boolean.TRUE.equals(field.getDefaultValue())) : null);
    }

    /**
     * Only ids with the "_field__" prefix name a field; for example, "_field__amount" gives
     * "amount", and any other id gives null.
     */
    protected String getFieldName(String id) {
        if (!id.startsWith("_field__")) {
            return null;
        }
        return id.substring("_field__".length());
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    public void setEntityPrefixVariables(String entityPrefixVariables) {
        this.entityPrefixVariables = entityPrefixVariables;
    }

}
