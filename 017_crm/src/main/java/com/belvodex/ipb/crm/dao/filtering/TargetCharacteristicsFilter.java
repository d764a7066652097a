package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.Condition.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * A filter of campaigns (alias c) by a target characteristic of a customer: a campaign matches
 * when its target criteria for the field hold one of the given values, or do not restrict the
 * field at all.
 */
@CanInvoke
@CanExtend
public class TargetCharacteristicsFilter extends FieldFilter<Object> {

    public TargetCharacteristicsFilter(String field, Type type) {
        super(field, new Condition(type, field));
    }

    @Override
    public boolean isEmpty(Object value) {
        return super.isEmpty(value) || value.getClass().isArray() && ((Object[]) value).length == 0;
    }

    public String getCondition(List<String> values, Map<String, Object> parameters) {
        String field = getName();
        List<String> valueConditions = new ArrayList<String>();
        for (int i = 0; i < values.size(); i++) {
            String parameterName = field + i;
            parameters.put(parameterName, values.get(i));
            valueConditions.add("(:" + parameterName + " IN (SELECT value FROM Campaign c3 "
                    + "JOIN c3.targetLeadCriteria.fieldCriterias fc3 JOIN fc3.values value "
                    + "WHERE c3.id=c.id AND fc3.fieldName=:" + field + "Name))");
        }
        parameters.put(field + "Name", field);
        return "(" + StringUtils.join(valueConditions, " OR ") + " OR (:" + field + "Name NOT IN (SELECT fc2.fieldName FROM Campaign c2 "
                + "JOIN c2.targetLeadCriteria.fieldCriterias fc2 WHERE c2.id=c.id)))";
    }
}
