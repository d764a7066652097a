package com.belvodex.ipb.thirdparty.dto;

public class ThirdPartyInfo {
}
