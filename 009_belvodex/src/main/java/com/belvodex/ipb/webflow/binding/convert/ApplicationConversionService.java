/*
 * Registers the stock Spring binding converters, then adds TextToDate so strings can be converted
 * to dates in a timestamp format.
 */
package com.belvodex.ipb.webflow.binding.convert;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.binding.convert.service.DefaultConversionService;

@Internal
public class ApplicationConversionService extends DefaultConversionService {

    @Override
    protected void addDefaultConverters() {
        // Without this call, none of the default converters would be registered.
        super.addDefaultConverters();
        addConverter(new TextToDate());
    }

}
