/*
 * Stand-in for xUtils (com.lidroid.xutils), which no registry serves: HTTP over HttpURLConnection
 * on background threads, with callbacks on the main thread. The JVM's http.proxyHost/http.proxyPort
 * settings apply, as to every HttpURLConnection.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final int TIMEOUT = 15000;
    private static final String BOUNDARY = "----xutils-stand-in-boundary";

    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public <T> HttpHandler<T> send(final HttpMethod method, final String url, final RequestParams params,
            RequestCallBack<T> callback) {
        HttpHandler<T> handler = new HttpHandler<T>(callback, new HttpHandler.Work<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public ResponseInfo<T> perform(HttpHandler<T> h) throws HttpException {
                HttpURLConnection c = open(withQuery(url, params), method.name());
                try {
                    if (params != null && !params.bodyFiles.isEmpty()) {
                        writeMultipart(c, params.bodyFiles);
                    }
                    int code = status(c);
                    byte[] body = readAll(c.getInputStream(), c.getContentLength(), null);
                    return new ResponseInfo<T>(code, (T) new String(body, "UTF-8"));
                } catch (IOException e) {
                    throw new HttpException(e);
                } finally {
                    c.disconnect();
                }
            }
        });
        handler.started();
        executor.execute(handler);
        return handler;
    }

    public HttpHandler<File> download(final String url, final String target, RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<File>(callback, new HttpHandler.Work<File>() {
            @Override
            public ResponseInfo<File> perform(HttpHandler<File> h) throws HttpException {
                HttpURLConnection c = open(url, "GET");
                try {
                    int code = status(c);
                    File file = new File(target);
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    // The whole body is held in memory and written to the target only after it has
                    // all arrived. xUtils instead writes to the file as it reads.
                    byte[] body = readAll(c.getInputStream(), c.getContentLength(), h);
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                    return new ResponseInfo<File>(code, file);
                } catch (IOException e) {
                    throw new HttpException(e);
                } finally {
                    c.disconnect();
                }
            }
        });
        handler.started();
        executor.execute(handler);
        return handler;
    }

    private static String withQuery(String url, RequestParams params) throws HttpException {
        if (params == null || params.queryParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.contains("?") ? '&' : '?');
        try {
            for (String[] p : params.queryParams) {
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(p[1], "UTF-8")).append('&');
            }
        } catch (IOException e) {
            throw new HttpException(e);
        }
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    private static HttpURLConnection open(String url, String method) throws HttpException {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(TIMEOUT);
            c.setReadTimeout(TIMEOUT);
            return c;
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }

    private static int status(HttpURLConnection c) throws IOException, HttpException {
        int code = c.getResponseCode();
        if (code >= 300) {
            throw new HttpException(code, c.getResponseMessage());
        }
        return code;
    }

    private static void writeMultipart(HttpURLConnection c, Map<String, File> files) throws IOException {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        OutputStream out = c.getOutputStream();
        try {
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes("UTF-8"));
                InputStream in = new FileInputStream(f);
                try {
                    out.write(readAll(in, -1, null));
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    private static byte[] readAll(InputStream in, long total, HttpHandler<?> progress) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
                if (progress != null) {
                    progress.loading(total, out.size(), false);
                }
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
