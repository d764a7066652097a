package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.CanInvoke;

 /**
 * HAL Links section.
 *
 */
@CanInvoke
public interface EisHalLinks { }
