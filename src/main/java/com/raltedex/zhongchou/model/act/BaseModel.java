/*
 * Serializable base class that the answer models extend, so the envelope fields are parsed into
 * the same object as each answer's own fields.
 */
package com.raltedex.zhongchou.model.act;

import java.io.Serializable;

/**
 * The envelope every answer of the web API carries: response_code (1 = ok), status, and the texts
 * info and show_err that ResponseChecker shows.
 */
public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int that stays 0 when the answer leaves it out, and 0 is not the ok value 1.
	 */
	private int response_code;
	private int status;
	/**
	 * Protected, so subclasses can read and set info directly without the accessors.
	 */
	protected String info;
	private String show_err;

	public int getResponse_code() {
		return response_code;
	}

	public void setResponse_code(int response_code) {
		this.response_code = response_code;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getShow_err() {
		return show_err;
	}

	public void setShow_err(String show_err) {
		this.show_err = show_err;
	}
}
