/*
 * Holds the mutable state of one manual document generation session: template filters, the
 * selected template and its field metadata indexed by name, and the variables handed to MVEL
 * expressions. It also holds the generation parameters (plain, repeating, image and rich-text
 * fields plus document properties), user-entered values, messages and popup flags. Subclasses
 * supply the entity by overriding getBaseEntity, getEntityType, getEntityId and getProductCd.
 * setTemplateFields and reset both discard parameters through clearFields, and reset also reseeds
 * mvelVariables from appVariables. The map getters return the live maps, so callers fill them in
 * place.
 */
package com.belvodex.ipb.docgen.ui.dto;

import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.ImageField;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.core.RichTextField;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

@CanInvoke
@CanExtend
public class BaseDocumentContext implements Cloneable {
    private static final Logger LOG = LoggerFactory.getLogger(BaseDocumentContext.class);

    // document filters
    private String filterProduct;
    private String filterSubsystem;
    private String filterEntityType;
    private boolean filterShowInactive;

    // current template
    protected String templateId;
    protected DocumentTemplateInfo documentTemplate;

    public BaseDocumentContext() {
    }

    /**
     * Shallow copy through Object.clone: the maps and lists are shared references, so changing a
     * map on the copy changes it on the original too. Because the class implements Cloneable, the
     * catch branch is there only to satisfy the checked exception.
     */
    public BaseDocumentContext getCopy() {
        try {
            return (BaseDocumentContext) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Filter settings and previewId are not touched here, so a reset keeps the user's template
     * filters.
     */
    public void reset() {
        LOG.debug("reset BaseDocumentContext state");

        // current template
        templateId = null;
        documentTemplate = null;
        // This is an immutable empty list, so nothing can be added to templateFields after a reset
        // until setTemplateFields assigns a new list.
        templateFields = Collections.emptyList();
        templateFieldsMap.clear();
        mvelVariables.clear();
        // Clearing and then reapplying appVariables drops item, lookupList and any other MVEL
        // variable, but keeps "app" and "documentContext".
        mvelVariables.putAll(appVariables);

        // docGen params model
        clearFields();

        // popup status
        popupCreated = false;
        validationError = false;
    }

    /**
     * Leaves templateId, documentTemplate and the field metadata in place, so the template stays
     * selected while its entered values and messages are discarded.
     */
    public void clearFields() {
        // user fields
        userFields.clear();

        // docgen params
        fields.clear();
        repFields.clear();
        imageFields.clear();
        richTextFields.clear();
        docProperties.clear();

        // messages
        errorMessages.clear();
        infoMessages.clear();
    }

    /**
     * The default logs an error and returns null; the same holds for getEntityType and
     * getEntityId, which ManualDocgenActivityDef reads.
     */
    public BaseEntity getBaseEntity() {
        LOG.error("BaseDocumentContext.getBaseEntity(): please override this method in child class: {}", getClass());
        return null;
    }

    public String getEntityType() {
        LOG.error("BaseDocumentContext.getEntityType(): please override this method in child class: {}", getClass());
        return null;
    }

    public String getEntityId() {
        LOG.error("BaseDocumentContext.getEntityId(): please override this method in child class: {}", getClass());
        return null;
    }

    /**
     * Logs at info rather than error, so a subclass without a product code just gets null.
     */
    public String getProductCd() {
        LOG.info("BaseDocumentContext.getProductCd(): please override this method in child class: {}", getClass());
        return null;
    }

    public String getFilterProduct() {
        return filterProduct;
    }

    public void setFilterProduct(String filterProduct) {
        this.filterProduct = filterProduct;
    }

    public String getFilterSubsystem() {
        return filterSubsystem;
    }

    public void setFilterSubsystem(String filterSubsystem) {
        this.filterSubsystem = filterSubsystem;
    }

    public String getFilterEntityType() {
        return filterEntityType;
    }

    public void setFilterEntityType(String filterEntityType) {
        this.filterEntityType = filterEntityType;
    }

    public boolean isFilterShowInactive() {
        return filterShowInactive;
    }

    public void setFilterShowInactive(boolean filterShowInactive) {
        this.filterShowInactive = filterShowInactive;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public DocumentTemplateInfo getDocumentTemplate() {
        return documentTemplate;
    }

    public void setDocumentTemplate(DocumentTemplateInfo documentTemplate) {
        this.documentTemplate = documentTemplate;
    }

    // userFieldsMap
    protected Map<String, Object> userFields = new HashMap<String, Object>();
    /**
     * Null on a fresh context until setTemplateFields or reset assigns a list.
     */
    protected List<FieldMetadata> templateFields;

    public Map<String, Object> getUserFieldsMap() {
        return userFields;
    }

    public void setUserFieldsMap(Map<String, Object> userFields) {
        this.userFields = userFields;
    }

    // templateFields
    protected final HashMap<String, FieldMetadata> templateFieldsMap = new HashMap<String, FieldMetadata>();

    public List<FieldMetadata> getTemplateFields() {
        return templateFields;
    }

    // assign template fields to the context: for editable fields
    // fill templateFieldsMap with metadata.name --> metadata
    public void setTemplateFields(List<FieldMetadata> templateFields) {
        // A null argument is stored as an immutable empty list, so getTemplateFields returns
        // non-null from here on.
        if (templateFields != null) {
            this.templateFields = templateFields;
        } else {
            this.templateFields = Collections.emptyList();
        }
        templateFieldsMap.clear();
        // Keyed by FieldMetadata name: when two fields share a name, the later one in the list
        // wins.
        for (FieldMetadata field : this.templateFields) {
            templateFieldsMap.put(field.getName(), field);
        }

        // reset docGen params
        clearFields();
    }

    public Map<String, FieldMetadata> getTemplateFieldsMap() {
        return templateFieldsMap;
    }

    /**
     * Returns null for a name that the current template does not declare.
     */
    public FieldMetadata getFieldMetadata(String fieldName) {
        return templateFieldsMap.get(fieldName);
    }

    // todo: remove this fields
    public Object getItem() {
        return mvelVariables.get("item");
    }

    public void setItem(Object value) {
        mvelVariables.put("item", value);
    }

    public Object getLookupList() {
        return mvelVariables.get("lookupList");
    }

    public void setLookupList(Object lookupList) {
        mvelVariables.put("lookupList", lookupList);
    }

    // mvelVariables: custom variables map for passing extra parameters to MVEL expressions

    public final HashMap<String, Object> mvelVariables = new HashMap<String, Object>();
    /**
     * appVariables holds the entries that survive reset, while mvelVariables is the working map
     * that reset rebuilds from appVariables.
     */
    public final HashMap<String, Object> appVariables = new HashMap<String, Object>();

    /**
     * Registers the application context as "app" and this object as "documentContext", then copies
     * both into mvelVariables at once so expressions see them before any reset.
     */
    public void setApplicationContextAccess(ApplicationContext applicationContext) {
        appVariables.put("app", applicationContext);
        appVariables.put("documentContext", this);
        mvelVariables.putAll(appVariables);
    }

    // docgen-related stuff

    private String previewId;
    public static final String PREVIEW_SERIALIZER = "preview";

    public String getPreviewId() {
        return previewId;
    }

    public void setPreviewId(String previewId) {
        this.previewId = previewId;
    }

    public static String generateUid() {
        return DocgenEvent.generateDocgenCorrelationId();
    }

    /**
     * Builds yyyyMMdd from the current time in the default time zone; Calendar.MONTH is
     * zero-based, hence the +1, so month index 2 with day 5 ends the string in "0305".
     */
    public static String timestampShort() {
        Calendar cal = new GregorianCalendar();
        return String.format("%04d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    // docgen params

    // fields
    protected final Map<String, Field> fields = new LinkedHashMap<String, Field>();

    /**
     * The only insertion-ordered parameter map (LinkedHashMap), so fields iterate in the order
     * they were put; the other maps have no defined order.
     */
    public Map<String, Field> getFields() {
        return fields;
    }

    // repeating fields
    protected final Map<String, RepeatingField> repFields = new HashMap<String, RepeatingField>();

    public Map<String, RepeatingField> getRepFields() {
        return repFields;
    }

    // image fields
    protected final Map<String, ImageField> imageFields = new HashMap<String, ImageField>();

    public Map<String, ImageField> getImageFields() {
        return imageFields;
    }

    // rich-text fields
    protected final Map<String, RichTextField> richTextFields = new HashMap<String, RichTextField>();

    public Map<String, RichTextField> getRichTextFields() {
        return richTextFields;
    }

    // document properties
    protected final Map<String, Field> docProperties = new HashMap<String, Field>();

    public Map<String, Field> getDocProperties() {
        return docProperties;
    }

    // errorMessages => map of messages for error panel
    protected final Map<String, Message> errorMessages = new HashMap<String, Message>();

    public Map<String, Message> getErrorMessages() {
        return errorMessages;
    }

    // infoMessages => map of info messages
    protected final Map<String, Message> infoMessages = new HashMap<String, Message>();

    public Map<String, Message> getInfoMessages() {
        return infoMessages;
    }

    // popup status

    protected boolean popupCreated;
    /**
     * reset sets both flags back to false; clearFields leaves them as they are.
     */
    protected boolean validationError;

    public boolean isPopupCreated() {
        return popupCreated;
    }

    public void setPopupCreated(boolean popupCreated) {
        this.popupCreated = popupCreated;
    }

    public boolean isValidationError() {
        return validationError;
    }

    public void setValidationError(boolean validationError) {
        this.validationError = validationError;
    }

}
