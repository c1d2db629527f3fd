package com.mimero.scanstats;

import com.mimero.common.Graph;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;

/**
 * Reads a graph in the APDM text format: a general section with numNodes and numEdges, a node
 * section of "id weight" lines (the weight is the node's prize), and an edge section of
 * "end0 end1 weight" lines, each section closed by END. Lines starting with # and blank lines
 * are skipped; nodes are numbered 0..numNodes-1. Element 0 of the result is the Graph.
 */
public class APDM_Reader {
	private BufferedReader in;
	private int lineNumber;

	public Object[] read(String path) throws IOException, ParseException {
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			in = reader;
			lineNumber = 0;
			expect("SECTION1");
			int numNodes = -1, numEdges = -1;
			for (String line = next(); !line.equals("END"); line = next()) {
				String[] keyValue = line.split("\\s*=\\s*");
				if (keyValue.length == 2 && keyValue[0].equals("numNodes"))
					numNodes = (int) number(keyValue[1]);
				else if (keyValue.length == 2 && keyValue[0].equals("numEdges"))
					numEdges = (int) number(keyValue[1]);
			}
			if (numNodes < 0 || numEdges < 0)
				throw error("numNodes or numEdges missing in SECTION1");

			Graph G = newGraph();
			expect("SECTION2");
			for (String line = next(); !line.equals("END"); line = next()) {
				double[] fields = fields(line, nodeFields());
				if (fields[0] != (int) fields[0] || fields[0] < 0 || fields[0] >= numNodes
						|| G.getAllNodes().contains((int) fields[0]))
					throw error("node id " + fields[0] + " is not new in 0.." + (numNodes - 1));
				addNode(G, fields);
			}
			if (G.size() != numNodes)
				throw error(G.size() + " nodes, but numNodes = " + numNodes);

			expect("SECTION3");
			int edges = 0;
			for (String line = next(); !line.equals("END"); line = next(), edges++) {
				double[] fields = fields(line, 3);
				if (!G.getAllNodes().contains((int) fields[0]) || !G.getAllNodes().contains((int) fields[1]))
					throw error("edge end is not a node");
				G.addEdge((int) fields[0], (int) fields[1], fields[2]);
			}
			if (edges != numEdges)
				throw error(edges + " edges, but numEdges = " + numEdges);
			return new Object[] { G };
		}
	}

	protected Graph newGraph() {
		return new Graph();
	}

	/** How many numbers a node line holds. */
	protected int nodeFields() {
		return 2;
	}

	protected void addNode(Graph G, double[] fields) {
		G.addNode((int) fields[0]);
		G.setPrize((int) fields[0], fields[1]);
	}

	/** The next line that is neither blank nor a comment, trimmed. */
	private String next() throws IOException, ParseException {
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			lineNumber++;
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#"))
				return line;
		}
		throw error("unexpected end of file, END missing");
	}

	private void expect(String section) throws IOException, ParseException {
		if (!next().startsWith(section))
			throw error(section + " expected");
	}

	private double[] fields(String line, int count) throws ParseException {
		String[] tokens = line.split("\\s+");
		if (tokens.length != count)
			throw error(count + " fields expected, found " + tokens.length);
		double[] fields = new double[count];
		for (int i = 0; i < count; i++)
			fields[i] = number(tokens[i]);
		return fields;
	}

	private double number(String token) throws ParseException {
		try {
			return Double.parseDouble(token);
		} catch (NumberFormatException e) {
			throw error("not a number: " + token);
		}
	}

	private ParseException error(String message) {
		return new ParseException("line " + lineNumber + ": " + message, lineNumber);
	}
}
