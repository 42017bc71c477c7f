/*
 * A Serializable flag saying whether a device is taken; the constructor sets it and setIsTaken
 * changes it later.
 */
package com.elnorel.domain.entity;

import java.io.Serializable;

public class DeviceStatus implements Serializable {
	
	boolean isTaken;
	
	public DeviceStatus(boolean isTaken) {
		this.isTaken = isTaken;
	}

	public boolean isTaken() {
		return isTaken;
	}

	public void setIsTaken(boolean isTaken) {
		this.isTaken = isTaken;
	}
}
