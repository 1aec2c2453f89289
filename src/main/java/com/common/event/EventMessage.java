package com.common.event;

/**
 * An EventBus message: an optional payload and the ordinal of an EventType.
 */
public class EventMessage {

	private final Object data;
	private final int type;

	public EventMessage(Object data, int type) {
		this.data = data;
		this.type = type;
	}

	public Object getData() {
		return data;
	}

	public int getType() {
		return type;
	}

	/** The same as getType(): the ordinal of the EventType. */
	public int getEventId() {
		return type;
	}

	/** The tag a message was posted under: no sender posts one, so null. */
	public String getTagName() {
		return null;
	}
}
