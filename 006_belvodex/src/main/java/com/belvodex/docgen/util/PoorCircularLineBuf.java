/*
 * Deprecated internal class that only passes bufSize to the base util PoorCircularLineBuf.
 */
package com.belvodex.docgen.util;

import com.belvodex.ipb.base.annotations.Internal;

@Deprecated
@Internal
public class PoorCircularLineBuf extends com.belvodex.ipb.base.util.PoorCircularLineBuf {

	public PoorCircularLineBuf(int bufSize) {
		super(bufSize);
	}

}
