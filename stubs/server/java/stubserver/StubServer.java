// Stand-in for the app's servers (not to be had): answers the addresses that the app calls on
// ports 80 and 443 of this machine, computing each answer from the request and the data files in
// stubs/server/data. The hosts file stubs/hosts points the app's host names here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

	/** A route's answer: a JsonElement or String body (status 200), or a Response. */
	public interface Handler {
		Object handle(Request request) throws Exception;
	}

	public static class Response {
		final int status;
		final String contentType;
		final byte[] body;

		public Response(int status, String contentType, String body) {
			this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
		}

		public Response(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}
	}

	/** One request: its path, host and the parameters of its query and of a form body. */
	public static class Request {
		public final String method, host, path;
		public final Map<String, String> params = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();
		public byte[] body = new byte[0];

		Request(String method, String host, String path) {
			this.method = method;
			this.host = host;
			this.path = path;
		}

		public String param(String name) {
			return params.get(name);
		}

		/** The parameter, or the default when it is missing or empty. */
		public String param(String name, String dflt) {
			String v = params.get(name);
			return v == null || v.isEmpty() ? dflt : v;
		}

		public int intParam(String name, int dflt) {
			try {
				return Integer.parseInt(param(name, "" + dflt).trim());
			} catch (NumberFormatException e) {
				return dflt;
			}
		}

		public double doubleParam(String name, double dflt) {
			try {
				return Double.parseDouble(param(name, "" + dflt).trim());
			} catch (NumberFormatException e) {
				return dflt;
			}
		}
	}

	static final Map<String, Handler> routes = new HashMap<>();
	static final Map<String, JsonObject> data = new HashMap<>();
	/** What the app posts, kept for later reads during one run. */
	public static final Map<String, JsonArray> store = new HashMap<>();
	public static final List<String> log = new ArrayList<>();
	static boolean started;

	public static void on(String path, Handler handler) {
		routes.put(path, handler);
	}

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		Routes.registerAll();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
		slashFront(Integer.getInteger("stub.http.port", 80), http.getAddress().getPort());
		http.createContext("/", StubServer::serve);
		http.setExecutor(Executors.newFixedThreadPool(8));
		http.start();
		String keystore = System.getProperty("stub.keystore");
		if (keystore != null) {
			KeyStore ks = KeyStore.getInstance("JKS");
			try (InputStream in = new FileInputStream(keystore)) {
				ks.load(in, "changeit".toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, "changeit".toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.https.port", 443)), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", StubServer::serve);
			https.setExecutor(Executors.newFixedThreadPool(8));
			https.start();
		}
		started = true;
	}

	/**
	 * The JDK server refuses a request target that starts with "//", which some of the app's
	 * addresses have (http://host//venue/...): this front takes the plain HTTP connections, makes
	 * such a target start with one slash and passes the bytes on. Answers close their connection,
	 * so each connection carries one request.
	 */
	static void slashFront(int port, int backend) throws Exception {
		ServerSocket front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool();
		pool.execute(() -> {
			while (true) {
				try {
					Socket client = front.accept();
					pool.execute(() -> relay(client, backend, pool));
				} catch (Exception e) {
					return;
				}
			}
		});
	}

	static void relay(Socket client, int backend, java.util.concurrent.ExecutorService pool) {
		try (Socket c = client; Socket back = new Socket("127.0.0.1", backend)) {
			InputStream in = c.getInputStream();
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			for (int b; (b = in.read()) != -1 && b != '\n'; ) {
				line.write(b);
			}
			String first = line.toString("ISO-8859-1").replaceFirst("^(\\S+ )//+", "$1/") + "\n";
			back.getOutputStream().write(first.getBytes(StandardCharsets.ISO_8859_1));
			pool.execute(() -> {
				try {
					in.transferTo(back.getOutputStream());
				} catch (Exception e) {
					// the answer side closes both
				}
			});
			back.getInputStream().transferTo(c.getOutputStream());
		} catch (Exception e) {
			System.err.println("stub server: " + e);
		}
	}

	static void serve(HttpExchange exchange) {
		Response response;
		String path = exchange.getRequestURI().getRawPath();
		try {
			Request request = parse(exchange);
			Handler handler = routes.getOrDefault(request.path, MediaRoutes.isImage(request.path) ? MediaRoutes::image : null);
			// An address with its parameters after the path and no '?' (http://venues.example/WORD&latitude=...):
			// its host's route "/*" answers it, the word being the path.
			if (handler == null && exchange.getRequestURI().getRawQuery() == null && exchange.getRequestURI().getRawPath().contains("&")) {
				handler = routes.get(request.host + "/*");
			}
			// A host whose every address is a page of one kind (http://deals.example/ID): its route "HOST/" answers it.
			if (handler == null) {
				handler = routes.get(request.host + "/");
			}
			synchronized (log) {
				log.add(request.method + " " + request.host + exchange.getRequestURI());
			}
			if (handler == null) {
				System.err.println("stub server: no route for " + request.host + exchange.getRequestURI());
				response = new Response(404, "application/json", "{\"error\":\"unknown address\"}");
			} else {
				Object answer;
				synchronized (StubServer.class) {
					answer = handler.handle(request);
				}
				if (answer instanceof Response) {
					response = (Response) answer;
				} else if (answer instanceof JsonElement) {
					response = new Response(200, "application/json", new Gson().toJson((JsonElement) answer));
				} else {
					String text = String.valueOf(answer);
					response = new Response(200, text.startsWith("<") ? "text/xml" : "application/json", text);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = new Response(500, "application/json", "{\"error\":\"" + e + "\"}");
		}
		try {
			exchange.getResponseHeaders().set("Content-Type", response.contentType + "; charset=utf-8");
			exchange.getResponseHeaders().set("Connection", "close");
			exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(response.body);
			}
		} catch (Exception e) {
			System.err.println("stub server: " + path + ": " + e);
		} finally {
			exchange.close();
		}
	}

	static Request parse(HttpExchange exchange) throws Exception {
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
		String rawPath = exchange.getRequestURI().getRawPath();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		// No '?': the parameters, if any, follow the path's first '&'.
		if (rawQuery == null && rawPath.contains("&")) {
			rawQuery = rawPath.substring(rawPath.indexOf('&') + 1);
			rawPath = rawPath.substring(0, rawPath.indexOf('&'));
		}
		String path = decode(rawPath).replaceAll("/+", "/");
		Request request = new Request(exchange.getRequestMethod(), host, path);
		parseQuery(rawQuery, request.params);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		exchange.getRequestBody().transferTo(body);
		request.body = body.toByteArray();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(request, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
		} else if (request.body.length > 0 && !type.contains("json")) {
			parseQuery(new String(request.body, StandardCharsets.UTF_8), request.params);
		}
		return request;
	}

	static void parseQuery(String query, Map<String, String> into) {
		if (query == null) {
			return;
		}
		for (String pair : query.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
	}

	/** A query's text decoded; text that is not valid percent-encoding stays as it came. */
	static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}

	static void parseMultipart(Request request, String boundary) {
		String body = new String(request.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			String content = part.substring(split + 4).replaceAll("\r\n$", "");
			String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
			if (head.contains("filename=")) {
				request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	/** The data file stubs/server/data/NAME.json. */
	public static synchronized JsonObject data(String name) {
		return data.computeIfAbsent(name, n -> {
			Path file = Paths.get(System.getProperty("stub.data", "stubs/server/data"), n + ".json");
			try {
				return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			} catch (Exception e) {
				throw new IllegalStateException("stub data " + file + ": " + e);
			}
		});
	}

	/** The stored list NAME, made empty on first use. */
	public static JsonArray stored(String name) {
		return store.computeIfAbsent(name, n -> new JsonArray());
	}

	public static Response error(int status, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("error", message);
		return new Response(status, "application/json", o.toString());
	}

	/** Kilometres between two points. */
	public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Items [from, from + count) of an array. */
	public static JsonArray slice(JsonArray all, int from, int count) {
		JsonArray out = new JsonArray();
		for (int i = Math.max(0, from); i < all.size() && i < from + count; i++) {
			out.add(all.get(i));
		}
		return out;
	}

	/** A deep copy, so that an answer never changes the data it was made from. */
	public static JsonObject copy(JsonObject o) {
		return o.deepCopy();
	}
}
