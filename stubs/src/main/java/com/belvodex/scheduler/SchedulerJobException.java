package com.belvodex.scheduler;

public class SchedulerJobException {
}
