package com.belvodex.ipb.i18n;

public class LocalizedAnnotationHelper {
}
