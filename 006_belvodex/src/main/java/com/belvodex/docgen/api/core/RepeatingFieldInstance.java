/*
 * One entry of a RepeatingField: a map of plain sub-fields and a map of nested repeating fields,
 * both live maps that callers fill directly through the getters.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

@CanInvoke
@CanExtend
public class RepeatingFieldInstance
{
    
    protected Map<String, Field> mSubFields = new HashMap<String, Field>();
    protected Map<String, RepeatingField> mRepSubFields = new HashMap<String, RepeatingField>();
    
    
    public RepeatingFieldInstance()
    {
    }
    
    public Map<String, RepeatingField> getRepSubFields()
    {
        return mRepSubFields;
    }
    public  Map<String, Field> getSubFields()
    {
        return mSubFields;
    }
}
