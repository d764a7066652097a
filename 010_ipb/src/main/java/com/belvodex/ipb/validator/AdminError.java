package com.belvodex.ipb.validator;

public class AdminError {
}
