package com.mimero.scanstats;

import java.util.Set;

/**
 * A maximum anomalous connected subgraph: its node ids and its anomaly score.
 */
public class MacsSolution {
	private final Set<Integer> nodes;
	private final double anomalyScore;

	public MacsSolution(Set<Integer> nodes, double anomalyScore) {
		this.nodes = nodes;
		this.anomalyScore = anomalyScore;
	}

	public Set<Integer> getNodes() {
		return nodes;
	}

	public double getAnomalyScore() {
		return anomalyScore;
	}
}
