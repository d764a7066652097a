package com.belvodex.ipb.businesscalendar.domain;

public interface Holiday {
}
