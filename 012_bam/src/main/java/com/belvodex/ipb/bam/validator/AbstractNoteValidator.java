/*
 * Shared checks for notes. Field checks add localized error messages to a ResultStatus that the
 * caller passes in, and return it. Privilege checks ask AuthorizationService and throw
 * AccessDeniedException at once. Subclasses run several field checks on one ResultStatus and then
 * call stopExecutionIfError, which logs the messages and throws ValidationException when the
 * status is Failure. The three collaborators are injected through setters marked @Required and
 * must be set before any check runs.
 */
package com.belvodex.ipb.bam.validator;

import com.belvodex.epb.security.services.AuthorizationService;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.notes.UserNotesCategoryResolver;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ResultStatusType;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.security.access.AccessDeniedException;

@Internal
public abstract class AbstractNoteValidator {

	private static final Logger log = LoggerFactory.getLogger(AbstractNoteValidator.class);

	/**
	 * getUserNoteErrorMessage reads message text from this bundle, keyed by the codes below.
	 */
	private static final String BAM_I18N_FILE = "bls-messages.bam-messages";

	//Error messages
	public static final String DESCRIPTION_REQUIRED = "bm0001";

	public static final String CATEGORY_REQUIRED = "bm0002";

	public static final String NOTE_TITLE_REQUIRED = "bm0003";

	public static final String DESCRIPTION_LENGTH = "bm0004";

	public static final String NOTE_TITLE_LENGTH = "bm0005";

	public static final String INCORRECT_CATEGORY = "bm0007";

	public static final String ENTITY_TYPE_REQUIRED = "bm0008";

	public static final String ENTITY_REF_NO_REQUIRED = "bm0009";

	public static final String NOTE_DOES_NOT_EXIST = "bm0010";

	/**
	 * Unlike the codes above, this text comes from messageProvider rather than the bam bundle.
	 */
	public static final String ACCESS_DENIED = "base00002";

	private AuthorizationService authorizationService;

	private MessageProvider messageProvider;

	private UserNotesCategoryResolver userNotesCategoryResolver;

	/**
	 * isEmpty treats null and "" as missing but accepts a title of only whitespace. Titles up to
	 * 254 characters pass, so a 255-character title gets NOTE_TITLE_LENGTH.
	 */
	protected ResultStatus validateTitle(ResultStatus rs, String title){
		if (StringUtils.isEmpty(title)){
			rs.addMessage(getUserNoteErrorMessage(NOTE_TITLE_REQUIRED));
		} else if (title.length() > 254) {
			rs.addMessage(getUserNoteErrorMessage(NOTE_TITLE_LENGTH));
		}
		return rs;
	}

	public ResultStatus validateSetConfidentialPrivilege(ResultStatus rs){
		// This throws instead of adding a message, so any checks the caller would run afterwards
		// are skipped. When the privilege is granted, rs is returned unchanged.
		if(!authorizationService.granted("Set Note As Confidential")) {
			throw new AccessDeniedException(messageProvider.getMessage(ACCESS_DENIED));
		}
		return rs;
	}

	protected ResultStatus validateCategory(ResultStatus rs, String entityType, String category){
		// A null category or entity type skips the check. An empty category string is still
		// checked, and it fails unless "" is one of the resolved codes.
		if(category != null && entityType != null) {
			// Lists.transform gives a lazy view, so contains maps each CodeValue to its code while
			// it searches.
			List<String> existingCategories = Lists.transform(
					userNotesCategoryResolver.resolveCategories(entityType), codeValueToCode);
			if(!existingCategories.contains(category)) {
				rs.addMessage(getUserNoteErrorMessage(INCORRECT_CATEGORY));
			}
		}
		return rs;
	}

	/**
	 * Turns resolved CodeValue entries into their code strings for the comparison in
	 * validateCategory.
	 */
	private Function<CodeValue, String> codeValueToCode = new Function<CodeValue, String>() {
		@Override
		public String apply(CodeValue codeValue) {
			return codeValue.getCode();
		}
	};

	/**
	 * Same rule as validateTitle, with a limit of 4000: a 4000-character description passes and a
	 * 4001-character one fails.
	 */
	protected ResultStatus validateDescription(ResultStatus rs, String description){
		if (StringUtils.isEmpty(description)){
			rs.addMessage(getUserNoteErrorMessage(DESCRIPTION_REQUIRED));
		} else if (description.length() > 4000) {
			rs.addMessage(getUserNoteErrorMessage(DESCRIPTION_LENGTH));
		}
		return rs;
	}

	public void validateViewConfidentialNotePrivilege(){
		if(!isViewConfidentialNotePrivilegeGranted()){
			throw new AccessDeniedException(messageProvider.getMessage(ACCESS_DENIED));
		}
	}

	public void validateAddNotePrivilege(){
		if(!authorizationService.granted("Add Note")){
			throw new AccessDeniedException(messageProvider.getMessage(ACCESS_DENIED));
		}
	}

	public boolean isViewConfidentialNotePrivilegeGranted(){
		return authorizationService.granted("View Confidential Note");
	}

	public ResultStatus validateIfUserNoteNotNull(ResultStatus rs, UserNote userNote){
		if(userNote == null){
			// The message is added before throwing, so the ValidationException carries it.
			rs.addMessage(getUserNoteErrorMessage(NOTE_DOES_NOT_EXIST));
			throw new ValidationException(rs);
		}
		return rs;
	}

	public Message getUserNoteErrorMessage(String errorCode){
		// The code is also the key into BAM_I18N_FILE, and every message built here has ERROR
		// severity.
		return ResultStatus.createMessage(
				errorCode,
				ResourceBundleUtils.getString(BAM_I18N_FILE, errorCode, errorCode), Message.Severity.ERROR);
	}

	public void stopExecutionIfError(ResultStatus result) {
		// Each message is logged before the throw. Any status other than Failure returns normally.
		if(ResultStatusType.Failure.equals(result.getStatus())) {
			for (Message message : result.getMessageList()) {
				log.error(message.getMessage());
			}
			throw new ValidationException(result);
		}
	}

	@Required
	public void setAuthorizationService(AuthorizationService authorizationService) {
		this.authorizationService = authorizationService;
	}

	@Required
	public void setMessageProvider(MessageProvider messageProvider) {
		this.messageProvider = messageProvider;
	}

	@Required
	public void setUserNotesCategoryResolver(UserNotesCategoryResolver userNotesCategoryResolver) {
		this.userNotesCategoryResolver = userNotesCategoryResolver;
	}

	protected AuthorizationService getAuthorizationService() {
		return authorizationService;
	}

	protected MessageProvider getMessageProvider() {
		return messageProvider;
	}

}
