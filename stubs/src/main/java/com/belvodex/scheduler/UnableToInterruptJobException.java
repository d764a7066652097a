package com.belvodex.scheduler;

public class UnableToInterruptJobException {
}
