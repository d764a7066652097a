package com.belvodex.ipb.base.datatypes;

import java.util.Date;

/**
 * An entity that records the time of its last update.
 */
public interface UpdateTimeAware {

    Date getUpdateTime();

    void setUpdateTime(Date updateTime);
}
