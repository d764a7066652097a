/*
 * Holds where one package goes: three flags for archive, email and print, plus project, folder id,
 * sender and address strings. getChannels turns the flags into channel names. A new instance
 * archives only, uses project POL, and leaves every other string null.
 */
package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as a holder of destination flags and properties of package.
 * A package can be sent to more than one channel.
 *
 */
@Internal
public class PackageDestinationInfo {
    /**
     * Archive is on by default and maps to the Archive name, which is outside
     * ChannelEnum.CHANNELS.
     */
    protected boolean mArchive = true;
    protected boolean mEmail = false;
    protected boolean mPrint = false;
    protected String mProject = "POL";
    protected String mFolderId;
    protected String mSender;
    protected String mAddress;
    
    /**
     * @return list of channel names depending on current flag values
     */
    public List<String> getChannels() {
        // Builds a fresh list on each call in the fixed order archive, email, print. With all
        // flags on it returns Archive, Email, Print, and with all flags off it returns an empty
        // list; Fax is never produced.
        List<String> res = new ArrayList<String>();
        if (isArchive()) {
        	res.add(ChannelEnum.FAKE_CHANNEL_ARCHIVE);
        }
        if (isEmail()) {
        	res.add(ChannelEnum.CHANNEL_EMAIL);
        }
        if (isPrint()) {
        	res.add(ChannelEnum.CHANNEL_PRINT);
        }
        return res;
    }
    
    
	public boolean isArchive() {
		return mArchive;
	}

	public boolean isEmail() {
		return mEmail;
	}

	public String getFolderId() {
		return mFolderId;
	}

	public boolean isPrint() {
		return mPrint;
	}

	public String getProject() {
		return mProject;
	}
	
    public void setArchive(boolean archive) {
		mArchive = archive;
	}

	public void setEmail(boolean email) {
		mEmail = email;
	}

	public void setFolderId(String folderId) {
		mFolderId = folderId;
	}

	public void setPrint(boolean print) {
		mPrint = print;
	}

    public void setProject(String project) {
		mProject = project;
	}


	public String getSender() {
		return mSender;
	}


	public void setSender(String sender) {
		mSender = sender;
	}


	public String getAddress() {
		return mAddress;
	}


	public void setAddress(String address) {
		mAddress = address;
	}

	
}
