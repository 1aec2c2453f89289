/*
 * Stand-in for xUtils (com.lidroid.xutils), which no registry serves: query-string and multipart
 * body parameters of a request.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    public final List<String[]> queryParams = new ArrayList<String[]>();
    public final Map<String, File> bodyFiles = new LinkedHashMap<String, File>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[] {name, value});
    }

    public void addBodyParameter(String name, File file) {
        bodyFiles.put(name, file);
    }
}
