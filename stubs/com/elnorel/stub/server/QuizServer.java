// Stand-in for the quiz game's server, for runs and tests; not the real server.
// Serves the endpoints of com.elnorel.data.net.API on 127.0.0.1 with the JDK's HTTP server and
// in-memory state seeded from seed.json, plus generated pictures (/img/NAME.png), sounds
// (/sound/tone-HZ.wav), uploaded avatars (/avatar/ID.jpg) and small web pages (/page/NAME).
// start() sets the system property quiz.api.host, which the app reads as its API host.
package com.elnorel.stub.server;

import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.GCMPayload;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class QuizServer {

    /** The system property the app reads for its API host (QuizzlerModule.apiHost). */
    public static final String HOST_PROPERTY = "quiz.api.host";

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static String baseUrl;
    private static boolean verbose;
    private static volatile long lastRequestAt;

    private QuizServer() {
    }

    /**
     * Starts the stand-in on a free port of 127.0.0.1 with fresh seed state and returns its base
     * URL, e.g. "http://127.0.0.1:41234". A running stand-in is returned as it is.
     */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + created.getAddress().getPort();
        store = new Store(base);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "quiz-stand-in");
                thread.setDaemon(true);
                return thread;
            }
        });
        created.setExecutor(executor);
        created.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange http) throws IOException {
                dispatch(http);
            }
        });
        created.start();
        server = created;
        baseUrl = base;
        System.setProperty(HOST_PROPERTY, base);
        return base;
    }

    /** Stops the stand-in, drops its state and clears quiz.api.host. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            store = null;
            baseUrl = null;
            System.clearProperty(HOST_PROPERTY);
        }
    }

    /**
     * Takes the push messages queued for a device's GCM token (sent at login): each is the JSON of
     * a GCMPayload, to be delivered under the GCM data key "message".
     */
    public static synchronized List<String> takeMessages(String gcmToken) {
        List<String> messages = store == null ? null : store.outbox.remove(gcmToken);
        return messages == null ? new ArrayList<String>() : messages;
    }

    /** The ids of the players who invited an e-mail address (POST /api/invitation). */
    public static synchronized Set<Long> invitersOf(String email) {
        Set<Long> inviters = store == null ? null : store.invitations.get(email.toLowerCase());
        return inviters == null ? new HashSet<Long>() : new HashSet<>(inviters);
    }

    /** The password-reset code last issued for an e-mail address (what the e-mail would carry). */
    public static synchronized String resetTokenFor(String email) {
        String code = null;
        for (Map.Entry<String, Store.Account> entry : store.resetTokens.entrySet()) {
            if (email.equalsIgnoreCase(entry.getValue().profile.getEmail())) {
                code = entry.getKey();
            }
        }
        return code;
    }

    /** The language a player's app last sent (PATCH /api/profiles/me with a locale). */
    public static synchronized String localeOf(String email) {
        for (Store.Account account : store.accounts.values()) {
            if (email.equalsIgnoreCase(account.profile.getEmail())) {
                return account.locale;
            }
        }
        return null;
    }

    /** Hides a topic from the topic lists, or publishes it (as showHiddenTopics=0 sees them). */
    public static synchronized void setTopicHidden(String topicId, boolean hidden) {
        store.topic(topicId).hidden = hidden;
    }

    /**
     * Sets one configuration value that GET /api/configuration sends from now on, and tells every
     * signed-in device that the configuration changed (a CONFIGURATION push message).
     */
    public static synchronized void configure(String key, String value) {
        for (Store.Account account : store.accounts.values()) {
            store.push(account, GCMPayload.Type.CONFIGURATION, null);
        }
        for (Configuration configuration : store.configuration) {
            if (configuration.getKey().equals(key)) {
                Store.put(configuration, "value", value);
                return;
            }
        }
        Configuration configuration = new Configuration();
        Store.put(configuration, "key", key);
        Store.put(configuration, "value", value);
        store.configuration.add(configuration);
    }

    /** Run on its own: java ... com.elnorel.stub.server.QuizServer [port]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        verbose = true;
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Quiz stand-in server (not the real server) listening on " + base);
        System.out.println("Point the app at it with -D" + HOST_PROPERTY + "=" + base);
    }

    /** How long ago the last request came in (tests wait for the app's traffic to settle). */
    public static long millisSinceLastRequest() {
        return System.currentTimeMillis() - lastRequestAt;
    }

    private static void dispatch(HttpExchange http) throws IOException {
        lastRequestAt = System.currentTimeMillis();
        Exchange ex = new Exchange(http);
        try {
            synchronized (QuizServer.class) {
                if (store == null) {
                    throw new Exchange.Fail(503, 503, "Stopped");
                }
                if (!media(ex)
                        && !new AccountApi(store).handle(ex)
                        && !new PlayerApi(store).handle(ex)
                        && !new GameApi(store).handle(ex)
                        && !new ContentApi(store).handle(ex)) {
                    throw new Exchange.Fail(404, 404, "No such endpoint: " + ex.method + " " + ex.path);
                }
            }
        } catch (Exchange.Fail fail) {
            ex.fail(fail);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.fail(new Exchange.Fail(500, 500, String.valueOf(e)));
        } finally {
            http.close();
        }
        if (verbose) {
            System.out.println(ex.method + " " + http.getRequestURI() + " -> " + ex.status);
        }
    }

    // ---- pictures, sounds and pages the seed's URLs point at

    private static boolean media(Exchange ex) throws IOException {
        if (ex.is("GET", "/img/*")) {
            ex.send(200, "image/png", png(ex.arg(0)));
        } else if (ex.is("GET", "/avatar/*")) {
            String id = ex.arg(0).replaceAll("\\..*", "");
            Store.Account account = id.matches("\\d+") ? store.accounts.get(Long.valueOf(id)) : null;
            if (account != null && account.picture != null) {
                ex.send(200, "image/jpeg", account.picture);
            } else {
                ex.send(200, "image/png", png(id));
            }
        } else if (ex.is("GET", "/sound/*")) {
            String digits = ex.arg(0).replaceAll("[^0-9]", "");
            ex.send(200, "audio/wav", wav(digits.isEmpty() ? 440 : Integer.parseInt(digits)));
        } else if (ex.is("GET", "/page/*")) {
            String name = ex.arg(0).replaceAll("[^A-Za-z0-9 _-]", "");
            ex.send(200, "text/html; charset=UTF-8", ("<html><head><title>" + name + "</title></head><body><h1>"
                    + name + "</h1><p>A page of the quiz stand-in server.</p></body></html>").getBytes(Exchange.UTF8));
        } else {
            return false;
        }
        return true;
    }

    /** A 64x64 PNG in one colour: red, green, blue, yellow or a shade taken from the name. */
    static byte[] png(String name) throws IOException {
        String key = name.toLowerCase();
        int rgb = key.startsWith("red") ? 0xE53935 : key.startsWith("green") ? 0x43A047
                : key.startsWith("blue") ? 0x1E88E5 : key.startsWith("yellow") ? 0xFDD835
                : 0x404040 | (name.hashCode() & 0x7F7F7F);
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", compressed.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
        byte[] typeBytes = type.getBytes(Exchange.UTF8);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        out.writeInt(content.length);
        out.write(typeBytes);
        out.write(content);
        out.writeInt((int) crc.getValue());
    }

    /** Half a second of a sine tone as 16-bit mono PCM WAV at 8 kHz. */
    static byte[] wav(int hertz) {
        int rate = 8000;
        int samples = rate / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeLittle(out, 36 + samples * 2, 4);
        writeAscii(out, "WAVEfmt ");
        writeLittle(out, 16, 4);
        writeLittle(out, 1, 2); // PCM
        writeLittle(out, 1, 2); // mono
        writeLittle(out, rate, 4);
        writeLittle(out, rate * 2, 4);
        writeLittle(out, 2, 2);
        writeLittle(out, 16, 2);
        writeAscii(out, "data");
        writeLittle(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            writeLittle(out, (int) (Math.sin(2 * Math.PI * hertz * i / rate) * 8000), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        for (char c : text.toCharArray()) {
            out.write(c);
        }
    }

    private static void writeLittle(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
