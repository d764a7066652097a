/*
 * Three channel constants; getName returns the constant's name exactly as declared, for example
 * "vendor".
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ChannelType {

    corporate, vendor, agency;

    public String getName() {
        return this.name();
    }
   

}
