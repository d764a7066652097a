// Replacement (stand-in) for the scheduler product's marker, which no registry serves.
package com.belvodex.scheduler;

/**
 * Marks a job that controls its transactions itself (the scheduler starts none around it).
 */
public interface TransactionController {
}
