package com.belvodex.ipb.businesscalendar.domain;

public class WorkHoursDTO {
}
