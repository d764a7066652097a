/*
 * Extends the MyFaces resource so its request URL carries a content checksum as a crc query
 * parameter, and a change in content yields a new URL. getChecksum computes a SHA-1 hex digest of
 * the resource bytes on first use and keeps it in the shared FingerprintedResourceMeta.
 * getRequestPath then appends that digest. The two protected hooks return the parent's own path
 * and stream, so subclasses can override getRequestPath and getInputStream and still reach the
 * originals.
 */
package com.belvodex.ipb.jsf.resource;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.resolution.ResourceLocatorFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.faces.context.FacesContext;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.myfaces.shared.resource.ResourceHandlerSupport;
import org.apache.myfaces.shared.resource.ResourceImpl;
import org.apache.myfaces.shared.resource.ResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class FingerprintedResource extends ResourceImpl {

    protected static final Logger log = LoggerFactory.getLogger(FingerprintedResource.class);

    /**
     * Same object given to the parent constructor, kept with its own type so the checksum can be
     * read and written.
     */
    protected FingerprintedResourceMeta resourceMeta;

    public FingerprintedResource(FingerprintedResourceMeta resourceMeta, ResourceLoader resourceLoader, ResourceHandlerSupport support, String contentType) {
        super(resourceMeta, resourceLoader, support, contentType);
        this.resourceMeta = resourceMeta;
    }

    @Override
    public String getRequestPath() {
        String requestPath = getResourceRequestPath();
        StringBuilder path = new StringBuilder(requestPath);
        // The separator joins any existing query, e.g. "x.css?ln=lib" becomes "x.css?ln=lib&crc=…"
        // while "x.css" becomes "x.css?crc=…".
        if (requestPath.contains("?")) {
            path.append("&crc=");
        } else {
            path.append("?crc=");
        }
        path.append(getChecksum());
        return path.toString();
    }

    protected String getResourceRequestPath() {
        return super.getRequestPath();
    }

    protected InputStream getResourceInputStream() throws IOException {
        return super.getInputStream();
    }

    public String getChecksum() {
        String checksum = resourceMeta.getChecksum();
        // A null cached value triggers hashing of the whole stream; if reading fails, null is
        // stored and returned, so the next call tries again.
        if (checksum == null) {
            InputStream resourceInput = null;
            try {
                resourceInput = getResourceInputStream();
                checksum = DigestUtils.shaHex(IOUtils.toByteArray(resourceInput));
            } catch (IOException e) {
                log.error("Failed getting checksum for resource file.", e);
            } finally {
                if (resourceInput != null) {
                    try {
                        resourceInput.close();
                    } catch (IOException e) {
                        log.error("Failed closing resource input stream for checksum calculation.", e);
                    }
                }
            }
            resourceMeta.setChecksum(checksum);
        }
        return checksum;
    }

    public void setChecksum(String checksum) {
        // Null or empty values are skipped with a warning, keeping any earlier checksum.
        if (!StringUtils.isEmpty(checksum)) {
            resourceMeta.setChecksum(checksum);
        } else {
            log.warn("Resource checksum will not be assigned to empty value.");
        }
    }

    @Override
    public boolean userAgentNeedsUpdate(FacesContext context) {
        // When the static flag is set this returns true whatever the parent decides.
        return super.userAgentNeedsUpdate(context) || ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET;
    }
}
