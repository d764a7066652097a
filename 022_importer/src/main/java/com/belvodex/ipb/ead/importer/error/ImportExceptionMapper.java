/*
 * Converts an ImportException thrown from a REST service into a JSON HTTP response whose body is
 * an ImportRestResponse with a localized message and the exception's counts and hash list. The
 * message is looked up in the injected MessageSource using the error code's constant name as key
 * and the current user locale, so messageSource must be set before the first mapping.
 */
package com.belvodex.ipb.ead.importer.error;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.integration.rest.RestResponseStatus;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;

@Internal
@Provider
public class ImportExceptionMapper implements ExceptionMapper<ImportException> {
    private static final Logger LOG = LoggerFactory.getLogger(ImportExceptionMapper.class);

    /**
     * Set through the setter; toResponse dereferences it for every exception it maps.
     */
    protected MessageSource messageSource;

    public MessageSource getMessageSource() {
        return messageSource;
    }

    public void setMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public Response toResponse(ImportException exception) {
        LOG.error("Mapping exception which occured under REST service. ", exception);
        // Both branches build the same body and only the status differs: Duplication maps to
        // UNPROCESSABLE_ENTITY, while every other code, including Success and UnknownError, maps
        // to 500.
        switch (exception.getErrorCd()) {
            case Duplication:
                ImportRestResponse importDuplicateResponse =
                        new ImportRestResponse(messageSource.getMessage(exception.getErrorCd().name(), new Object[]{}, I18n.getUserLocale()),
                                exception.getCreated(), exception.getUpdated(), exception.getFailed(), exception.getHashList());
                return Response.status(RestResponseStatus.UNPROCESSABLE_ENTITY).entity(importDuplicateResponse).type(MediaType.APPLICATION_JSON).build();
            default:
                ImportRestResponse importResponse =
                        new ImportRestResponse(messageSource.getMessage(exception.getErrorCd().name(), new Object[]{}, I18n.getUserLocale()),
                                exception.getCreated(), exception.getUpdated(), exception.getFailed(), exception.getHashList());
                return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(importResponse).type(MediaType.APPLICATION_JSON).build();
        }
    }
}
