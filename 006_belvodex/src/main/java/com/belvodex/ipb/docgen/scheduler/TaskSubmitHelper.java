package com.belvodex.ipb.docgen.scheduler;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;

/**
 * Queues the asynchronous docgen tasks. In this package, addTaskToQueue is called with a
 * DocgenStorage instruction id and a docgen ticket. The task handlers read these back as the
 * domain object id and the parent process id.
 */
@CanInvoke
@CanExtend
public interface TaskSubmitHelper
{
    /**
     * Submits tasks for the given documents package.
     * @param packageCode       generated documents package code
     * @param packageContext    collected contexts to generate into distinct files
     * @param parentInstruction parent docgen instruction
     */
    void submitTasksForPackage(String packageCode, PackageContext packageContext, DocgenStorage parentInstruction);

    /**
     *
     * @param taskName          BPO task name, one of per-product or Docgen's built-in asyncEngine
     * @param domainObjectId    DocgenStorage ID
     * @param parentProcessId   Parent event, docgen ticket
     * @param templateId        optional template name, null for per-package instruction
     * @param firstOption       unused parameter, reserved
     * @param secondOption      unused parameter, reserved
     * @param thirdOption       unused parameter, reserved
     * @return                  BPO task id
     */
    Long addTaskToQueue(String taskName, Long domainObjectId, String parentProcessId, String templateId, String firstOption, String secondOption, String thirdOption);
}
