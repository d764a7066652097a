package com.belvodex.ipb.base.formatting;

public class DecimalFormatter {
}
