/*
 * Empty marker class with no fields or methods, marked for internal use only.
 */
package com.belvodex.ipb.crm;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class UMLOptions {
}
