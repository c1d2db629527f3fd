package com.mimero.scanstats;

import com.mimero.common.ColorableSizeableGraph;

import java.util.Set;

/**
 * Parametric scan statistic: Kulldorff's, where a node's prize is its count and its size its
 * baseline.
 */
public class PSS {

	/** The mean over the replicates of the Kulldorff statistic of nodes. */
	public static double averageKulldorff(ColorableSizeableGraph[] replicates, Set<Integer> nodes) {
		double sum = 0;
		for (ColorableSizeableGraph G : replicates)
			sum += kulldorff(G, nodes);
		return sum / replicates.length;
	}

	/** The smallest over the replicates of the Kulldorff statistic of nodes. */
	public static double minKulldorff(ColorableSizeableGraph[] replicates, Set<Integer> nodes) {
		double min = Double.POSITIVE_INFINITY;
		for (ColorableSizeableGraph G : replicates)
			min = Math.min(min, kulldorff(G, nodes));
		return min;
	}

	/** The Kulldorff statistic of nodes in G. */
	public static double kulldorff(ColorableSizeableGraph G, Set<Integer> nodes) {
		double C = 0, B = 0, Ct = 0, Bt = 0;
		for (Integer u : G.getAllNodes()) {
			Ct += G.getPrize(u);
			Bt += G.getSize(u);
			if (nodes.contains(u)) {
				C += G.getPrize(u);
				B += G.getSize(u);
			}
		}
		return kulldorff(C, B, Ct, Bt);
	}

	/**
	 * C ln(C/B) + (Ct-C) ln((Ct-C)/(Bt-B)) - Ct ln(Ct/Bt) for a set of count C and size B in a
	 * graph of total count Ct and total size Bt.
	 */
	public static double kulldorff(double C, double B, double Ct, double Bt) {
		return xLogXOverY(C, B) + xLogXOverY(Ct - C, Bt - B) - xLogXOverY(Ct, Bt);
	}

	/** x ln(x/y), with 0 ln 0 = 0. */
	static double xLogXOverY(double x, double y) {
		return x == 0 ? 0 : x * Math.log(x / y);
	}
}
