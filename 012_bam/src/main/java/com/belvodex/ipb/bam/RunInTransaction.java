package com.belvodex.ipb.bam;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.transaction.annotation.Transactional;

/**
 * Spring interceptor enabled class to run logic for transactional purpose.
 */
@Internal
public class RunInTransaction {

    @Transactional
    public void execute(Command cmd) {
        cmd.execute();
    }

    @Internal
    public interface Command {
        public void execute();
    }
}
