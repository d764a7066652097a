package com.belvodex.ipb.base.parties.dto;

public class UserSearchInfo {
}
