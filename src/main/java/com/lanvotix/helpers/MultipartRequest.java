/*
 * A Volley request that builds its multipart/form-data body itself. getBodyContentType announces a
 * boundary. getBody writes each getParams entry as a text part, then each getByteData entry as a
 * file part, then the closing boundary. The raw NetworkResponse is passed through unparsed and
 * delivered to the listener. A subclass supplies getByteData and overrides getParams for text
 * fields.
 */
package com.lanvotix.helpers;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends getParams as text parts (a null value as empty text) and getByteData as file parts of one
 * multipart/form-data body.
 */
public abstract class MultipartRequest extends Request<NetworkResponse> {

    /**
     * Fixed per request object, so the header and the body use the same boundary. It is made from
     * the creation time and must not appear inside any part's content.
     */
    private final String boundary = "multipart-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    protected abstract Map<String, DataPart> getByteData();

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Map<String, String> params = getParams();
        if (params != null)
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Each part opens with --boundary and CRLF, then its headers, then a blank line
                // before the content.
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n");
                write(body, (param.getValue() == null ? "" : param.getValue()) + "\r\n");
            }
        Map<String, DataPart> data = getByteData();
        if (data != null)
            for (Map.Entry<String, DataPart> part : data.entrySet()) {
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\""
                        + part.getValue().fileName + "\"\r\nContent-Type: " + part.getValue().type + "\r\n\r\n");
                // The file bytes go in as they are, with no encoding.
                body.write(part.getValue().content, 0, part.getValue().content.length);
                write(body, "\r\n");
            }
        // The trailing -- closes the body. With no params and no data, the body is only this line.
        write(body, "--" + boundary + "--\r\n");
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream body, String text) {
        // All text is encoded as UTF-8, including field names and file names.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        body.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Success carries the raw response. parseCacheHeaders builds the cache entry from the
        // response headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Receives what parseNetworkResponse returned, on Volley's delivery thread.
        listener.onResponse(response);
    }

    /**
     * One file part: the name sent as filename, its bytes, and its Content-Type.
     */
    public static class DataPart {
        final String fileName;
        final byte[] content;
        final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
