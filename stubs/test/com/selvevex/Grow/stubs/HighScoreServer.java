// Stand-in for the game's high-score server (Database.Server's other end): keeps the scores sent to
// it in memory, per level, and answers in the form HighScores parses. Listens on 127.0.0.1 only.
package com.selvevex.Grow.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HighScoreServer {

	/** A player's best score on one board; order breaks ties (who reached the score first). */
	private static class Entry {
		String playerID;
		int score;
		long order;
	}

	private final HttpServer server;
	/** Board per level; every level <= 0 is the one adventure-total board, 0. */
	private final Map<Integer, Map<String, Entry>> boards = new HashMap<Integer, Map<String, Entry>>();
	private final Map<String, String> names = new HashMap<String, String>();
	private long submissions;
	private boolean stopped;

	/** Binds 127.0.0.1:port (0 picks a free port); start() begins answering. */
	public HighScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	/** Closes the port; a second call does nothing */
	public synchronized void stop() {
		if (!stopped) {
			stopped = true;
			server.stop(0);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/getHighScore")) {
				body = answer(query.get("playerID"), null, level(query), 0);
			} else if (path.equals("/submitHighScore")) {
				body = answer(query.get("playerID"), query.get("playerName"), level(query),
						Integer.parseInt(query.get("score")));
			} else {
				status = 404;
				body = "Unknown request\n";
			}
		} catch (RuntimeException e) {
			// a missing or non-numeric level or score
			status = 400;
			body = "Bad request\n";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static int level(Map<String, String> query) {
		return Math.max(0, Integer.parseInt(query.get("level")));
	}

	/**
	 * Gives a player without an ID a new one, stores a submitted name and a better positive score,
	 * and returns the player's ID, name, rank and score (rank and score 0 when not on the board),
	 * then the top ten as name and score lines.
	 */
	private synchronized String answer(String playerID, String playerName, int level, int score) {
		if (playerID == null || playerID.isEmpty()) {
			playerID = UUID.randomUUID().toString();
		}
		if (playerName != null) {
			names.put(playerID, oneLine(playerName));
		}
		Map<String, Entry> board = boards.get(level);
		if (board == null) {
			board = new HashMap<String, Entry>();
			boards.put(level, board);
		}
		Entry own = board.get(playerID);
		if (score > 0 && (own == null || score > own.score)) {
			if (own == null) {
				own = new Entry();
				own.playerID = playerID;
				board.put(playerID, own);
			}
			own.score = score;
			own.order = submissions++;
		}

		List<Entry> ranked = new ArrayList<Entry>(board.values());
		ranked.sort((a, b) -> a.score != b.score ? Integer.compare(b.score, a.score) : Long.compare(a.order, b.order));

		StringBuilder sb = new StringBuilder();
		sb.append("Acknowleged\n");
		sb.append(playerID).append('\n');
		sb.append(nameOf(playerID)).append('\n');
		sb.append(own == null ? 0 : ranked.indexOf(own) + 1).append('\n');
		sb.append(own == null ? 0 : own.score).append('\n');
		for (int i = 0; i < ranked.size() && i < 10; i++) {
			Entry e = ranked.get(i);
			sb.append(nameOf(e.playerID)).append('\n');
			sb.append(e.score).append('\n');
		}
		return sb.toString();
	}

	private String nameOf(String playerID) {
		String name = names.get(playerID);
		return name == null ? "" : name;
	}

	/** A name is one line of the reply. */
	private static String oneLine(String name) {
		return name.replaceAll("[\\r\\n]+", " ");
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery == null) {
			return query;
		}
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	/** Runs the server until the process ends: HighScoreServer PORT */
	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("usage: HighScoreServer PORT");
			System.exit(2);
		}
		HighScoreServer server = new HighScoreServer(Integer.parseInt(args[0]));
		server.start();
		System.out.println("High-score server on http://127.0.0.1:" + server.getPort() + "/");
	}
}
