/*
 * Parses a newline-separated server reply into player ID, name, rank, score and two-line entries,
 * flagging error when the first line is wrong or fewer than five lines arrive.
 */
package com.selvevex.Grow.Database;

import java.util.ArrayList;

public class HighScores {
	public String playerID;
	public String name;
	public int rank;
	public int score;
	public ArrayList<String>[]topTen;
	public boolean error = false;
	
	public HighScores(String str) {
		String[] lines = str.split("\\r?\\n");
		int i = 0;
		if (!lines[i++].equals("Acknowleged") || lines.length < 5) {
			error = true;
						
			return;
		}
		
		playerID = lines[i++];
		name = lines[i++];
		rank = new Integer(lines[i++]);
		score = new Integer(lines[i++]);
		
		// E.g. 9 lines give (9-5)/2 = 2 entries; an odd leftover line is ignored.
		int n = (lines.length -5)/2;
		topTen = new ArrayList[n];
		for (int j = 0; j < n; j++) {
			topTen[j] = new ArrayList<String>(2);
			topTen[j].add(lines[i++]);
			topTen[j].add(lines[i++]);
		}
	}

	
}
