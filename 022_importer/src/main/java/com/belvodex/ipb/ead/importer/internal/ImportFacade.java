/*
 * Runs one import batch through four collaborators in a fixed order: ConflictDetector finds
 * repeated and already stored keys, OrderResolver sorts the DTOs so dependencies come first and
 * drops those it cannot satisfy, ImportDispatcher persists each remaining DTO, and ResultBuilder
 * turns the outcome into counts and a message. The detector must run first because a repeated key
 * throws ImportException before any DTO is sorted or saved. All four collaborators are injected
 * through setters and must be set before importList is called.
 */
package com.belvodex.ipb.ead.importer.internal;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.importer.error.ImportException;
import com.belvodex.ipb.ead.importer.error.ImportRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Import total flow, which calls related services to detect, resolve order, persist and build results.
 */
@Internal
public class ImportFacade {
    private static final Logger LOG = LoggerFactory.getLogger(ImportFacade.class);

    protected ConflictDetector detector;
    protected OrderResolver resolver;
    protected ImportDispatcher dispatcher;
    protected ResultBuilder resultBuilder;

    public ImportRestResponse importList(List<IConfigurationDTO> dtoList) throws ImportException {
        // existingDtos is used twice: it decides create versus update during dispatch, and it
        // separates updated from created counts in the result.
        Set<IConfigurationDTO> existingDtos = detectConflict(dtoList);
        List<IConfigurationDTO> orderedImportCanddidates = resolveOrder(dtoList);
        List<IConfigurationDTO> successSaved = dispatchImporting(orderedImportCanddidates, existingDtos);
        return buildResult(dtoList, existingDtos, orderedImportCanddidates, successSaved);
    }

    private List<IConfigurationDTO> dispatchImporting(List<IConfigurationDTO> orderedImportCanddidates, Set<IConfigurationDTO> updateList) {
        List<IConfigurationDTO> success = new ArrayList<IConfigurationDTO>();
        for (IConfigurationDTO dto : orderedImportCanddidates) {
            // Set membership uses DTO equality, so a DTO is treated as an update only if an equal
            // object was reported by the detector.
            boolean isUpdate = updateList.contains(dto);
            try {
                getDispatcher().dispatch(dto, !isUpdate);
                success.add(dto);
            } catch (Exception e) {
                LOG.error("persist error on{}:", dto.toString(), e);
            }
        }
        return success;
    }

    private List<IConfigurationDTO> resolveOrder(List<IConfigurationDTO> dtoList) {
        return getResolver().topologicalSort(dtoList);
    }

    private Set<IConfigurationDTO> detectConflict(List<IConfigurationDTO> dtoList) throws ImportException {
        return detector.detect(dtoList);
    }

    private ImportRestResponse buildResult(List<IConfigurationDTO> allDtos, Set<IConfigurationDTO> dbExistingDtos,
                                           List<IConfigurationDTO> dependencyResolvedDtos, List<IConfigurationDTO> successSaved) throws ImportException {
        return getResultBuilder().build(allDtos, dbExistingDtos, dependencyResolvedDtos, successSaved);
    }

    public ConflictDetector getDetector() {
        return detector;
    }

    public void setDetector(ConflictDetector detector) {
        this.detector = detector;
    }

    public OrderResolver getResolver() {
        return resolver;
    }

    public void setResolver(OrderResolver resolver) {
        this.resolver = resolver;
    }

    public ImportDispatcher getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(ImportDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public ResultBuilder getResultBuilder() {
        return resultBuilder;
    }

    public void setResultBuilder(ResultBuilder resultBuilder) {
        this.resultBuilder = resultBuilder;
    }
}
