/*
 * A small HTTP server for tests that serves the files of stubs/pandora. start reads the port from
 * the pandora_config_url string and binds to loopback on it. Every path is answered from that
 * folder, and stop shuts the server down at once.
 */
package com.prirovio;

import com.lantenia.resumesaz.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the Pandora ad server: serves the files of stubs/pandora/ on
 * loopback at the port of the setting pandora_config_url (run inside Robolectric)
 */
public class PandoraServer {

    private final HttpServer server;

    private PandoraServer(HttpServer server) {
        this.server = server;
    }

    public static PandoraServer start() throws IOException {
        // A URL without a port gives -1 here, and InetSocketAddress then throws
        // IllegalArgumentException.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.pandora_config_url)).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Only the last path segment is used, relative to the working directory, so
            // /x/y/pandora.json serves stubs/pandora/pandora.json.
            File file = new File("stubs/pandora", new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpServer that no body follows. A missing file gives 404 with
            // no body, and an existing empty file gives 200 with no body.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new PandoraServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
