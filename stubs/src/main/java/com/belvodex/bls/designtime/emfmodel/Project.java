/*
 * Stand-in for the bls rules designer's Project (the designer's model is not served by any registry). 003's
 * DebugInfoDTO only carries it; no member of it is called.
 */
package com.belvodex.bls.designtime.emfmodel;

public class Project {
}
