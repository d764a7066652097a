/*
 * Holds one delivery channel code, a selected flag and a map of extra per-instance values.
 * DocumentTemplateInfo.isDeliveryChannelSupported matches templates against the channel code by
 * exact string comparison.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@CanInvoke
@CanExtend
public class DeliveryChannel implements Serializable, Cloneable {

    private String channelCd;
    private boolean selected;

    public DeliveryChannel() {    	
    }

    public DeliveryChannel(String channelCd) {
        this.channelCd = channelCd;
    }

    /**
     * Created once per instance and never replaced. The getter hands out this same map, so callers
     * add or change entries in place.
     */
    private final Map<String,Object> userFields = new HashMap<String,Object>();
    
    public String getChannelCd() {
        return channelCd;
    }

    public void setChannelCd(String channelCd) {
        this.channelCd = channelCd;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Map<String,Object> getUserFields() {
        return userFields;
    }
}
