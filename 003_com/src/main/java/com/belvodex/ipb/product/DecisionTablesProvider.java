/*
 * Lists decision table names, reports the table type and returns a descriptor for a named table.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

@CanExtend
public interface DecisionTablesProvider {
    List<String> getDecisionTableNames();
    String getDecisionTableType();
    DecisionTableDescriptor getDecisionTable(String decisionTableName);
}
