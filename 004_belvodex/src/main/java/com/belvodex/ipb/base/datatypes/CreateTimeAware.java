package com.belvodex.ipb.base.datatypes;

import java.util.Date;

/**
 * An entity that records its creation time.
 */
public interface CreateTimeAware {

    Date getCreateTime();

    void setCreateTime(Date createTime);
}
