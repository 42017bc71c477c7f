package com.elnorel.presentation.ui.activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;

/**
 * Facebook's part, for the tests: its Graph API cannot be reached here (and the SDK's GET, sent in
 * chunked streaming mode, is refused by the JDK's own HttpURLConnection before it leaves), so while
 * open this answers the SDK's requests to graph.facebook.com with the given "me" object. Every
 * other https URL goes to the JDK's own handler. The URL handler factory can be set only once per
 * JVM, so it stays; the answer is taken from a system property, set only while open.
 */
final class FacebookGraph implements AutoCloseable {

    private static final String ANSWER = "quiz.test.facebook.graph.me";
    private static final String INSTALLED = "quiz.test.facebook.graph.installed";

    FacebookGraph(String me) throws IOException {
        synchronized (System.class) {
            if (System.getProperty(INSTALLED) == null) {
                // a URL made now keeps the JDK's https handler: URLs made on it inherit that handler
                final URL jdkHttps = new URL("https://localhost/");
                URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                    @Override
                    public URLStreamHandler createURLStreamHandler(String protocol) {
                        return "https".equals(protocol) ? new Handler(jdkHttps) : null;
                    }
                });
                System.setProperty(INSTALLED, "true");
            }
        }
        System.setProperty(ANSWER, me);
    }

    @Override
    public void close() {
        System.clearProperty(ANSWER);
    }

    private static final class Handler extends URLStreamHandler {
        private final URL jdkHttps;

        Handler(URL jdkHttps) {
            this.jdkHttps = jdkHttps;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String me = System.getProperty(ANSWER);
            if (me == null || !"graph.facebook.com".equals(url.getHost())) {
                return new URL(jdkHttps, url.toExternalForm()).openConnection();
            }
            return new Answer(url, me);
        }
    }

    /** One Graph answer: status 200 and the JSON; what the SDK writes is taken and dropped. */
    private static final class Answer extends HttpURLConnection {
        private final byte[] body;

        Answer(URL url, String json) {
            super(url);
            body = json.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public void connect() {
            connected = true;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public int getResponseCode() {
            return HTTP_OK;
        }

        @Override
        public String getContentType() {
            return "application/json; charset=UTF-8";
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(body);
        }

        @Override
        public OutputStream getOutputStream() {
            return new ByteArrayOutputStream();
        }
    }
}
