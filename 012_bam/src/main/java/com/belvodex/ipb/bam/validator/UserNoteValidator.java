/*
 * Validates notes attached to an entity. Create and update both require an entity type and a
 * reference number, then run the shared title, category and description checks on one
 * ResultStatus. Create also checks the confidential privilege for notes flagged confidential and
 * ends through stopExecutionIfError. Update throws ValidationException on Failure itself, without
 * logging the messages.
 */
package com.belvodex.ipb.bam.validator;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ResultStatusType;
import com.belvodex.ipb.base.datatypes.ValidationException;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

@Internal
public class UserNoteValidator extends AbstractNoteValidator {

	public ResultStatus createUserNoteValidation(UserNote userNote){
		ResultStatus rs = new ResultStatus();

		if(BooleanUtils.toBoolean(userNote.getConfidential())){
			validateSetConfidentialPrivilege(rs);
		}
		validateEntity(rs, userNote.getPrimaryEntityClass(), userNote.getPrimaryEntityId());
		validateTitle(rs, userNote.getTitle());
		validateCategory(rs, userNote.getPrimaryEntityClass(), userNote.getCategory());
		validateDescription(rs, userNote.getUserText());

		stopExecutionIfError(rs);
		return rs;
	}

	public ResultStatus updateUserNoteValidation(UserNote userNote){
		ResultStatus rs = new ResultStatus();

		validateEntity(rs, userNote.getPrimaryEntityClass(), userNote.getPrimaryEntityId());
		validateTitle(rs, userNote.getTitle());
		validateCategory(rs, userNote.getPrimaryEntityClass(), userNote.getCategory());
		validateDescription(rs, userNote.getUserText());

		if(ResultStatusType.Failure.equals(rs.getStatus())) {
			throw new ValidationException(rs);
		}
		return rs;
	}

	/**
	 * The two checks run independently, so a note missing both values gets two messages. Category
	 * validation then skips its check when the entity type is null.
	 */
	private ResultStatus validateEntity(ResultStatus rs, String entityType, String entityRefNo){
		if(StringUtils.isEmpty(entityType)){
			rs.addMessage(getUserNoteErrorMessage(ENTITY_TYPE_REQUIRED));
		}
		if(StringUtils.isEmpty(entityRefNo)){
			rs.addMessage(getUserNoteErrorMessage(ENTITY_REF_NO_REQUIRED));
		}
		return rs;
	}

}
