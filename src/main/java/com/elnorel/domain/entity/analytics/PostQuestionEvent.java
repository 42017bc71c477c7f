/*
 * Event subclass with no fields, so its class alone marks a posted question.
 */
package com.elnorel.domain.entity.analytics;

public class PostQuestionEvent extends Event {


}
