package com.belvodex.scheduler;

public interface TransactionController {
}
