package com.belvodex.ipb.base.parties.domain;

public interface UserRelationship {
}
