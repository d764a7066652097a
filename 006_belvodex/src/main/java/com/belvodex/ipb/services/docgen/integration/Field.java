/*
 * Value object pairing a field name and value with two flags, append and new line. Both
 * constructors go through init, and the two-argument forms set both flags to false.
 */
package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * A ValueObject for a named field value with append and new line flags.
 *
 */
@Internal
public class Field {

	protected String mName;
	protected String mValue;
	protected boolean mAppend;
	protected boolean mNewLine;
	
	/**
	 * Shared by both constructors, and protected so that subclasses can reuse it to reset all four
	 * fields at once.
	 */
	protected void init( String name, String val, boolean app, boolean nwline )
	{
		mName    = name;
		mValue   = val;
		mAppend  = app;
		mNewLine = nwline;
	}

	protected void init( String name, String val )
	{
		init( name, val, false, false );
	}
	
	public Field( String name, String value, boolean app, boolean nwline )
	{
		init( name, value, app, nwline );
	}
	
	public Field( String name, String value )
	{
		init( name, value );
	}
	
	public boolean isAppend() {
		return mAppend;
	}
	
	public String getName() {
		return mName;
	}
	
	public boolean isNewLine() {
		return mNewLine;
	}
	
	public String getValue() {
		return mValue;
	}
	
	public void setAppend(boolean append) {
		mAppend = append;
	}
	
	public void setName(String name) {
		mName = name;
	}
	
	public void setNewLine(boolean newLine) {
		mNewLine = newLine;
	}
	
	public void setValue(String value) {
		mValue = value;
	}
	
	/**
	 * Returns only the value, without the name, so the result is null when the value is null.
	 */
	@Override
	public String toString() {
		return mValue;
	}
}
