package com.belvodex.scheduler.job;

public abstract class BaseAuditingJob {
}
