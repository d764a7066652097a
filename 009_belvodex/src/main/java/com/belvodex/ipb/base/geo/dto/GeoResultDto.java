package com.belvodex.ipb.base.geo.dto;

public class GeoResultDto {
}
