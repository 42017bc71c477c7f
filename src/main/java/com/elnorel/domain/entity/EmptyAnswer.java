package com.elnorel.domain.entity;

/**
 * This Answer instance will be used as indication that the answer has not given
 */
public class EmptyAnswer extends Answer {}
