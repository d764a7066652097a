/*
 * Extension point that submits a bulk transfer from a BulkBORTransferDto and returns one.
 */
package com.belvodex.ipb.policy.integration.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

@SPI
@CanInvoke
public interface PolicyBORTransferSubmitService {

    BulkBORTransferDto submitBulkPolicyTransfer(BulkBORTransferDto transferData);
}
