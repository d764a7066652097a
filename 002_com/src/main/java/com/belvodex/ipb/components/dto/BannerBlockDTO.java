package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * A block of a workspace banner as the view shows it.
 */
@CanInvoke
public class BannerBlockDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
