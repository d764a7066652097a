package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Enumeration of modes of sorting
 */
@CanInvoke
public enum SortOrder { ASCENDING, DESCENDING }
