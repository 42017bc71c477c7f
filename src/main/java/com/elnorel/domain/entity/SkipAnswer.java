package com.elnorel.domain.entity;

/**
 * This Answer instance will be used as indication that the user
 * skips the question
 */
public class SkipAnswer extends Answer {
}
