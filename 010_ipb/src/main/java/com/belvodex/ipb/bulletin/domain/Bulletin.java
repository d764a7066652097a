package com.belvodex.ipb.bulletin.domain;

public interface Bulletin {
}
