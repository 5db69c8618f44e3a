/*
 * Supplies log4j with logger contexts on Android, built around one shared context that is started
 * lazily from the XML configuration AndroidLog4jHelper provides. Every public lookup first starts
 * the shared context if needed, and both getContext methods prefer a context already anchored to
 * the calling thread.
 */
package com.base.logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.xml.XmlConfigurationFactory;
import org.apache.logging.log4j.core.impl.ContextAnchor;
import org.apache.logging.log4j.core.selector.ContextSelector;

public class AndroidContextSelector implements ContextSelector {
	private static final LoggerContext CONTEXT = new LoggerContext("Default");
	/**
	 * Guards start so that concurrent first lookups configure the shared context only once.
	 */
	private static final Object START_LOCK = new Object();

	private void start(LoggerContext loggerContext) {
		synchronized (START_LOCK) {
			// Rechecked inside the lock because callers test isStarted without holding it; a
			// thread that waited while another finished starting returns here.
			if (loggerContext.isStarted()) {
				return;
			}
			ConfigurationSource configurationSource = null;
			InputStream in = null;
			in = AndroidLog4jHelper.getConfig();
			try {
				configurationSource = new ConfigurationSource(in);
			} catch (IOException e) {
				e.printStackTrace();
			}

			XmlConfigurationFactory xmlConfigurationFactory = new XmlConfigurationFactory();
			// The configuration is built for this context and handed to start, which makes it
			// active.
			Configuration configuration = xmlConfigurationFactory.getConfiguration(loggerContext, configurationSource);
			loggerContext.start(configuration);
		}
	}

	@Override
	public org.apache.logging.log4j.core.LoggerContext getContext(final String fqcn, final ClassLoader loader, final boolean currentContext) {
		if (!CONTEXT.isStarted()) {
			start(CONTEXT);
		}
		// A context bound to this thread through ContextAnchor wins; otherwise callers share
		// CONTEXT.
		final LoggerContext ctx = ContextAnchor.THREAD_CONTEXT.get();

		return ctx == null ? CONTEXT : ctx;
	}

	@Override
	public org.apache.logging.log4j.core.LoggerContext getContext(final String fqcn, final ClassLoader loader, final boolean currentContext,
			final URI configLocation) {

		if (!CONTEXT.isStarted()) {
			start(CONTEXT);
		}

		final LoggerContext ctx = ContextAnchor.THREAD_CONTEXT.get();

		return ctx == null ? CONTEXT : ctx;
	}

	/**
	 * Ignores both arguments and returns the shared context.
	 */
	public LoggerContext locateContext(final String name, final String configLocation) {
		// name can be null
		if (!CONTEXT.isStarted()) {
			start(CONTEXT);
		}
		return CONTEXT;
	}

	@Override
	public List<LoggerContext> getLoggerContexts() {
		if (!CONTEXT.isStarted()) {
			start(CONTEXT);
		}
		final List<LoggerContext> list = new ArrayList<LoggerContext>();
		list.add(CONTEXT);
		// Callers get a read-only list holding just the shared context.
		return Collections.unmodifiableList(list);
	}

	@Override
	public void removeContext(final LoggerContext context) {

	}

}
