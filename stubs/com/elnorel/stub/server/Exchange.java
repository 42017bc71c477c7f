// Stand-in for the quiz game's server, for runs and tests; not the real server.
// One HTTP request and its answer: path matching, query and body parsing, JSON replies in the
// app's own Response wrapper, and the error bodies the app reads (status_code, error_code, message).
package com.elnorel.stub.server;

import com.elnorel.domain.entity.ErrorResponse;
import com.elnorel.domain.entity.RegistrationResponse;
import com.elnorel.domain.entity.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Exchange {

    static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Thrown by a handler to answer with an HTTP error. The body carries status_code (the app's
     * error handler broadcasts token expiry on 401) and the ErrorResponse fields.
     */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    final HttpExchange http;
    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    final List<String> args = new ArrayList<>();
    int status;

    Exchange(HttpExchange http) throws IOException {
        this.http = http;
        this.method = http.getRequestMethod().toUpperCase();
        this.path = http.getRequestURI().getRawPath();
        String rawQuery = http.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        this.body = readAll(http.getRequestBody());
    }

    /**
     * True when the method matches and the path matches the pattern segment by segment; "*"
     * matches one segment, which is kept (decoded) in args.
     */
    boolean is(String method, String pattern) {
        if (!this.method.equals(method)) {
            return false;
        }
        String[] want = pattern.split("/");
        String[] have = path.split("/");
        if (want.length != have.length) {
            return false;
        }
        List<String> found = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) {
                found.add(decode(have[i]));
            } else if (!want[i].equals(have[i])) {
                return false;
            }
        }
        args.clear();
        args.addAll(found);
        return true;
    }

    String arg(int index) {
        return args.get(index);
    }

    Long longArg(int index) {
        try {
            return Long.valueOf(args.get(index));
        } catch (NumberFormatException e) {
            throw new Fail(404, 4040, "Not found");
        }
    }

    String query(String name) {
        return query.get(name);
    }

    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** The body as a JSON object; an empty or non-JSON body gives an empty object. */
    JsonObject json() {
        try {
            JsonElement element = new JsonParser().parse(new String(body, UTF8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The body read through one of the app's entity classes. */
    <T> T body(Class<T> type) {
        T value = Store.GSON.fromJson(json(), type);
        if (value == null) {
            throw new Fail(400, 2017, "Invalid input");
        }
        return value;
    }

    /** Answers {"status_code":200,"data":...} in the app's Response wrapper. */
    void ok(Object data) throws IOException {
        Response<Object> response = new Response<>();
        response.setStatusCode(200);
        response.setData(data);
        send(200, response);
    }

    /** Same wrapper, as the RegistrationResponse the profile calls expect. */
    void registered(Object data) throws IOException {
        RegistrationResponse<Object> response = new RegistrationResponse<>();
        response.setStatusCode(200);
        response.setData(data);
        send(200, response);
    }

    /** A bare JSON body (the token endpoint, the theme list). */
    void send(int status, Object value) throws IOException {
        send(status, "application/json; charset=UTF-8", Store.GSON.toJson(value).getBytes(UTF8));
    }

    void fail(Fail fail) throws IOException {
        ErrorResponse error = new ErrorResponse();
        Store.put(error, "errorCode", fail.code);
        Store.put(error, "message", fail.getMessage());
        JsonObject json = Store.GSON.toJsonTree(error).getAsJsonObject();
        json.addProperty("status_code", fail.status);
        send(fail.status, json);
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        this.status = status;
        http.getResponseHeaders().set("Content-Type", contentType);
        http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = http.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The parts of a multipart/form-data body by part name. */
    Map<String, byte[]> multipart() {
        Map<String, byte[]> parts = new HashMap<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(UTF8);
        byte[] headerEnd = "\r\n\r\n".getBytes(UTF8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;
            int contentFrom = indexOf(body, headerEnd, headersFrom);
            int next = indexOf(body, delimiter, headersFrom);
            if (contentFrom < 0 || next < 0 || contentFrom > next) {
                break;
            }
            String headers = new String(body, headersFrom, contentFrom - headersFrom, UTF8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int from = contentFrom + 4;
                int to = next - 2; // the CRLF before the delimiter
                byte[] content = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, content, 0, content.length);
                parts.put(name, content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return value;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }
}
