/*
 * Stores one boolean flag, false until set, and does not extend BaseModel.
 */
package com.raltedex.zhongchou.model.act;

public class LockModel {

	protected boolean isLock;

	public boolean isLock() {
		return isLock;
	}

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

}
