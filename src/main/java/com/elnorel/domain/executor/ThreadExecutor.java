package com.elnorel.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor abstraction for asynchronous execution.
 *
 */
public interface ThreadExecutor extends Executor {}
