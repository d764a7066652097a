/*
 * Builds fixed lists of form field definitions for document templates in code, without reading the
 * template itself. Every getTemplateFields variant passes only a template id to
 * createFieldMetadataList. That method returns two billing lookup fields when the id is "BILLING"
 * and sixteen policy fields otherwise. The stream variant always passes null, so it gets the
 * policy set. After the list is built, a second pass links each dependent field to its parent
 * lookup by name. Each call builds new objects, so changing a returned list does not affect later
 * calls.
 */
package com.belvodex.ipb.docgen.core.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.Messenger;
import com.belvodex.ipb.docgen.core.dao.DocumentTemplateInfoDao;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.LookUpInfo;
import com.belvodex.ipb.docgen.core.dto.LookupBinding;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateFieldsService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@CanInvoke
@CanExtend
public class DocGenTemplateFieldsMockServiceImpl implements DocGenTemplateFieldsService {
	private DocumentTemplateInfoDao documentTemplateInfoDao;

	@Override
	public List<FieldMetadata> getTemplateFields(DocumentTemplateInfo documentTemplate) {
		// A null template leaves the id null, and "BILLING".equals(null) is false, so the policy
		// field set is returned.
		String templateId = null;
		if (documentTemplate != null) {
			templateId = documentTemplate.getTemplateId();
		}
		return createFieldMetadataList(templateId);
	}

	@Override
	public List<FieldMetadata> getTemplateFields(String templateId) {
		return createFieldMetadataList(templateId);
	}

	@Override
	public List<FieldMetadata> getTemplateFieldsUri(String templateId, String templateFieldsUri) {
		return createFieldMetadataList(templateId);
	}

	@Override
	public List<FieldMetadata> getTemplateFieldsEfolder(String templateId, String fileRepositoryId) {
		return createFieldMetadataList(templateId);
	}

	@Override
	public List<FieldMetadata> getTemplateFieldsStream(InputStream inputStream) throws Exception {
		return createFieldMetadataList(null);
	}

	public DocumentTemplateInfoDao getDocumentTemplateInfoDao() {
		return documentTemplateInfoDao;
	}

	public void setDocumentTemplateInfoDao(DocumentTemplateInfoDao documentTemplateInfoDao) {
		this.documentTemplateInfoDao = documentTemplateInfoDao;
	}

	/**
	 * The id must match "BILLING" exactly, case included; "billing" or any other value falls
	 * through to the policy set. The order of the add calls is the order callers see.
	 */
	private List<FieldMetadata> createFieldMetadataList(String templateId) {
		List<FieldMetadata> fieldMetadataList = new ArrayList<>();
		// Billing account lookup
		if ("BILLING".equals(templateId)) {
			createBillingFieldMetadataList(fieldMetadataList);
		} else {
			fieldMetadataList.add(createFieldPolicyNumber());
			fieldMetadataList.add(createFieldRichText());
			fieldMetadataList.add(createFieldCancellationReason());
			fieldMetadataList.add(createFieldEffectiveDate());
			fieldMetadataList.add(createFieldCancelNoticeInd());
			fieldMetadataList.add(createFieldBillingAccountName());
			fieldMetadataList.add(createFieldDriverLookup());
			fieldMetadataList.add(createFieldDriverChild());
			fieldMetadataList.add(createFieldVehicleLookup());
			fieldMetadataList.add(createFieldVehicleChild());
			fieldMetadataList.add(createFieldVehicleSelectMany());
			fieldMetadataList.add(createFieldEmailText());
			fieldMetadataList.add(createFieldInteger());
			fieldMetadataList.add(createFieldNumber());
			fieldMetadataList.add(createFieldMoney());
			fieldMetadataList.add(createFieldSignature());

		}
		// This runs only after the whole list exists because the name map is built from every
		// field, so a child could also be added before its parent.
		secondPassProcessing(fieldMetadataList);
		return fieldMetadataList;
	}

	/**
	 * Builds a name-to-field map, then links each field flagged dependsOnLookup to the field named
	 * by its parentLookupName, in both directions. Example: driverName names "driver", so it gets
	 * the driver lookup as its parent and is added to that lookup's dependent fields. If two
	 * fields share a name, HashMap.put keeps the later one, so children link to that one.
	 */
	private void secondPassProcessing(List<FieldMetadata> fieldMetadataList) {
		HashMap<String, FieldMetadata> fields = new HashMap<String, FieldMetadata>();
		for (FieldMetadata field : fieldMetadataList) {
			fields.put(field.getName(), field);
		}
		// Fill Parent Field reference and parent.dependentFields if we need to
		for (FieldMetadata field : fieldMetadataList) {
			// Linking depends on this flag, not on parentLookupName alone; a field that sets only
			// the parent name is not linked here.
			if (field.isDependsOnLookup()) {
				FieldMetadata parentField = fields.get(field.getParentLookupName());
				if (parentField == null) {
					// A missing parent fails the whole call with an unchecked exception naming
					// both the missing lookup and the child field.
					throw new RuntimeException("Error, Parent lookup[" + field.getParentLookupName() + "] reference is not found for field[" + field.getName() + "]");
				} else {
					field.setParentField(parentField);
					parentField.getDependentFields().add(field);
				}
			}
		}
	}

	/**
	 * Read-only value taken from policy.policyNumber, capped at 100 characters.
	 */
	private FieldMetadata createFieldPolicyNumber() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Policy Number");
		fieldMetadata.setName("PolicyNumber");
		fieldMetadata.setDataType(FieldMetadata.DataType.String);
		fieldMetadata.setReadOnlyInd(true);
		fieldMetadata.setMaxLength(100);
		fieldMetadata.setPathToEntityField("policy.policyNumber");
		return fieldMetadata;
	}

	/**
	 * Only label, name and type are set; every other property keeps whatever FieldMetadata starts
	 * with.
	 */
	private FieldMetadata createFieldRichText() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Message");
		fieldMetadata.setName("RichText");
		fieldMetadata.setDataType(FieldMetadata.DataType.RichText);
		return fieldMetadata;
	}

	/**
	 * Editable and mandatory, bound to policy.cancellationReason, with the regex validation below
	 * as its only rule.
	 */
	private FieldMetadata createFieldCancellationReason() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Cancellation Reason");
		fieldMetadata.setName("CancellationReason");
		fieldMetadata.setDataType(FieldMetadata.DataType.String);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setMandatoryInd(true);
		fieldMetadata.setMaxLength(100);
		fieldMetadata.setPathToEntityField("policy.cancellationReason");
		// The client-side pattern (arg1) is a script expression, hence its quotes; the server-side
		// one (arg3) is the plain regex.
		fieldMetadata.getValidations().add(new FieldMetadata.Validation(FieldMetadata.ValidationRule.regex, "'^[a-z]*$'", null, "^[a-z]*$"));
		return fieldMetadata;
	}

	private FieldMetadata createFieldEffectiveDate() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Effective Date");
		fieldMetadata.setName("EffectiveDate");
		fieldMetadata.setDataType(FieldMetadata.DataType.Date);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setMandatoryInd(true);
		fieldMetadata.setPathToEntityField("policy.quoteEffectiveDate");
		// Date(String) reads these strings as month/day/year in the JVM's default time zone, so
		// the exact bounds of the range shift with the server's zone.
		String minValue = "01/01/2010";
		String maxValue = "09/30/2010";
		Date minDate = new Date(minValue);
		Date maxDate = new Date(maxValue);
		// Range validations use the three-argument constructor (rule, min, max), while the regex
		// one above uses four.
		fieldMetadata.getValidations().add(new FieldMetadata.Validation(FieldMetadata.ValidationRule.range, minDate, maxDate));
		return fieldMetadata;
	}

	private FieldMetadata createFieldCancelNoticeInd() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Cancel Notice Ind");
		fieldMetadata.setName("CancelNoticeInd");
		fieldMetadata.setDataType(FieldMetadata.DataType.Boolean);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setPathToEntityField("policy.cancelNoticeInd");
		return fieldMetadata;
	}

	private FieldMetadata createFieldBillingAccountName() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Billing Account Name");
		fieldMetadata.setName("BillingAccountName");
		fieldMetadata.setDataType(FieldMetadata.DataType.String);
		fieldMetadata.setReadOnlyInd(true);
		// Hidden and read-only, so its value comes only from the bound entity path and not from
		// user input.
		fieldMetadata.setHiddenInd(true);
		fieldMetadata.setPathToEntityField("policy.billingInfo.billingAccountName");
		return fieldMetadata;
	}

	/**
	 * Lookup field named "driver"; driverName refers to this name through parentLookupName and its
	 * "lookup:driver..." path, so a rename must update both fields.
	 */
	private FieldMetadata createFieldDriverLookup() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Driver: ");
		fieldMetadata.setName("driver");
		fieldMetadata.setDataType(FieldMetadata.DataType.Lookup);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setHiddenInd(false);
		fieldMetadata.setPathToEntityField("lookup:drivers");
		fieldMetadata.setMandatoryInd(true);
		LookUpInfo lookup = new LookUpInfo();
		fieldMetadata.setLookupInfo(lookup);
		lookup.setLookupName("drivers");
		LookupBinding binding = new LookupBinding();
		lookup.addBinding(binding);
		// Binds the lookup to the policy's driver collection, and the paramName holds an
		// expression over each item, here first and last name joined by a space.
		binding.setBindedTo("policy.policyDetail.drivers");
		binding.setParamName("item.nameInfo.firstName + \" \" + item.nameInfo.lastName");
		return fieldMetadata;
	}

	private FieldMetadata createFieldDriverChild() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Driver Name: ");
		fieldMetadata.setName("driverName");
		fieldMetadata.setDataType(FieldMetadata.DataType.String);
		fieldMetadata.setReadOnlyInd(true);
		fieldMetadata.setHiddenInd(false);
		// The path prefix repeats the parent lookup name, and its tail matches pathToLookupEntity
		// below; these three values must stay in step.
		fieldMetadata.setPathToEntityField("lookup:driver.nameInfo.firstName");
		fieldMetadata.setDependsOnLookup(true);
		fieldMetadata.setParentLookupName("driver");
		fieldMetadata.setPathToLookupEntity("nameInfo.firstName");
		return fieldMetadata;
	}

	private FieldMetadata createFieldVehicleLookup() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Vehicle: ");
		// "riskItem" is the name vehicleMake uses as its parentLookupName.
		fieldMetadata.setName("riskItem");
		fieldMetadata.setDataType(FieldMetadata.DataType.Lookup);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setHiddenInd(false);
		fieldMetadata.setPathToEntityField("lookup:riskItems");
		// This is lookup specific
		LookUpInfo lookup = new LookUpInfo();
		fieldMetadata.setLookupInfo(lookup);
		lookup.setLookupName("riskItems");
		LookupBinding binding = new LookupBinding();
		lookup.addBinding(binding);
		binding.setBindedTo("policy.policyDetail.riskItems");
		binding.setParamName("item.displayValue");
		return fieldMetadata;
	}

	private FieldMetadata createFieldVehicleChild() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Vehicle Make: ");
		fieldMetadata.setName("vehicleMake");
		fieldMetadata.setDataType(FieldMetadata.DataType.String);
		fieldMetadata.setReadOnlyInd(true);
		fieldMetadata.setHiddenInd(false);
		fieldMetadata.setPathToEntityField("lookup:riskItem.baseInfo.manufacturer");
		fieldMetadata.setDependsOnLookup(true);
		fieldMetadata.setParentLookupName("riskItem");
		fieldMetadata.setPathToLookupEntity("baseInfo.manufacturer");
		// In both field sets this is the only field that turns on useConverterInd.
		fieldMetadata.setUseConverterInd(true);
		return fieldMetadata;
	}

	/**
	 * Binds to the same riskItems collection as the single vehicle lookup, but under its own
	 * lookup name, riskItemsMany. The UI properties and the select-many flag mark it for multiple
	 * selection, and the filter expression is attached as a plain string.
	 */
	private FieldMetadata createFieldVehicleSelectMany() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Select Vehicles: ");
		fieldMetadata.setName("selectRiskItem");
		fieldMetadata.setDataType(FieldMetadata.DataType.Lookup);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setHiddenInd(false);
		fieldMetadata.setPathToEntityField("lookup:riskItemsMany");
		fieldMetadata.setMandatoryInd(true);
		// This is lookup specific
		LookUpInfo lookup = new LookUpInfo();
		fieldMetadata.setLookupInfo(lookup);
		lookup.setLookupName("riskItemsMany");
		LookupBinding binding = new LookupBinding();
		lookup.addBinding(binding);
		binding.setBindedTo("policy.policyDetail.riskItems");
		binding.setParamName("item.yearMakeAndModel");
		lookup.setUiProperties("SelectMany");
		lookup.setUiSelectMany(true);
		lookup.setFilterExpression("this is Vehicle");
		return fieldMetadata;
	}

	private FieldMetadata createFieldEmailText() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Email Text");
		fieldMetadata.setName("emailText");
		fieldMetadata.setDataType(FieldMetadata.DataType.Email);
		fieldMetadata.setReadOnlyInd(false);
		// The length rule allows 5 to 100 characters, and the message repeats those numbers, so
		// change both together.
		FieldMetadata.Validation validation = new FieldMetadata.Validation(FieldMetadata.ValidationRule.length, 5, 100);
		validation.setValidationMessage("Error, email length must be between 5 and 100 characters.");
		fieldMetadata.getValidations().add(validation);
		return fieldMetadata;
	}

	private FieldMetadata createFieldInteger() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Integer Test");
		fieldMetadata.setName("IntegerTest");
		fieldMetadata.setDataType(FieldMetadata.DataType.Integer);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setMandatoryInd(true);
		fieldMetadata.setPathToEntityField("policy.revisionNo");
		// Integer range of 1 to 10 on a field bound to policy.revisionNo.
		FieldMetadata.Validation validation = new FieldMetadata.Validation(FieldMetadata.ValidationRule.range, 1, 10);
		fieldMetadata.getValidations().add(validation);
		return fieldMetadata;
	}

	private FieldMetadata createFieldNumber() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Number Test");
		fieldMetadata.setName("NumberTest");
		fieldMetadata.setDataType(FieldMetadata.DataType.Number);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setMandatoryInd(true);
		// The default is passed as a string, while the range bounds here are double literals.
		fieldMetadata.setDefaultValue("123.45");
		FieldMetadata.Validation validation = new FieldMetadata.Validation(FieldMetadata.ValidationRule.range, 10.454, 100.737);
		fieldMetadata.getValidations().add(validation);
		return fieldMetadata;
	}

	private FieldMetadata createFieldMoney() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Money Test");
		fieldMetadata.setName("MoneyTest");
		fieldMetadata.setDataType(FieldMetadata.DataType.Money);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setMandatoryInd(true);
		fieldMetadata.setDefaultValue("123.447");
		// Building the bounds from strings keeps exactly three decimal places; new
		// BigDecimal(10.454) would carry the binary approximation of the double.
		BigDecimal minValue = new BigDecimal("10.454");
		BigDecimal maxValue = new BigDecimal("100.737");
		FieldMetadata.Validation validation = new FieldMetadata.Validation(FieldMetadata.ValidationRule.range, minValue, maxValue);
		fieldMetadata.getValidations().add(validation);
		return fieldMetadata;
	}

	/**
	 * No entity path is set; the field is only mandatory and typed Signature.
	 */
	private FieldMetadata createFieldSignature() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Select Signature");
		fieldMetadata.setName("signature");
		fieldMetadata.setDataType(FieldMetadata.DataType.Signature);
		fieldMetadata.setMandatoryInd(true);
		return fieldMetadata;
	}

	@Override
	public Messenger getAuditor() {
		return null;
	}

	@Override
	public void setAuditor(Messenger auditor) {

	}
	// ===================================================================================
	// Billing Account Test Methods
	// ===================================================================================

	private void createBillingFieldMetadataList(List<FieldMetadata> fieldMetadataList) {
		// The policy lookup is added before the installment field, which refers to it by the name
		// billablePolicyTerm.
		fieldMetadataList.add(createBillingAccountPolicyLookup());
		fieldMetadataList.add(createBillingInstallmentLookup());
	}

	/**
	 * Policy lookup over billingAccount.actualPolicies. Its name billablePolicyTerm also appears
	 * in the installment field's parentLookupName, path prefix and binding, so all four must
	 * change together.
	 */
	private FieldMetadata createBillingAccountPolicyLookup() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Policy: ");
		fieldMetadata.setName("billablePolicyTerm");// Must be unique
		fieldMetadata.setDataType(FieldMetadata.DataType.Lookup);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setHiddenInd(false);
		fieldMetadata.setPathToEntityField("lookup:billingPolicies");
		fieldMetadata.setMandatoryInd(true);
		// This is lookup specific
		LookUpInfo lookup = new LookUpInfo();
		fieldMetadata.setLookupInfo(lookup);
		lookup.setLookupName("billingPolicies");
		LookupBinding binding = new LookupBinding();
		lookup.addBinding(binding);
		binding.setBindedTo("billingAccount.actualPolicies");
		// Each item is shown through an expression joining policy number and term effective date.
		binding.setParamName("item.policyNumber + \" \" + item.termEffectiveDate");
		return fieldMetadata;
	}

	private FieldMetadata createBillingInstallmentLookup() {
		FieldMetadata fieldMetadata = new FieldMetadata();
		fieldMetadata.setLabel("Installment: ");
		fieldMetadata.setName("installment");
		// DeepLookup type with a path of the form child(parent):lookupName, where termInstallments
		// matches the lookup name set below.
		fieldMetadata.setDataType(FieldMetadata.DataType.DeepLookup);
		fieldMetadata.setReadOnlyInd(false);
		fieldMetadata.setHiddenInd(false);
		fieldMetadata.setPathToEntityField("child(billablePolicyTerm):termInstallments");
		// dependsOnLookup is not set, so secondPassProcessing does not link this field to its
		// parent.
		fieldMetadata.setParentLookupName("billablePolicyTerm");
		fieldMetadata.setMandatoryInd(true);
		// This is lookup specific
		LookUpInfo lookup = new LookUpInfo();
		fieldMetadata.setLookupInfo(lookup);
		lookup.setLookupName("termInstallments");
		LookupBinding binding = new LookupBinding();
		lookup.addBinding(binding);
		// The binding path starts from the parent lookup's field name rather than from an entity
		// root.
		binding.setBindedTo("billablePolicyTerm.installments");
		binding.setParamName("item.dueDate");
		return fieldMetadata;
	}
}
