/*
 * Holds the values gathered for one document in six maps keyed by name: plain fields, repeating
 * fields, document properties, images, rich text and plain string auxiliary values. Only plain
 * fields and document properties have put helpers. Callers fill the other maps through their
 * getters, which return the live maps.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

/** Simple field data collector for Documents*/
@CanInvoke
@CanExtend
public class DocumentData
{
    protected final Map<String, Field> mFields = new HashMap<String, Field>();
    protected final Map<String, RepeatingField> mRepFields = new HashMap<String, RepeatingField>();
    protected final Map<String, Field> mDocProperties = new HashMap<String, Field>();
    protected final Map<String, ImageField> mImageFields = new HashMap<String, ImageField>();
    protected final Map<String, RichTextField> mRichTextFields = new HashMap<String, RichTextField>();
    protected final Map<String, String> auxFields = new HashMap<String, String>();
    

    
    public Map<String, Field> getFields()
    {
        return mFields;
    }
    
    /**
     * Builds a new Field whose key equals the map key and replaces any earlier field of that name.
     * The returned object is the one stored, so later setValue calls change the stored value.
     */
    public Field putField(String fieldName, String fieldValue)
    {
        Field field = new Field(fieldName, fieldValue);
        mFields.put(fieldName, field);
        return field;
    }
    
    public Map<String, RepeatingField> getRepFields()
    {
        return mRepFields;
    }
    
    public Map<String, Field> getDocProperties()
    {
        return mDocProperties;
    }
    
    public Field putDocPropertyField(String fieldName, String fieldValue)
    {
        Field field = new Field(fieldName, fieldValue);
        mDocProperties.put(fieldName, field);
        return field;
    }
    
    public Map<String, ImageField> getImageFields()
    {
        return mImageFields;
    }
    
    public Map<String, RichTextField> getRichTextFields() {
		return mRichTextFields;
	}
    public Map<String, String> getAuxFields() {
    	return auxFields;
    }
    
    
}
