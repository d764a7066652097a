/*
 * Collects the state of a product removal: the descriptor, the reference entries proposed for
 * deletion, those deleted and those not deleted, two runtime-data flags and a separately stored
 * candidate count. The three size getters turn an unset list into zero, so callers can read counts
 * before the lists are filled.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.List;

@Internal
public class ProductRemovalInfo {

    private ProductDescriptor productDescriptor;
    private List<ReferenceEntityEntry> candidates;
    private List<ReferenceEntityEntry> deleted;
    private List<ReferenceEntityEntry> notDeleted;
    private boolean deleteRuntimeData;
    private boolean noRuntimeDataAvailable;
    /**
     * Stored independently of the candidates list, and nothing here keeps it equal to
     * getCandidatesSize, so the two values can differ.
     */
    private int candidatesForDeletionCount;

    /**
     * Reads through getCandidates rather than the field, so a subclass that overrides the getter
     * also changes this count; a null list gives 0 and a list of three entries gives 3.
     */
    public int getCandidatesSize() {
        if (getCandidates() == null) {
            return 0;
        }
        return getCandidates().size();
    }

    /**
     * Applies the same null-to-zero rule to the deleted list.
     */
    public int getDeletedSize() {
        if (getDeleted() == null) {
            return 0;
        }
        return getDeleted().size();
    }

    /**
     * Applies the same null-to-zero rule to the not-deleted list.
     */
    public int getNotDeletedSize() {
        if (getNotDeleted() == null) {
            return 0;
        }
        return getNotDeleted().size();
    }

    public ProductDescriptor getProductDescriptor() {
        return productDescriptor;
    }

    public void setProductDescriptor(ProductDescriptor productDescriptor) {
        this.productDescriptor = productDescriptor;
    }

    public List<ReferenceEntityEntry> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<ReferenceEntityEntry> candidates) {
        this.candidates = candidates;
    }

    public List<ReferenceEntityEntry> getDeleted() {
        return deleted;
    }

    public void setDeleted(List<ReferenceEntityEntry> deleted) {
        this.deleted = deleted;
    }

    public List<ReferenceEntityEntry> getNotDeleted() {
        return notDeleted;
    }

    public void setNotDeleted(List<ReferenceEntityEntry> notdeleted) {
        this.notDeleted = notdeleted;
    }

    public boolean getDeleteRuntimeData() {
        return deleteRuntimeData;
    }

    public int getCandidatesForDeletionCount() {
        return candidatesForDeletionCount;
    }

    public void setDeleteRuntimeData(boolean deleteRuntimeData) {
        this.deleteRuntimeData = deleteRuntimeData;
    }

    public boolean getNoRuntimeDataAvailable() {
        return noRuntimeDataAvailable;
    }

    public void setNoRuntimeDataAvailable(boolean noRuntimeDataAvailable) {
        this.noRuntimeDataAvailable = noRuntimeDataAvailable;
    }

    public void setCandidatesForDeletionCount(int candidatesForDeletionCount) {
        this.candidatesForDeletionCount = candidatesForDeletionCount;
    }

}
