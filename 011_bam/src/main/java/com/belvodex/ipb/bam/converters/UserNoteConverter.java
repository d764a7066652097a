/*
 * Converts user note data between three shapes: the UI note info, the UserNote domain object and
 * the alert DTO. Each method throws NullPointerException with a message on null input, copies
 * fields one by one, and reduces the performer to its login name. Going from an alert back to note
 * info rebuilds a performer holding only that login name and marks the note as an alert.
 */
package com.belvodex.ipb.bam.converters;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.dto.UserAlertDto;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UserRef;

@CanInvoke
@CanExtend
public class UserNoteConverter {

	/**
	 * Several fields change name on the way: creation date becomes started time, reference number
	 * becomes primary entity id, entity type becomes primary entity class, and status becomes last
	 * status.
	 */
	public UserNote convert(UserNoteInfo userNoteInfo){
		if (userNoteInfo == null){
			throw new NullPointerException("No user note info specified");
		}
		UserNote userNote = new UserNote();
		userNote.setUserText(userNoteInfo.getText());
		userNote.setConfidential(userNoteInfo.getConfidential());
		userNote.setCategory(userNoteInfo.getCategory());
		userNote.setTitle(userNoteInfo.getTitle());
		userNote.setStartedTime(userNoteInfo.getCreationDate());
		userNote.setMessageId(userNoteInfo.getMessageId());
		userNote.setPrimaryEntityId(userNoteInfo.getEntityRefNo());
		userNote.setPrimaryEntityClass(userNoteInfo.getEntityType());
		userNote.setId(userNoteInfo.getId());
		userNote.setLastStatus(userNoteInfo.getStatus());
		userNote.setName(userNoteInfo.getName());
        userNote.setTaskId(userNoteInfo.getTaskId());
        userNote.setProcessId(userNoteInfo.getProcessId());

		// Without a performer, the performer id is left unset instead of failing.
		UserRef performer = userNoteInfo.getPerformer();
		if (performer != null) {
			userNote.setPerformerId(performer.getLoginName());
		}
		return userNote;
	}

	/**
	 * Only a subset is carried over: title, confidentiality, message, task and process ids are
	 * dropped, but version is kept.
	 */
	public UserAlertDto convertNoteInfoToAlertDto(UserNoteInfo userNoteInfo){
		if (userNoteInfo == null){
			throw new NullPointerException("No user note info specified");
		}
		UserAlertDto userAlertDto = new UserAlertDto();
		userAlertDto.setId(userNoteInfo.getId());
		userAlertDto.setEntityType(userNoteInfo.getEntityType());
		userAlertDto.setEntityRefNo(userNoteInfo.getEntityRefNo());
		userAlertDto.setName(userNoteInfo.getName());
		userAlertDto.setText(userNoteInfo.getText());
		userAlertDto.setCategory(userNoteInfo.getCategory());
		userAlertDto.setVersion(userNoteInfo.getVersion());

		UserRef performer = userNoteInfo.getPerformer();
		if (performer != null) {
			userAlertDto.setPerformerId(performer.getLoginName());
		}
		return userAlertDto;
	}

	public UserNoteInfo convertAlertDtoToNoteInfo(UserAlertDto alertDto){
		if (alertDto == null){
			throw new NullPointerException("No user alert dto specified");
		}
		UserNoteInfo userNoteInfo = new UserNoteInfo();
		userNoteInfo.setId(alertDto.getId());
		userNoteInfo.setEntityType(alertDto.getEntityType());
		userNoteInfo.setEntityRefNo(alertDto.getEntityRefNo());
		userNoteInfo.setName(alertDto.getName());
		userNoteInfo.setText(alertDto.getText());
		userNoteInfo.setCategory(alertDto.getCategory());
		// The note type is always set to alert, so a note converted to an alert DTO and back
		// returns typed as an alert whatever its earlier type.
		userNoteInfo.setNoteType(UserNoteInfo.NoteTypeEnum.alert.name());
		userNoteInfo.setVersion(alertDto.getVersion());

		// The alert's performer is known by login name only.
		if (alertDto.getPerformerId() != null) {
			userNoteInfo.setPerformer(new UserRef(null, null, alertDto.getPerformerId(), null, null, null));
		}
		return userNoteInfo;
	}
}
