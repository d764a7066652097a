package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of a data object manager: a form that can be selected, added, edited or removed. Values
 * specific to a kind of data object are kept in the map from getContext().
 */
@CanExtend
@CanInvoke
public class DataObjectDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Context key under which component-backed objects keep their configuration. */
	private static final String COMPONENT_CONFIGURATION_KEY = "componentConfiguration";

	private String key;
	private String name;
	private String description;
	private String category;
	private Integer priority;
	private Boolean mandatory;
	private Integer maxAmount;
	private Boolean addable;
	private Boolean editable;
	private Boolean removable;
	private Boolean removableAll;
	private Boolean selectable;
	private Map<String, Object> context = new HashMap<String, Object>();

	public DataObjectDto() {
	}

	public DataObjectDto(String name, String key, String description) {
		this.name = name;
		this.key = key;
		this.description = description;
	}

	/**
	 * Copies every value; the context map is copied too, so the copy can change it on its own.
	 */
	public DataObjectDto(DataObjectDto dtoToCopy) {
		this(dtoToCopy.name, dtoToCopy.key, dtoToCopy.description);
		this.category = dtoToCopy.category;
		this.priority = dtoToCopy.priority;
		this.mandatory = dtoToCopy.mandatory;
		this.maxAmount = dtoToCopy.maxAmount;
		this.addable = dtoToCopy.addable;
		this.editable = dtoToCopy.editable;
		this.removable = dtoToCopy.removable;
		this.removableAll = dtoToCopy.removableAll;
		this.selectable = dtoToCopy.selectable;
		this.context = new HashMap<String, Object>(dtoToCopy.getContext());
	}

	/**
	 * Takes the priority and category of the configuration stored for this object's key.
	 */
	public void applyConfiguration(DataObjectConfiguration config) {
		setPriority(config.getPriority());
		setCategory(config.getCategory());
	}

	/**
	 * Sets the four row actions at once; remove-all is left as it is.
	 */
	public void assignAvailableActions(boolean addable, boolean removable, boolean editable, boolean selectable) {
		setAddable(addable);
		setRemovable(removable);
		setEditable(editable);
		setSelectable(selectable);
	}

	/**
	 * A component-backed object whose component has no attributes is an empty form.
	 */
	public boolean isEmptyObject() {
		ComponentConfiguration configuration = getFormConfiguration();
		return configuration != null && configuration.getAttributeConfiguration().isEmpty();
	}

	/**
	 * True when the form shows at least one attribute (full quote indicator set); an object that is
	 * not component-backed counts as visible.
	 */
	public boolean containsVisibleAttributes() {
		ComponentConfiguration configuration = getFormConfiguration();
		if (configuration == null) {
			return true;
		}
		for (AttributeConfiguration attribute : configuration.getAttributeConfiguration().values()) {
			if (Boolean.TRUE.equals(attribute.getAttributeMetadata().getFullQuoteInd())) {
				return true;
			}
		}
		return false;
	}

	private ComponentConfiguration getFormConfiguration() {
		Object configuration = getContext().get(COMPONENT_CONFIGURATION_KEY);
		return configuration instanceof ComponentConfiguration ? (ComponentConfiguration) configuration : null;
	}

	public Map<String, Object> getContext() {
		if (context == null) {
			context = new HashMap<String, Object>();
		}
		return context;
	}

	/**
	 * A plain data object stands for one form.
	 */
	public Integer getAmount() {
		return 1;
	}

	public Integer getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(Integer maxAmount) {
		this.maxAmount = maxAmount;
	}

	public String getMaxAmountString() {
		Integer max = getMaxAmount();
		return max == null ? null : max.toString();
	}

	public String getClassName() {
		return DataObjectDto.class.getSimpleName();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public Boolean getAddable() {
		return addable;
	}

	public void setAddable(Boolean addable) {
		this.addable = addable;
	}

	public Boolean getEditable() {
		return editable;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public Boolean getRemovable() {
		return removable;
	}

	public void setRemovable(Boolean removable) {
		this.removable = removable;
	}

	public Boolean getRemovableAll() {
		return removableAll;
	}

	public void setRemovableAll(Boolean removableAll) {
		this.removableAll = removableAll;
	}

	public Boolean getSelectable() {
		return selectable;
	}

	public void setSelectable(Boolean selectable) {
		this.selectable = selectable;
	}
}
