/*
 * Answers GET /doc/preview.pdf by asking the repository for the file that matches the request id
 * and streaming it back as a PDF. If the repository returns no file, or anything goes wrong while
 * streaming, the client gets a 404 whose message contains the id. After every attempt the stream
 * is closed and any file that was found is deleted, whether or not it was served.
 */
package com.belvodex.ipb.docgen.server;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.StreamUtil;
import com.belvodex.ipb.services.docgen.preview.DocgenPreviewFileRepository;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.access.annotation.Secured;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/doc")
@CanInvoke
/**
 * <p>
 * The <code>DocgenPreviewController</code>
 * </p>
 * <p/>
 * <p>
 * controller for loading generated preview documents
 * </p>
 */
public class DocgenPreviewController {

    private final static Logger LOG = LoggerFactory.getLogger(DocgenPreviewController.class);

    @Resource
    private DocgenPreviewFileRepository docgenPreviewFileRepository;

    /**
     * The id parameter is required, so Spring rejects a request without it before this method
     * runs. Only callers holding ROLE_USER get through.
     */
    @Secured("ROLE_USER")
    @RequestMapping(value = "/preview.pdf", method = RequestMethod.GET, produces = "application/pdf")
    public void showPreview(HttpServletResponse response, @RequestParam(value = "id", required = true) String docgenPreviewRequestId) {
        LOG.debug("docgenPreviewRequestId: {}", docgenPreviewRequestId);
        // The lookup sits outside the try block, so an exception thrown here skips both the 404
        // handling and the cleanup in finally.
        File docgenPreviewFile = docgenPreviewFileRepository.getDocgenPreviewFile(docgenPreviewRequestId);
        InputStream inputStream = null;
        try {
            LOG.debug("docgenPreviewFile: {}", docgenPreviewFile);
            // Returning here still runs finally, where the null check skips the delete.
            if (docgenPreviewFile == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND,
                        "Sorry, an error occurred while generating the preview document[" + docgenPreviewRequestId + "]. " +
                                "Please contact support, noting the exact time this request was submitted and the preview document id. " +
                                "This will allow us to correlate the causes of error in the server log.");
                return;
            }
            inputStream = new FileInputStream(docgenPreviewFile);
            response.setContentType("application/pdf");
            // The length is set from the file size before any body bytes are written.
            response.setContentLength((int) docgenPreviewFile.length());
            // Copies every byte of the file to the servlet output. Neither stream is closed by
            // this call; the input is closed in finally.
            ByteStreams.copy(inputStream, response.getOutputStream());
        } catch (Exception e) {
            // Catches failures from opening, reading or writing the file and reports them with the
            // same 404 message as a missing file.
            LOG.error("preview error: no preview[{}] file was generated, reporting error", docgenPreviewRequestId, e);
            try {
                response.sendError(HttpServletResponse.SC_NOT_FOUND,
                        "Sorry, an error occurred while generating the preview document[" + docgenPreviewRequestId + "]. " +
                                "Please contact support, noting the exact time this request was submitted and the preview document id. " +
                                "This will allow us to correlate the causes of error in the server log.");

            } catch (IOException e1) {
                // e1 is passed twice: once to fill the placeholder and once as the trailing
                // throwable, so SLF4J also logs its stack trace.
                LOG.error("error, additional exception occurred while rendering error response for preview[{}]: {}", docgenPreviewRequestId, e1, e1);
            }
        } finally {
            // The stream is closed before the delete because some platforms will not delete a file
            // that is still open.
            StreamUtil.safeClose(inputStream);
            // A failed delete is only logged and does not change the response already sent.
            if (docgenPreviewFile != null && !docgenPreviewFile.delete()) {
                LOG.error("preview error: failed to delete the temp cache file: {}", docgenPreviewFile);
            }
        }
    }

    public void setDocgenPreviewFileRepository(DocgenPreviewFileRepository docgenPreviewFileRepository) {
        this.docgenPreviewFileRepository = docgenPreviewFileRepository;
    }
}
