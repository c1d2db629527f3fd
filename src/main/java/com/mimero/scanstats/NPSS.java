package com.mimero.scanstats;

import com.mimero.common.ColorableGraph;

import java.util.Set;

/**
 * Non-parametric scan statistic: Berk-Jones, where a node's prize is its p-value.
 */
public class NPSS {

	/** The mean over the replicates of the Berk-Jones statistic of nodes. */
	public static double averageBJ(ColorableGraph[] replicates, Set<Integer> nodes, double alphaMax) {
		double sum = 0;
		for (ColorableGraph G : replicates)
			sum += berkJones(G, nodes, alphaMax);
		return sum / replicates.length;
	}

	/** The smallest over the replicates of the Berk-Jones statistic of nodes. */
	public static double minBJ(ColorableGraph[] replicates, Set<Integer> nodes, double alphaMax) {
		double min = Double.POSITIVE_INFINITY;
		for (ColorableGraph G : replicates)
			min = Math.min(min, berkJones(G, nodes, alphaMax));
		return min;
	}

	/**
	 * The Berk-Jones statistic of nodes in G: the largest berkJones(N(a), n, a) over the levels a
	 * <= alphaMax that are p-values of nodes, N(a) being how many of them are at most a.
	 */
	public static double berkJones(ColorableGraph G, Set<Integer> nodes, double alphaMax) {
		double best = 0;
		for (Integer u : nodes) {
			double a = G.getPrize(u);
			if (a > alphaMax)
				continue;
			int significant = 0;
			for (Integer v : nodes)
				if (G.getPrize(v) <= a)
					significant++;
			best = Math.max(best, berkJones(significant, nodes.size(), a));
		}
		return best;
	}

	/**
	 * n KL(N/n, a), where KL(x, a) = x ln(x/a) + (1-x) ln((1-x)/(1-a)), for N of n nodes
	 * significant at level a; 0 unless N/n > a.
	 */
	public static double berkJones(int N, int n, double a) {
		if (N <= n * a)
			return 0;
		return PSS.xLogXOverY(N, n * a) + PSS.xLogXOverY(n - N, n * (1 - a));
	}
}
