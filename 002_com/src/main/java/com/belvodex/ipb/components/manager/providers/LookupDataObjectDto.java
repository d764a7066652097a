/*
 * A DataObjectDto subtype that adds no state or behaviour of its own.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.dto.DataObjectDto;

@Internal
public class LookupDataObjectDto extends DataObjectDto {

}
