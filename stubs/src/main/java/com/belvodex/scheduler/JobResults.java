package com.belvodex.scheduler;

public class JobResults {
}
