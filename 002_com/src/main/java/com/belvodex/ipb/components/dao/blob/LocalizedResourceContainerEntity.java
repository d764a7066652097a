package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * A row of the BlobLocalizedContainer table as read by the blob DAO: the serialized container.
 */
@Internal
public class LocalizedResourceContainerEntity {

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
