/*
 * Persistent contact for a third party that can hold child contacts of the same type, so contacts
 * form a tree. Children are stored through the Parent_ThirdPartContact_ID foreign key and kept in
 * childSeqIdx order. They load eagerly and are saved, deleted or orphan-removed along with the
 * parent. getPhoneContacts and getEmailContacts filter those children by media type and make sure
 * each returned child has a CommunicationInfo. uniqueMergeId builds the Mergeable key from the
 * name and contact type, and index is a position held in memory only.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.CommunicationInfo;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.thirdparty.lookups.ThirdPartyContactTypeLookup;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

@Entity
@CanInvoke
@CanExtend
public class ThirdPartContact extends BaseEntity implements Mergeable, IThirdPartyContact {

    private static final long serialVersionUID = -5800474358954692993L;
    /**
     * Foreign key column on child rows that points at their parent contact; being protected,
     * subclasses can reuse the same name.
     */
    protected static final String FK_NAME = "Parent_ThirdPartContact_ID";
    /**
     * Starts non-null for a new contact, but the setter accepts null, and uniqueMergeId checks for
     * that.
     */
    private NameInfo nameInfo = new NameInfo();
    /**
     * Also starts non-null; getChildContacts puts a fresh one back on any matched child whose
     * value was set to null.
     */
    private CommunicationInfo communicationInfo = new CommunicationInfo();

    // Common fields
    @Column(length = 20)    
    private String contactRoleCd;

    @Column(length = 20)
    private String regionCd;

    @Column(length = 20)
    private String zoneCd;

    @Column(length = 255)
    private String contactTitleInfo;

    private Boolean isPreferred;

    /**
     * Stored as the constant's name, not its ordinal, so reordering ThirdPartyContactMediaType
     * constants keeps stored rows valid, but renaming one does not.
     */
    @Enumerated(EnumType.STRING)    
    private ThirdPartyContactMediaType contactMediaType;
        
    private String contactType;

    // For ThirdPartContact
    @IndexColumn(name = "childSeqIdx")
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade(value = {org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    @JoinColumn(name = FK_NAME)
    @ForeignKey(name = "FK_ThirdPartContact_Parent")
    private List<ThirdPartContact> childContacts;

    @Column(length = 20)
    private String extension;
    
    /**
     * Not persisted, so it is 0 on every loaded contact until setIndex is called.
     */
    @Transient
    private int index;

    public NameInfo getNameInfo() {
        return nameInfo;
    }

    public void setNameInfo(NameInfo nameInfo) {
        this.nameInfo = nameInfo;
    }

    public CommunicationInfo getCommunicationInfo() {
        return communicationInfo;
    }

    public void setCommunicationInfo(CommunicationInfo communicationInfo) {
        this.communicationInfo = communicationInfo;
    }

    public String getContactRoleCd() {
        return contactRoleCd;
    }

    public void setContactRoleCd(String contactRoleCd) {
        this.contactRoleCd = contactRoleCd;
    }

    public String getRegionCd() {
        return regionCd;
    }

    public void setRegionCd(String regionCd) {
        this.regionCd = regionCd;
    }

    public String getZoneCd() {
        return zoneCd;
    }

    public void setZoneCd(String zoneCd) {
        this.zoneCd = zoneCd;
    }

    public String getContactTitleInfo() {
        return contactTitleInfo;
    }

    public void setContactTitleInfo(String contactTitleInfo) {
        this.contactTitleInfo = contactTitleInfo;
    }

    public Boolean getIsPreferred() {
        return isPreferred;
    }

    public void setIsPreferred(Boolean isPreferred) {
        this.isPreferred = isPreferred;
    }

    @Override
    public ThirdPartyContactMediaType getContactMediaType() {
        return contactMediaType;
    }

    public void setContactMediaType(ThirdPartyContactMediaType contactMediaType) {
        this.contactMediaType = contactMediaType;
    }
   
    /**
     * The lookup binding sits on the getter and names the ThirdPartyContactType lookup, its binder
     * and provider, and ThirdPartyContactTypeLookup as its definition.
     */
    @Lookup(value = "ThirdPartyContactType", binder = "thirdPartyContactTypeLookupBinder", definition = ThirdPartyContactTypeLookup.class, provider = "thirdPartyContactTypeLookupProvider")
    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactTypeCd) {
        this.contactType = contactTypeCd;
    }

    /**
     * Returns a fresh list on each call, so adding to or removing from it leaves childContacts
     * unchanged; the contacts inside are the same objects.
     */
    public List<ThirdPartContact> getPhoneContacts() {
        return getChildContacts(ThirdPartyContactMediaType.phone);
    }
    
    public List<ThirdPartContact> getEmailContacts() {
        return getChildContacts(ThirdPartyContactMediaType.email);
    }
    
    /**
     * Matches by calling equals on the requested type, so the type must be non-null (both callers
     * pass a constant), and a child with a null media type never matches. The result keeps the
     * children's list order and is empty, not null, when childContacts is null.
     */
    private List<ThirdPartContact> getChildContacts(ThirdPartyContactMediaType type) {
        List<ThirdPartContact> result = new ArrayList<>();
        if (null != childContacts) {
            for (ThirdPartContact contact : childContacts) {
                if (type.equals(contact.getContactMediaType())) {
                    // A read with a side effect: a matched child with a null CommunicationInfo
                    // gets a new empty one on the child object itself.
                    if (null == contact.getCommunicationInfo()) {
                        contact.setCommunicationInfo(new CommunicationInfo());
                    }
                    result.add(contact);
                }
            }
        }
        return result;
    }
       
    public List<ThirdPartContact> getChildContacts() {
        return childContacts;
    }

    public void setChildContacts(List<ThirdPartContact> childContacts) {
        this.childContacts = childContacts;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public int getIndex() {
        return index;
    }

    /**
     * Sums the String hash codes of first name, last name and contact type, skipping each null,
     * and int overflow wraps. For first name "A" (65), last name "B" (66) and no contact type the
     * key is "131". Swapping the two names gives the same key, and a contact with all three null,
     * or a null nameInfo and contact type, gets "0".
     */
    @Override
    public String uniqueMergeId() {
        int hashCodeSum = 0;
        if (nameInfo != null) {
            if (nameInfo.getFirstName() != null) {
                hashCodeSum = hashCodeSum + nameInfo.getFirstName().hashCode();
            }
            if (nameInfo.getLastName() != null) {
                hashCodeSum = hashCodeSum + nameInfo.getLastName().hashCode();
            }
        }
        if (contactType != null) {
            hashCodeSum = hashCodeSum + contactType.hashCode();
        }
        return Integer.toString(hashCodeSum);
    }
    
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

}
