package com.belvodex.ipb.thirdparty.domain;

public class ThirdPartyAddress {
}
