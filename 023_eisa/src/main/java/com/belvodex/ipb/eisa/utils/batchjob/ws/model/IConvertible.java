/*
 * Contract for types that expose a path string through getPath.
 */
package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

public interface IConvertible {
    String getPath();
}
