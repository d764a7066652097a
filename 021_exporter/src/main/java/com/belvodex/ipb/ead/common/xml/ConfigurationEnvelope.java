package com.belvodex.ipb.ead.common.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;

/**
 * One exported configuration DTO in the XML file, with the time it was written and the hash of its
 * unique key.
 */
@Internal
public class ConfigurationEnvelope {

    private long timestamp;

    private String uniqueId;

    private IConfigurationDTO dataBody;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public IConfigurationDTO getDataBody() {
        return dataBody;
    }

    public void setDataBody(IConfigurationDTO dataBody) {
        this.dataBody = dataBody;
    }
}
