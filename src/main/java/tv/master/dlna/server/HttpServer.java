/*
 * Each request flows from acceptLoop to serve, which reads the request line and headers and looks
 * the decoded path up in ContentTree. serve then works out the byte span and writes the headers
 * through writeStatus and the body from a RandomAccessFile. The only shared state is the server
 * socket and the volatile running flag, which stop clears before closing the socket so the
 * acceptor ends quietly. The constructor starts accepting at once, so the server is live as soon
 * as it returns.
 */
package tv.master.dlna.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP server on this device that streams the files of {@link ContentTree} to renderers:
 * GET or HEAD /&lt;content id&gt;, with single byte ranges ("Range: bytes=a-b"). Each connection is
 * served on its own thread; {@link #stop()} closes the socket.
 */
public class HttpServer {
    private final ServerSocket serverSocket;
    private volatile boolean running = true;

    public HttpServer(int port, InetAddress bindAddress) throws IOException {
        // Backlog of 50 pending connections; a port of 0 lets the system pick one, which getPort
        // then reports.
        serverSocket = new ServerSocket(port, 50, bindAddress);
        Thread acceptor = new Thread(this::acceptLoop, "dlna-http");
        // Daemon threads, for the acceptor and for each worker, so none of them keeps the process
        // alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        // Cleared before close so that the IOException accept then throws is read as shutdown
        // rather than as a failure; an error from close itself is ignored.
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "dlna-http-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // While still running, a failed accept is dropped and the loop tries again; after
                // stop it ends the thread.
                if (!running) {
                    return;
                }
            }
        }
    }

    private void serve(Socket socket) {
        // try-with-resources closes the socket on every path, early returns included; each reply
        // also says Connection: close, so one request is served per connection.
        try (Socket s = socket) {
            // ISO-8859-1 maps each byte to one char, so header bytes are read without any decoding
            // failure.
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            if (requestLine == null) {
                return;
            }
            String range = null;
            String line;
            // Reads headers up to the blank line; only Range is kept, matched case-insensitively,
            // and a later Range header replaces an earlier one.
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    range = line.substring(colon + 1).trim();
                }
            }
            String[] parts = requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            // A request line with no path, or any method other than GET or HEAD, gets 405 with an
            // empty body.
            if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
                writeStatus(out, "405 Method Not Allowed", 0, null, null);
                return;
            }
            // Leading slashes and any query string are dropped and the rest is URL-decoded, e.g.
            // GET /abc%201?x=1 looks up id "abc 1".
            String id = URLDecoder.decode(parts[1].replaceFirst("^/+", "").split("\\?")[0], "UTF-8");
            MediaNode node = ContentTree.getNode(id);
            File file = node == null || node.getPath() == null ? null : new File(node.getPath());
            // A missing node, a node without a path, or a path that is not a regular file all
            // answer 404.
            if (file == null || !file.isFile()) {
                writeStatus(out, "404 Not Found", 0, null, null);
                return;
            }
            long length = file.length();
            long start = 0;
            // Defaults to the whole file; for an empty file end is -1, which gives count 0 below.
            long end = length - 1;
            boolean partial = false;
            if (range != null && range.startsWith("bytes=")) {
                try {
                    // Only the first of comma-separated ranges is used. For a 1000-byte file,
                    // bytes=-200 gives 800 to 999, bytes=100- gives 100 to 999, and bytes=100-5000
                    // clamps end to 999.
                    String[] se = range.substring(6).split(",")[0].split("-", -1);
                    if (se[0].isEmpty()) {
                        start = Math.max(0, length - Long.parseLong(se[1]));
                    } else {
                        start = Long.parseLong(se[0]);
                        if (se.length > 1 && !se[1].isEmpty()) {
                            end = Math.min(end, Long.parseLong(se[1]));
                        }
                    }
                    partial = true;
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    // A malformed range resets start to 0 and leaves partial false and end
                    // unchanged, so the whole file goes out as 200.
                    start = 0;
                }
                if (start > end || start >= length) {
                    writeStatus(out, "416 Range Not Satisfiable", 0, null, "bytes */" + length);
                    return;
                }
            }
            // Inclusive span: bytes 800 to 999 give count 200, sent as Content-Length and, on a
            // 206, as Content-Range bytes 800-999/1000.
            long count = end - start + 1;
            writeStatus(out, partial ? "206 Partial Content" : "200 OK", count, mimeOf(file),
                    partial ? "bytes " + start + "-" + end + "/" + length : null);
            // HEAD gets the same headers as GET, Content-Length included, but no body.
            if (parts[0].equals("HEAD")) {
                return;
            }
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(start);
                byte[] buf = new byte[64 * 1024];
                // Copies in chunks of up to 64 KiB until count bytes are sent; reaching end of
                // file stops the copy even if count is not yet zero.
                while (count > 0) {
                    // The min keeps the value within the buffer size, so the int cast cannot
                    // overflow.
                    int n = raf.read(buf, 0, (int) Math.min(buf.length, count));
                    if (n < 0) {
                        break;
                    }
                    out.write(buf, 0, n);
                    count -= n;
                }
            }
            out.flush();
        } catch (IOException ignored) {
            // The renderer closed the connection.
        }
    }

    /**
     * Chooses Content-Type by file extension alone, ignoring case; any other name is sent as
     * application/octet-stream.
     */
    private static String mimeOf(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".mp4") || name.endsWith(".m4v")) {
            return "video/mp4";
        }
        if (name.endsWith(".flv")) {
            return "video/x-flv";
        }
        if (name.endsWith(".ts")) {
            return "video/mp2t";
        }
        return "application/octet-stream";
    }

    /**
     * Content-Length is written on every reply, 0 for the error replies, while Content-Type and
     * Content-Range appear only when non-null.
     */
    private static void writeStatus(OutputStream out, String status, long length, String mime, String contentRange)
            throws IOException {
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        sb.append("Content-Length: ").append(length).append("\r\n");
        sb.append("Accept-Ranges: bytes\r\n");
        if (mime != null) {
            sb.append("Content-Type: ").append(mime).append("\r\n");
        }
        if (contentRange != null) {
            sb.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        // The blank line ends the headers; Connection: close tells the renderer not to reuse the
        // socket, which serve closes afterwards.
        sb.append("Connection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
