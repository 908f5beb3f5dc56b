/*
 * Stand-in for the app's feedback server: a small HTTP server for this machine.
 * POST /feedback with the form fields content and contract appends one line per feedback
 * (tab-separated, tabs and line breaks in the fields turned into spaces) to the file
 * feedback.tsv and answers 1. A missing or empty field answers 0 and stores nothing.
 *
 *   java stubs/feedback-server/FeedbackServer.java [port] [file]   (defaults: 8089 feedback.tsv)
 *
 * The app reaches it with -Dbabychar.feedback.url=http://127.0.0.1:8089/
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class FeedbackServer {
  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    Path file = Paths.get(args.length > 1 ? args[1] : "feedback.tsv");
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/feedback", exchange -> handle(exchange, file));
    server.start();
    System.out.println("feedback server on http://127.0.0.1:" + port + "/ storing to " + file);
  }

  private static synchronized void handle(HttpExchange exchange, Path file) throws IOException {
    String answer = "0";
    int status = 200;
    if (!"POST".equals(exchange.getRequestMethod())) {
      status = 405;
    } else {
      Map<String, String> form = parseForm(
          new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      String content = form.getOrDefault("content", "").trim();
      String contract = form.getOrDefault("contract", "").trim();
      if (!content.isEmpty() && !contract.isEmpty()) {
        String line = System.currentTimeMillis() + "\t" + oneLine(contract) + "\t"
            + oneLine(content) + "\n";
        Files.write(file, line.getBytes(StandardCharsets.UTF_8),
            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        answer = "1";
      }
    }
    byte[] body = answer.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static Map<String, String> parseForm(String body) {
    Map<String, String> form = new HashMap<>();
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return form;
  }

  private static String oneLine(String s) {
    return s.replaceAll("[\\t\\r\\n]+", " ");
  }
}
