package com.belvodex.ipb.base.lookups.impl;

import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProviderFacade;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Runs the lookup of a context: a new lookup definition instance is bound to the data context by the context's
 * binder, and the context's provider gives the values, returned as code values.
 */
public class LookupProviderFacadeImpl implements LookupProviderFacade {

    @Override
    public List<CodeValue> getAvailableCodeValues(Object owner, LookupContext context, Object dataContext) {
        Object definition = BeanUtils.instantiateClass(context.getLookupDefinitionClass());
        if (context.getBinder() != null) {
            context.getBinder().bindValuesTo(definition, context, dataContext);
        }
        List<CodeValue> result = new ArrayList<CodeValue>();
        for (Object value : context.getProvider().getValues(definition, context)) {
            if (value instanceof CodeValue) {
                result.add((CodeValue) value);
            } else {
                CodeValueLookup<?> lookup = (CodeValueLookup<?>) value;
                result.add(new CodeValue(lookup.getCode(), lookup.getValue()));
            }
        }
        return result;
    }
}
