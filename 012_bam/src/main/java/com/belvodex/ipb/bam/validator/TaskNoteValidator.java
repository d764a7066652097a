/*
 * Validates task notes. Creation checks the Add Note privilege, and the confidential privilege for
 * confidential notes, before collecting title, category and description errors and stopping
 * through stopExecutionIfError. Update runs only the three field checks.
 */
package com.belvodex.ipb.bam.validator;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;

import org.apache.commons.lang3.BooleanUtils;

@Internal
public class TaskNoteValidator extends AbstractNoteValidator {

	public ResultStatus createTaskNoteValidation(UserNote userNote){
		ResultStatus rs = new ResultStatus();

		validateAddNotePrivilege();
		// BooleanUtils.toBoolean maps a null flag to false, so the confidential privilege is
		// checked only for an explicit true.
		if(BooleanUtils.toBoolean(userNote.getConfidential())){
			validateSetConfidentialPrivilege(rs);
		}
		validateTitle(rs, userNote.getTitle());
		validateCategory(rs, userNote.getPrimaryEntityClass(), userNote.getCategory());
		validateDescription(rs, userNote.getUserText());

		stopExecutionIfError(rs);
		return rs;
	}

	public ResultStatus updateTaskNoteValidation(UserNote userNote){
		ResultStatus rs = new ResultStatus();

		validateTitle(rs, userNote.getTitle());
		validateCategory(rs, userNote.getPrimaryEntityClass(), userNote.getCategory());
		validateDescription(rs, userNote.getUserText());

		stopExecutionIfError(rs);
		return rs;
	}

}
