/*
 * Concrete, empty subclass that the export builder uses when no DTO class is configured for a
 * module.
 */
package com.belvodex.ipb.ead.common.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class DefaultConfigurationDTO<T> extends AbstractConfigurationDTO<T> {

}
