/*
 * A SyncService whose time-shift requests are handled by a PEFTimeShiftProcessor that waits on a
 * condition of the inherited globalLock.
 */
package com.belvodex.ipb.eisa.pef;

import com.belvodex.istf.sync.SyncService;

public class PEFSyncService extends SyncService {
    
    public PEFSyncService(int maxPermits, long phaseTimeout) {
        super(maxPermits, phaseTimeout);
    }

    @Override
    protected PEFTimeShiftProcessor createTimeShiftProcessor() {
        return new PEFTimeShiftProcessor(globalLock.newCondition());
    }
}
