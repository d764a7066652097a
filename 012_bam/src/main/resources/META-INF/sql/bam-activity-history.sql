-- The archive of the activities (UserNoteManager.archiveUserNote, ActivityLookup with history): the columns of ACTIVITY.
CREATE TABLE IF NOT EXISTS ACTIVITY_HISTORY AS SELECT * FROM ACTIVITY WHERE 1=2;
