/*
 * Persistent entity that holds one code string, capped by a 20-character column, on top of
 * BaseEntity. Region keeps its ordered country and state or province code lists as lists of these.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class CodeItem extends BaseEntity {

    private static final long serialVersionUID = -8386311173442304143L;

    @Column(length = 20)
    private String itemCd;

    public String getItemCd() {
        return itemCd;
    }

    public void setItemCd(String itemCd) {
        this.itemCd = itemCd;
    }
  
}
