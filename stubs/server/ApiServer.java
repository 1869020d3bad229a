/*
 * Stand-in for the app's REST service, which can't be reached here: a small HTTP server on this
 * machine that serves the three endpoints of RetrofitModels/Api from the data it holds, each answer
 * chosen by the query parameters that the app sends (/phone takes none).
 *
 *   GET <base>/phone                                          phone numbers
 *   GET <base>/calendar?&type=under|post                      the calendar of that type
 *   GET <base>/class_schedule?&year=Y&department=D&section=S  that class's weekly schedule, or
 *                                                             five empty days for a class it holds none for
 *
 * Start it with `java stubs/server/ApiServer.java [port]` (port 8080 by default) and point the app
 * at it with -Deec.api=http://localhost:8080/api/astu/v1/
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ApiServer {

    static final String PHONES = "["
            + phone("+251-221-100001", "Registrar", "School registrar office") + ","
            + phone("+251-221-100002", "Library", "Main library front desk") + ","
            + phone("+251-221-100003", "Clinic", "Student clinic, open day and night") + "]";

    static final Map<String, String> CALENDARS = new HashMap<>();
    static final Map<String, String> SCHEDULES = new HashMap<>();

    static {
        CALENDARS.put("under", "["
                + month("2026", "September", "[\"8\",\"15\"]", "[\"Registration\",\"Classes begin\"]",
                        "[\"Registration of all undergraduate students\",\"First semester classes begin\"]") + ","
                + month("2026", "October", "[\"20\"]", "[\"Add and drop\"]", "[\"Last day to add or drop a course\"]") + "]");
        CALENDARS.put("post", "["
                + month("2026", "September", "[\"22\"]", "[\"Registration\"]", "[\"Registration of postgraduate students\"]") + ","
                + month("2026", "November", "[\"3\"]", "[\"Seminar week\"]", "[\"Research seminars of all programs\"]") + "]");

        SCHEDULES.put("1/cse/1", schedule("1.0",
                lesson("Introduction to Computing", "2:30-4:30", "1", "Lecture", "B-508"),
                lesson("Applied Mathematics I", "8:30-10:30", "1", "Lecture", "B-506"),
                lesson("Computer Programming", "2:30-5:30", "2", "Lab", "Lab-3"),
                lesson("General Physics", "10:30-12:30", "1", "Tutorial", "B-311"),
                lesson("Communicative English", "8:30-10:30", "1", "Lecture", "B-201")));
        SCHEDULES.put("1/ece/1", schedule("1.0",
                lesson("Applied Mathematics I", "8:30-10:30", "1", "Lecture", "B-405"),
                lesson("Basic Electricity", "2:30-4:30", "1", "Lecture", "B-407"),
                lesson("Workshop Practice", "8:30-11:30", "2", "Lab", "Workshop"),
                lesson("General Physics", "2:30-4:30", "1", "Tutorial", "B-311"),
                lesson("Engineering Drawing", "8:30-11:30", "1", "Lab", "Drawing room")));
        SCHEDULES.put("2/cse/1", schedule("1.0",
                lesson("Data Structures", "8:30-10:30", "1", "Lecture", "B-508"),
                lesson("Digital Logic Design", "2:30-4:30", "1", "Lecture", "B-509"),
                lesson("Data Structures", "2:30-5:30", "2", "Lab", "Lab-1"),
                lesson("Discrete Mathematics", "10:30-12:30", "1", "Lecture", "B-506"),
                lesson("Object Oriented Programming", "8:30-10:30", "1", "Lecture", "B-510")));
    }

    static String phone(String number, String name, String description) {
        return "{\"phoneNumb\":\"" + number + "\",\"name\":\"" + name + "\",\"description\":\"" + description + "\"}";
    }

    static String month(String year, String month, String dates, String events, String descriptions) {
        return "{\"year\":\"" + year + "\",\"month\":\"" + month + "\",\"dates\":" + dates + ",\"event\":" + events
                + ",\"description\":" + descriptions + "}";
    }

    static String lesson(String course, String time, String group, String type, String room) {
        return "{\"course\":\"" + course + "\",\"time\":\"" + time + "\",\"group\":\"" + group + "\",\"type\":\"" + type
                + "\",\"class\":\"" + room + "\"}";
    }

    /** One lesson a day, Monday to Friday. */
    static String schedule(String version, String monday, String tuesday, String wednesday, String thursday, String friday) {
        return "{\"version\":" + version + ",\"monday\":[" + monday + "],\"tuesday\":[" + tuesday + "],\"wednesday\":["
                + wednesday + "],\"thursday\":[" + thursday + "],\"friday\":[" + friday + "]}";
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> parameters = new HashMap<>();
        if (rawQuery == null) return parameters;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                parameters.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> parameters = query(exchange.getRequestURI().getRawQuery());
        String body = null;
        if (path.endsWith("/phone")) {
            body = PHONES;
        } else if (path.endsWith("/calendar")) {
            body = CALENDARS.get(parameters.get("type"));
        } else if (path.endsWith("/class_schedule")) {
            String key = parameters.get("year") + "/" + parameters.get("department") + "/" + parameters.get("section");
            body = SCHEDULES.getOrDefault(key.toLowerCase(Locale.ROOT), schedule("1.0", "", "", "", "", ""));
        }
        byte[] bytes = (body != null ? body : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (body != null ? 200 : 404));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::answer);
        server.start();
        System.out.println("Stand-in API on http://localhost:" + port + "/api/astu/v1/");
    }
}
