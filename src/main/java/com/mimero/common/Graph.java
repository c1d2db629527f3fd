package com.mimero.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * An undirected graph with a prize on each node and a weight on each edge. Nodes and neighbours
 * keep the order in which they were added.
 */
public class Graph {
	/** Node id to neighbour id to the edge between them; both ends hold the same Edge. */
	public LinkedHashMap<Integer, LinkedHashMap<Integer, Edge>> adjacencyList;
	protected HashMap<Integer, Double> prizes;

	public Graph() {
		adjacencyList = new LinkedHashMap<Integer, LinkedHashMap<Integer, Edge>>();
		prizes = new HashMap<Integer, Double>();
	}

	/** Shares the structure of G, with prizes of its own. */
	protected Graph(Graph G) {
		adjacencyList = G.adjacencyList;
		prizes = new HashMap<Integer, Double>(G.prizes);
	}

	public static Graph completeGraph(int n) {
		Graph G = new Graph();
		for (int u = 0; u < n; u++)
			G.addNode(u);
		for (int u = 0; u < n; u++)
			for (int v = u + 1; v < n; v++)
				G.addEdge(u, v);
		return G;
	}

	public static Graph pathGraph(int n) {
		Graph G = new Graph();
		for (int u = 0; u < n; u++)
			G.addNode(u);
		for (int u = 1; u < n; u++)
			G.addEdge(u - 1, u);
		return G;
	}

	public void addNode(int id) {
		if (!adjacencyList.containsKey(id))
			adjacencyList.put(id, new LinkedHashMap<Integer, Edge>());
		if (!prizes.containsKey(id))
			prizes.put(id, 0.0);
	}

	/** Adds an edge of weight 1. */
	public void addEdge(int u, int v) {
		addEdge(u, v, 1.0);
	}

	public void addEdge(int u, int v, double weight) {
		Edge e = new Edge(u, v, weight);
		adjacencyList.get(u).put(v, e);
		adjacencyList.get(v).put(u, e);
	}

	public void setWeight(int u, int v, double weight) {
		adjacencyList.get(u).get(v).setWeight(weight);
	}

	public Set<Integer> getAllNodes() {
		return adjacencyList.keySet();
	}

	public int[] getAllNodesArray() {
		return getAllNodes().stream().mapToInt(Integer::intValue).toArray();
	}

	/** Each edge once, listed at the end it was added from. */
	public List<Edge> getAllEdges() {
		List<Edge> edges = new ArrayList<Edge>();
		for (Integer u : getAllNodes())
			for (Edge e : adjacencyList.get(u).values())
				if (e.getU() == u)
					edges.add(e);
		return edges;
	}

	public Set<Integer> getNeighbors(int u) {
		return adjacencyList.get(u).keySet();
	}

	public int size() {
		return adjacencyList.size();
	}

	public double getPrize(int u) {
		return prizes.get(u);
	}

	public void setPrize(int u, double prize) {
		prizes.put(u, prize);
	}
}
