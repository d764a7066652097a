package com.belvodex.ipb.springframework.beans;

public class BeanContext {
}
