/*
 * Data and type are final and are set only by the constructor. Receivers compare getType() with an
 * EventType's ordinal() to tell messages apart.
 */
package com.common.event;

/**
 * An EventBus message: an optional payload and the ordinal of an EventType. A message may also be
 * named by a tag; the ones posted through the (data, type) constructor have none.
 */
public class EventMessage {

	private final Object data;
	/**
	 * The type is stored as an ordinal, so reordering the EventType constants changes the number
	 * that is posted and matched.
	 */
	private final int type;
	private String tagName;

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

	public String getTagName() {
		return tagName;
	}
}
