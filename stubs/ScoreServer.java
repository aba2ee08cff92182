// Stand-in for the game's score server at http://scores.example/backend/ (not ours, can't be had).
// Keeps the scores it is sent (in memory, or appended to the file named on the command line) and answers
//   GET /backend/globalhighscore1.asp?game=CricketFever&series=N240_320
//     -> the best 5, best first, as HighScoreCanvas parses them: "name,number-score~~" per entry, then "{N"
//   GET /backend/submitscore.asp?game=CricketFever&series=N240_320&name=NAME&number=NUMBER&score=SCORE
//     -> keeps the score, answers "OK"
// Run: java stubs/ScoreServer.java PORT [file]; point the game at it with
//   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT (proxy-style request lines work as well as plain paths).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
    record Score(String name, String number, int score) {}

    static final List<Score> scores = new ArrayList<>();
    static Path file;

    public static void main(String[] args) throws Exception {
        if (args.length > 1) {
            file = Path.of(args[1]);
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    String[] f = line.split(",");
                    scores.add(new Score(f[0], f[1], Integer.parseInt(f[2])));
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/backend/globalhighscore1.asp", ex -> {
            StringBuilder out = new StringBuilder();
            List<Score> best;
            synchronized (scores) {
                best = new ArrayList<>(scores);
            }
            best.sort((a, b) -> b.score() - a.score());
            best = best.subList(0, Math.min(5, best.size()));
            for (Score s : best) {
                out.append(s.name()).append(',').append(s.number()).append('-').append(s.score()).append("~~");
            }
            reply(ex, 200, out.append('{').append(best.size()).toString());
        });
        server.createContext("/backend/submitscore.asp", ex -> {
            Map<String, String> q = query(ex);
            Score s;
            try {
                // the list format uses , - ~ { as separators: keep them out of the stored fields
                s = new Score(q.getOrDefault("name", "").replaceAll("[,~{\\-]", ""),
                        q.getOrDefault("number", "0").replaceAll("[,~{\\-]", ""), Integer.parseInt(q.get("score")));
            } catch (RuntimeException e) {
                reply(ex, 400, "bad score");
                return;
            }
            synchronized (scores) {
                scores.add(s);
                if (file != null) {
                    Files.writeString(file, s.name() + "," + s.number() + "," + s.score() + "\n",
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            }
            System.out.println("score: " + s);
            reply(ex, 200, "OK");
        });
        server.start();
        System.out.println("ScoreServer listening on " + args[0]);
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    static void reply(HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
