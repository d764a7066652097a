/*
 * Service-provider contract. An implementation says whether it handles a given activity, then
 * evaluates Spring binding expressions against that activity's info for a locale.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;

import java.util.Locale;

import javax.annotation.Nonnull;

import org.springframework.binding.expression.Expression;

@SPI
@CanExtend
public interface ActivityExpressionHandler {
	public boolean isHandlerForActivity(Activity activity);
	/**
	 * The result must never be null; return an empty array when there is nothing to evaluate.
	 */
	@Nonnull
	public Object[] evaluateExpressions(ActivityInfo activityInfo, Expression[] expressions, Locale locale);
}
