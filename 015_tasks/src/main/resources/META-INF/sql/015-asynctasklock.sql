-- The queue lock row the task managers take in turn (DbAsyncTaskLockServiceImpl reads row 1).
MERGE INTO AsyncTaskLock (id, lockedInd) KEY (id) VALUES (1, FALSE);
