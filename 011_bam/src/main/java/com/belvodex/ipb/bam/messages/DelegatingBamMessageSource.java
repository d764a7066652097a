/*
 * Resolves messages by asking each BamMessageSource bean in the application context, in
 * OrderComparator order, and returning the first result that differs from VOID_MESSAGE. Each
 * getMessage variant builds a visitor whose visit method queries one source with VOID_MESSAGE as
 * its default. The visitor stops at the first hit and stores it. The variants differ only when no
 * source answers: the resolvable variant returns its default message or throws, the code-only
 * variant always throws, and the last variant returns the caller's default. setApplicationContext
 * must run before the first lookup.
 */
package com.belvodex.ipb.bam.messages;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceResolvable;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.core.OrderComparator;

/**
 * Like {@link org.springframework.context.MessageSource MessageSource} invokes the {@link BamMessageSource bam message sources}
 * in order until one of them resolves the message.
 *
 * @see BamMessageSource
 */
@CanInvoke
@CanExtend
public class DelegatingBamMessageSource implements MessageSource, ApplicationContextAware {

	/**
	 * The value of this message specifies that the message source did not resolve a message.
	 */
	private static final String VOID_MESSAGE = "";

	/**
	 * Null until the first lookup. After that it is filled only when cacheBamMessageSources()
	 * returns true.
	 */
	private Map<String, BamMessageSource> cachedBamMessageSourceBeans;

	private ApplicationContext applicationContext;

	@Override
	public String getMessage(final MessageSourceResolvable resolvable, final Locale locale)
			throws NoSuchMessageException {

		// The caller's default message is replaced with VOID_MESSAGE, so an unresolving source
		// returns that marker instead of the caller's default. The real default is applied only
		// after every source has been tried.
		final MessageSourceResolvable fresolvable = new DefaultMessageSourceResolvable(resolvable.getCodes(),
				resolvable.getArguments(), VOID_MESSAGE);

		BamMessageSourceVisitor visitor = new BamMessageSourceVisitor() {
			@Override
			protected boolean visit(BamMessageSource bamMessageSource) {
				String message = bamMessageSource.getMessage(fresolvable, locale);
				// A source that returns the marker is skipped, and the next one in order is asked.
				if (VOID_MESSAGE.equals(message)) {
					return false;
				}

				setResult(message);
				return true;
			}
		};
		visitor.accept(getBamMessageSourceBeans());

		String message = (String) visitor.getResult();
		// A null result means no source resolved the codes, which includes the case where no
		// BamMessageSource beans exist.
		if (message == null) {
			String defaultMessage = resolvable.getDefaultMessage();
			if (defaultMessage != null) {
				return defaultMessage;
			}

			String[] codes = resolvable.getCodes();
			// Reports the resolvable's last code. With an empty code array the exception carries
			// null.
			throw new NoSuchMessageException((codes.length > 0) ? codes[codes.length - 1] : null, locale);
		}
        return message;
    }

	public String getMessage(final String code, final Object args[], final Locale locale)
			throws NoSuchMessageException {

		final String fcode = code;
		final Object[] fargs = args;
		final Locale flocale = locale;

		BamMessageSourceVisitor visitor = new BamMessageSourceVisitor() {
			@Override
			protected boolean visit(BamMessageSource bamMessageSource) {

				// Passing VOID_MESSAGE as the default makes an unresolved code come back as the
				// marker rather than throwing, so the loop can continue.
				String message = bamMessageSource.getMessage(fcode, fargs, VOID_MESSAGE, flocale);
				if (VOID_MESSAGE.equals(message)) {
					return false;
				}

				setResult(message);
				return true;
			}
		};
		visitor.accept(getBamMessageSourceBeans());

		String message = (String) visitor.getResult();
		if (message == null) {
			// This variant has no default to fall back on.
			throw new NoSuchMessageException(code, locale);
		}
		return message;
	}

	public String getMessage(final String code, final Object args[], final String defaultMessage, final Locale locale) {

		final String fcode = code;
		final Object[] fargs = args;
		final Locale flocale = locale;

		BamMessageSourceVisitor visitor = new BamMessageSourceVisitor() {
			@Override
			protected boolean visit(BamMessageSource bamMessageSource) {
				String message = bamMessageSource.getMessage(fcode, fargs, VOID_MESSAGE, flocale);
				if (VOID_MESSAGE.equals(message)) {
					return false;
				}

				setResult(message);
				return true;
			}
		};
		visitor.accept(getBamMessageSourceBeans());

		String message = (String) visitor.getResult();
		if (message == null) {
			// This is null when the caller passed no default.
			return defaultMessage;
		}
		return message;
	}

	/**
	 * Returns an accessible collection of the {@link BamMessageSource} instances.
	 *
	 * @return collection of {@link BamMessageSource} instances
	 */
	protected Map<String, BamMessageSource> getBamMessageSourceBeans() {
		Map<String, BamMessageSource> bamMessageSourceBeans = cachedBamMessageSourceBeans;
		if (bamMessageSourceBeans == null) {
			// getBeansOfType also returns subclasses such as TaskBamMessageSource.
			bamMessageSourceBeans = getApplicationContext().getBeansOfType(BamMessageSource.class);
			// Subclasses may return false from cacheBamMessageSources to force a fresh context
			// lookup on every call.
			if (cacheBamMessageSources()) {
				cachedBamMessageSourceBeans = bamMessageSourceBeans;
			}
		}
		return bamMessageSourceBeans;
	}

	/**
	 * Specifies if collection of the {@link BamMessageSource} instances will be cached.
	 *
	 * @return {@code true} if the collection of the {@link BamMessageSource} instances will be cached
	 */
	protected boolean cacheBamMessageSources() {
		return true;
	}

	protected ApplicationContext getApplicationContext() {
		return this.applicationContext;
	}

	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
		this.applicationContext = applicationContext;
	}

	/**
	 * A new instance is created per getMessage call, so result is never shared between lookups.
	 */
	private static abstract class BamMessageSourceVisitor {

		private Object result;

		public BamMessageSourceVisitor() {
		}

		public void accept(Map<String, BamMessageSource> beans) {
			// With no sources the result stays null and the caller applies its fallback.
			if (beans.isEmpty()) {
				return;
			}

			// Lookup in specified order.
			List<BamMessageSource> messageSources = new ArrayList<BamMessageSource>(beans.values());
			// Sorts a copy and leaves the context's map untouched. Beans without an order value
			// sort last.
			Collections.sort(messageSources, new OrderComparator());

			for (BamMessageSource messageSource : messageSources) {
				// visit returns true once it has stored a result, which ends the scan at the first
				// resolving source.
				if (visit(messageSource)) {
					break;
				}
			}
		}

		public Object getResult() {
			return result;
		}

		public void setResult(Object result) {
			this.result = result;
		}

		protected abstract boolean visit(BamMessageSource bamMessageSource);

	}
}
