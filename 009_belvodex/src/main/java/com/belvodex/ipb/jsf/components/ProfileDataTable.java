/*
 * Data table that logs when encoding starts and, after encodeEnd, the wall-clock milliseconds
 * since the latest encodeBegin on this instance, which includes whatever is encoded in between.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class ProfileDataTable extends HtmlDataTable {
	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Start time in milliseconds, overwritten by each encodeBegin.
	 */
	private long timeCounter = 0L;

	@Override
	public void encodeBegin(FacesContext context) throws IOException {
		timeCounter = System.currentTimeMillis();
		log.info("===> ProfileDataTable.encodeBegin [{}]", getId());
		super.encodeBegin(context);
	}

	@Override
	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		long tc = System.currentTimeMillis() - timeCounter;
		log.info("===> ProfileDataTable.encodeEnd [{}] {}", getId(),tc);
	}
	
}
