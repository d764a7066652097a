/*
 * Describes a decision table: beyond its signature, a description and lists of input and output
 * parameters.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

@CanExtend
public interface DecisionTableDescriptor extends DecisionTableSignature {
    String getDescription();
    List<DecisionTableParameterDescriptor> getInputs();
    List<DecisionTableParameterDescriptor> getOutputs();
}
