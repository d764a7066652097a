package com.belvodex.scheduler.audit.test;

public class LogAuditor {
}
