/*
 * Stand-in for xUtils (com.lidroid.xutils), which no registry serves: the request methods.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    /**
     * Only GET and POST here; xUtils's HttpMethod also has others, such as PUT and DELETE.
     */
    public enum HttpMethod {
        GET, POST
    }
}
