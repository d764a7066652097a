package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/** Document package data collector; currently empty*/
@CanInvoke
@CanExtend
public class PackageData
{
    
}
