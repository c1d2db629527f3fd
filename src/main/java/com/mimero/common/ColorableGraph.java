package com.mimero.common;

import java.util.HashMap;

/**
 * A Graph with a colour on each node (0 unless given).
 */
public class ColorableGraph extends Graph {
	protected HashMap<Integer, Integer> colors = new HashMap<Integer, Integer>();

	public ColorableGraph() {
	}

	/** Shares the structure of G, with prizes and colours of its own. */
	public ColorableGraph(Graph G) {
		super(G);
		if (G instanceof ColorableGraph)
			colors.putAll(((ColorableGraph) G).colors);
	}

	public void addNode(int id, int color, double prize) {
		addNode(id);
		colors.put(id, color);
		setPrize(id, prize);
	}

	public int getColor(int u) {
		return colors.getOrDefault(u, 0);
	}

	/** A copy that shares nodes and edges but holds its own prizes. */
	public ColorableGraph shallowCopy() {
		return new ColorableGraph(this);
	}
}
