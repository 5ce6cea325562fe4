package com.selvevex.Grow.Database;

import com.selvevex.Grow.Game.GameInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the high-score server. Its base URL is the GameSetting row "server"; each call is a
 * GET of base + "getHighScore" or "submitHighScore" with URL-encoded query parameters, and returns
 * the reply body, or null when there is no setting or the server can't be reached.
 */
public class Server {

    /**
     * level is an int, so only the player id needs encoding.
     */
    public static String getHighScore(String playerID, int level) {
        return get("getHighScore?playerID=" + encode(playerID) + "&level=" + level);
    }

    /**
     * Each string is encoded on its own, so an & or = in a name can't start another parameter.
     */
    public static String submitHighScore(String playerID, String playerName, int level, int score) {
        return get("submitHighScore?playerID=" + encode(playerID) + "&playerName=" + encode(playerName)
                + "&level=" + level + "&score=" + score);
    }

    private static String get(String query) {
        String base = GameInfo.database.getSetting("server");
        // No server row gives null, the same answer callers get when the network fails.
        if (base == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + query).openConnection();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line, the last one too, ends in a newline, so a non-empty body always
                    // ends with one.
                    sb.append(line).append("\n");
                }
                reader.close();
                return sb.toString();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Any I/O failure gives null, including an HTTP error status, which makes
            // getInputStream throw.
            return null;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            return value;
        }
    }
}
