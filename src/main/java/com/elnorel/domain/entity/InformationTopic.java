/*
 * A subclass of Topic that adds no members, so only its type sets it apart from Topic.
 */
package com.elnorel.domain.entity;

public class InformationTopic extends Topic{
}
