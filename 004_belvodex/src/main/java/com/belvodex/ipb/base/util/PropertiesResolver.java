package com.belvodex.ipb.base.util;

import java.util.Properties;

/**
 * Gives the properties of a named properties resource.
 */
public interface PropertiesResolver {

    Properties getProperties(String name);
}
