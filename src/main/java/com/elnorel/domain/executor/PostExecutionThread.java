package com.elnorel.domain.executor;

import rx.Scheduler;

/**
 * Thread abstraction to change the execution context from any thread to any other thread.
 *
 */
public interface PostExecutionThread {
  /**
   * The Scheduler that results are handed back on.
   */
  Scheduler getScheduler();
}
