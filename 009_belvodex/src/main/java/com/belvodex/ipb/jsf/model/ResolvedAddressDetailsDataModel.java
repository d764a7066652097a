/*
 * Exposes a list of resolved addresses as a PrimeFaces selectable table model. Rows are keyed by
 * their formatted address string, and a selected key is mapped back to its row by a linear scan of
 * the wrapped list.
 */
package com.belvodex.ipb.jsf.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.platform.integration.address.spi.dto.ResolvedAddressDetails;

import java.util.List;

import javax.faces.model.ListDataModel;

import org.primefaces.model.SelectableDataModel;

@CanInvoke
public class ResolvedAddressDetailsDataModel extends ListDataModel<ResolvedAddressDetails> implements
        SelectableDataModel<ResolvedAddressDetails> {

    public ResolvedAddressDetailsDataModel() {
    }

    public ResolvedAddressDetailsDataModel(List<ResolvedAddressDetails> resolvedAddressDetails) {
        super(resolvedAddressDetails);
    }

    @Override
    public Object getRowKey(ResolvedAddressDetails resolvedAddressDetails) {
        // The formatted address is the row key, so two rows with equal addresses share one key.
        return resolvedAddressDetails.getFormattedAddress();
    }

    @Override
    public ResolvedAddressDetails getRowData(String rowKey) {
        // Assumes the wrapped data is a List, as the typed constructor sets it.
        List<ResolvedAddressDetails> list = (List<ResolvedAddressDetails>) getWrappedData();
        for (ResolvedAddressDetails resolvedAddressDetail : list) {
            // Returns the first row whose formatted address equals the key, or null after the loop
            // if none does.
            if (resolvedAddressDetail.getFormattedAddress().equals(rowKey)) {
                return resolvedAddressDetail;
            }
        }
        return null;
    }
}
