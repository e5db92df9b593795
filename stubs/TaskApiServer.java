// Stand-in for the user's task API (a GraphQL server that cannot be had here), JDK only.
// It answers the importSharedTask mutation that the share screen posts: with the right Bearer
// token and non-empty sharedText and groupId it adds the task to that group, kept in memory and
// printed as one line. Start it from the project's root: java stubs/TaskApiServer.java PORT TOKEN
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TaskApiServer {
  /**
   * This pattern only checks that the raw query text begins with a mutation whose first field is
   * importSharedTask. A GraphQL server parses the whole document, so any fields after it, which
   * such a server would also run, are ignored here.
   */
  private static final Pattern IMPORT_MUTATION =
      Pattern.compile("^\\s*mutation\\b[^{]*\\{\\s*importSharedTask\\s*\\(", Pattern.DOTALL);

  private final String token;
  private final Map<String, List<String>> tasksByGroup = new HashMap<>();

  TaskApiServer(String token) {
    this.token = token;
  }

  public static void main(String[] args) throws IOException {
    if (args.length != 2) {
      System.err.println("usage: java stubs/TaskApiServer.java PORT TOKEN");
      System.exit(2);
    }
    TaskApiServer api = new TaskApiServer(args[1]);
    HttpServer server = HttpServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
    server.createContext("/", api::handle);
    server.start();
    System.out.println("task API listening on " + server.getAddress());
  }

  private void handle(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    if (!"POST".equals(exchange.getRequestMethod())) {
      answer(exchange, 405, errors("only POST is served"));
    } else if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      answer(exchange, 401, errors("not authorized"));
    } else {
      answer(exchange, 200, execute(body));
    }
  }

  /** Runs one GraphQL request and gives its JSON answer. */
  private String execute(String body) {
    Object request;
    try {
      request = new JsonReader(body).read();
    } catch (IllegalArgumentException e) {
      return errors("body is not JSON: " + e.getMessage());
    }
    if (!(request instanceof Map) || !(((Map<?, ?>) request).get("query") instanceof String)
        || !IMPORT_MUTATION.matcher((String) ((Map<?, ?>) request).get("query")).find()) {
      return errors("only the importSharedTask mutation is served");
    }
    Object variables = ((Map<?, ?>) request).get("variables");
    Object text = variables instanceof Map ? ((Map<?, ?>) variables).get("sharedText") : null;
    Object group = variables instanceof Map ? ((Map<?, ?>) variables).get("groupId") : null;
    if (!(text instanceof String) || ((String) text).isEmpty()
        || !(group instanceof String) || ((String) group).isEmpty()) {
      return errors("variables sharedText and groupId must be non-empty strings");
    }
    tasksByGroup.computeIfAbsent((String) group, g -> new ArrayList<>()).add((String) text);
    System.out.println("task added to group " + group + ": " + text);
    return "{\"data\":{\"importSharedTask\":true}}";
  }

  private static String errors(String message) {
    return "{\"errors\":[{\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]}";
  }

  private static void answer(HttpExchange exchange, int status, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Reads one JSON value: objects become maps, arrays lists, strings, numbers, true, false, null. */
  private static final class JsonReader {
    private final String text;
    private int at;

    JsonReader(String text) {
      this.text = text;
    }

    Object read() {
      Object value = value();
      skipSpace();
      if (at != text.length()) {
        throw new IllegalArgumentException("unexpected text at " + at);
      }
      return value;
    }

    private Object value() {
      skipSpace();
      char c = peek();
      if (c == '{') {
        Map<String, Object> map = new LinkedHashMap<>();
        at++;
        if (!consume('}')) {
          do {
            skipSpace();
            String key = string();
            expect(':');
            map.put(key, value());
          } while (consume(','));
          expect('}');
        }
        return map;
      } else if (c == '[') {
        List<Object> list = new ArrayList<>();
        at++;
        if (!consume(']')) {
          do {
            list.add(value());
          } while (consume(','));
          expect(']');
        }
        return list;
      } else if (c == '"') {
        return string();
      }
      for (String word : new String[] {"true", "false", "null"}) {
        if (text.startsWith(word, at)) {
          at += word.length();
          return word.equals("null") ? null : Boolean.valueOf(word);
        }
      }
      int start = at;
      while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
        at++;
      }
      try {
        return Double.valueOf(text.substring(start, at));
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("unexpected text at " + start);
      }
    }

    private String string() {
      expect('"');
      StringBuilder out = new StringBuilder();
      while (peek() != '"') {
        char c = text.charAt(at++);
        if (c == '\\') {
          char e = peek();
          at++;
          switch (e) {
            case 'b': out.append('\b'); break;
            case 'f': out.append('\f'); break;
            case 'n': out.append('\n'); break;
            case 'r': out.append('\r'); break;
            case 't': out.append('\t'); break;
            case 'u':
              if (at + 4 > text.length()) {
                throw new IllegalArgumentException("short \\u escape at " + at);
              }
              out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
              at += 4;
              break;
            default: out.append(e);
          }
        } else {
          out.append(c);
        }
      }
      at++;
      return out.toString();
    }

    private char peek() {
      if (at >= text.length()) {
        throw new IllegalArgumentException("unexpected end");
      }
      return text.charAt(at);
    }

    private void skipSpace() {
      while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
        at++;
      }
    }

    private boolean consume(char c) {
      skipSpace();
      if (at < text.length() && text.charAt(at) == c) {
        at++;
        return true;
      }
      return false;
    }

    private void expect(char c) {
      if (!consume(c)) {
        throw new IllegalArgumentException("expected " + c + " at " + at);
      }
    }
  }
}
