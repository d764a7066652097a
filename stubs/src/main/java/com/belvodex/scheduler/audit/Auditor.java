package com.belvodex.scheduler.audit;

public class Auditor {
}
