package com.belvodex.ipb.bulletin.domain;

public class BulletinSelectedValue {
}
