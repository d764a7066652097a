package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.net.URLConnection;

/**
 * An image placed in a document (a signature, a picture): its field name and the URI the composer
 * loads it from. The content type follows from the URI's file name.
 */
@CanInvoke
public class ImageField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String imageUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * @return the MIME type guessed from the URI, e.g. "image/png" for ".../sign.png", or null
     */
    public String getContentType() {
        return imageUri == null ? null : URLConnection.guessContentTypeFromName(imageUri);
    }

    @Override
    public String toString() {
        return "ImageField[name=" + name + ", imageUri=" + imageUri + "]";
    }

}
