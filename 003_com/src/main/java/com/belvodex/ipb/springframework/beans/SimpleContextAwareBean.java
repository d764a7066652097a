package com.belvodex.ipb.springframework.beans;

public abstract class SimpleContextAwareBean {
}
