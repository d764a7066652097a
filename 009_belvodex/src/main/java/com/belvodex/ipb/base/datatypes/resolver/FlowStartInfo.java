package com.belvodex.ipb.base.datatypes.resolver;

public class FlowStartInfo {
}
