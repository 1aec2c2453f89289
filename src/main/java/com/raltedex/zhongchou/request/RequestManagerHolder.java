/*
 * Holds the one RequestManager, created when getInstance first reads it.
 */
package com.raltedex.zhongchou.request;

final class RequestManagerHolder {

	final static RequestManager instance = new RequestManager();
}
