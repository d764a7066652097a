/*
 * A named group of repeated entries, each a RepeatingFieldInstance with its own sub-fields and
 * nested repeating fields, so repeated sections can nest to any depth. Instances stay in the order
 * addNewInstance was called.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

@CanInvoke
@CanExtend
public class RepeatingField
{
    public RepeatingField()
    {
    }
    
    protected String mKey;
    protected String repeatableElementName = "ELEMENT";
    protected List<RepeatingFieldInstance> mInstances = new ArrayList<RepeatingFieldInstance>();
    
    public String  getKey()
    {
        return mKey;
    }
    
    public void setKey(String string)
    {
        mKey = string;
    }
    
    
    public List<RepeatingFieldInstance> getInstances()
    {
        return mInstances;
    }
    
    public RepeatingFieldInstance addNewInstance()
    {
        // Appends a new empty instance and returns it, so the caller fills its sub-fields after
        // adding it.
        RepeatingFieldInstance fieldinst = new RepeatingFieldInstance();
        mInstances.add(fieldinst);
        return fieldinst;
    }
    public String getRepeatableElementName() {
		return repeatableElementName;
	}
    public void setRepeatableElementName(String repeatableElementName) {
		this.repeatableElementName = repeatableElementName;
	}

}
