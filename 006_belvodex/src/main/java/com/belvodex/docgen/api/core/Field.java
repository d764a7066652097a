/*
 * Serializable key/value string pair used as a document field or property value; the no-argument
 * constructor leaves both parts null until the setters run.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class Field
    implements Serializable
{

    @Override
	public String toString() {
		return "Field[mKey=" + mKey + ", mValue=" + mValue + "]";
	}

    public Field()
    {
    }
    
    public Field(String key, String value)
    {
        mKey = key;
        mValue = value;
    }
    protected String mKey;
    protected String mValue;
    
    /**
     * The four deprecated property methods keep no state: the setter discards its input and each
     * getter returns null whatever the name or default.
     */
    @Deprecated
    public void setProperty(String name, Object val) {}
    @Deprecated
    public Object getProperty(String name, Object def)
    {
        return null;
    }
    @Deprecated
    public Object getProperty(String name) {return null;}
    @Deprecated
    public String getPropertyString(String name) {return null;}
    
    
    public String getKey()
    {
        return mKey;
    }
    public String getValue()
    {
        return mValue;
    }
    public void setKey(String string)
    {
        mKey = string;
    }
    public void setValue(String string)
    {
        mValue = string;
    }
}
