package com.belvodex.ipb.bulletin.dto;

public class BulletinSearchCriteria {
}
