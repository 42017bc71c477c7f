package com.elnorel.domain.entity;

/**
 * Same shape as Response: {"status_code": ..., "data": K}.
 */
public class RegistrationResponse<K> extends Response<K> {
}
