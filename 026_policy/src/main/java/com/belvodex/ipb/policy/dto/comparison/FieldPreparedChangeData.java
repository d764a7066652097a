package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.changetracking.graph.impl.ResolvedField;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * In this context "Field" is used in the Java Reflection sense.
 * <p/>
 * This class contains both the information obtained from running compare, i.e. the change kind, the component under change and the parent component,
 * as well as the information obtained after running applyChanges: the new resolved value.
 */
@CanInvoke
@CanExtend
public class FieldPreparedChangeData extends BasePreparedChangeData {

    protected ResolvedField field;

    public FieldPreparedChangeData(ResolvedField field, ComponentInfo component, ComponentInfo parentComponent) {
        super(component, parentComponent);
        this.field = field;
    }

    public ResolvedField getField() {
        return field;
    }

    public void setField(ResolvedField field) {
        this.field = field;
    }

    /**
     * Adds equality of the reflected fields, where two null fields count as equal. The cast is
     * safe because super.equals has already required an exact class match.
     */
    @Override
    public boolean equals(Object o) {
        if (super.equals(o) && (field != null ? field.equals(((FieldPreparedChangeData) o).field) : ((FieldPreparedChangeData) o).field == null))
            return true;
        return false;
    }

    /**
     * True when the field's declared type is not ComponentInfo or a subtype of it. field must be
     * non-null here.
     */
    @Override
    public boolean isAttributeChange() {
        return !ComponentInfo.class.isAssignableFrom(field.getFieldType());
    }
}
