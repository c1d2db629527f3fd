/*
 * Checks the scan statistics on tiny edgeless graphs built by two helpers. It covers the Kulldorff
 * mean and minimum over count replicates in PSS, and the Berk-Jones score, mean and minimum over
 * p-value replicates in NPSS, against values worked out by hand.
 */
package com.mimero.scanstats;

import com.mimero.common.ColorableGraph;
import com.mimero.common.ColorableSizeableGraph;

import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class StatisticsTest {

	/**
	 * Each node's prize is its count, with 1 as the third argument for every node.
	 */
	static ColorableSizeableGraph counts(double... prizes) {
		ColorableSizeableGraph G = new ColorableSizeableGraph();
		for (int u = 0; u < prizes.length; u++)
			G.addNode(u, prizes[u], 1);
		return G;
	}

	/**
	 * The p-values go in the third argument, with 0 as the prize.
	 */
	static ColorableGraph pvalues(double... prizes) {
		ColorableGraph G = new ColorableGraph();
		for (int u = 0; u < prizes.length; u++)
			G.addNode(u, 0, prizes[u]);
		return G;
	}

	@Test
	public void testKulldorffMeanAndMinOverReplicates() {
		// {0} in counts (2,0,0): 2 ln(2/1) + 0 ln 0 - 2 ln(2/3) = 2 ln 3; in (1,1,0): ln(1/2) - 2 ln(2/3).
		ColorableSizeableGraph[] replicates = { counts(2, 0, 0), counts(1, 1, 0) };
		// The mean is (2 ln 3 + 0.1178) / 2 = (2.1972 + 0.1178) / 2 = 1.1575.
		Assert.assertEquals(1.1575038064963, PSS.averageKulldorff(replicates, Set.of(0)), 1e-9);
		// The second replicate's ln(1/2) - 2 ln(2/3) = -0.6931 + 0.8109 = 0.1178 is the smaller.
		Assert.assertEquals(0.1177830356564, PSS.minKulldorff(replicates, Set.of(0)), 1e-9);
	}

	@Test
	public void testBerkJonesTakesBestLevelUpToAlphaMaxWhereMoreThanExpectedAreSignificant() {
		// Levels 0.01 (N=1: 2.38598) and 0.05 (N=2: 3.32146) count; 0.5 is above alphaMax. In the
		// second replicate the only level, 0.3, has N/n = 0.25 <= 0.3, so it scores 0.
		ColorableGraph[] replicates = { pvalues(0.01, 0.05, 0.5, 0.2), pvalues(0.3, 0.6, 0.7, 0.8) };
		Set<Integer> nodes = Set.of(0, 1, 2, 3);
		Assert.assertEquals(3.3214624136433, NPSS.berkJones(replicates[0], nodes, 0.3), 1e-9);
		// With alphaMax 0.02, only level 0.01 is left, so the score drops to 2.38598.
		Assert.assertEquals(2.3859806150734, NPSS.berkJones(replicates[0], nodes, 0.02), 1e-9);
		// The mean of 3.32146 and the second replicate's 0.
		Assert.assertEquals(3.3214624136433 / 2, NPSS.averageBJ(replicates, nodes, 0.3), 1e-9);
		// The minimum is the second replicate's 0.
		Assert.assertEquals(0.0, NPSS.minBJ(replicates, nodes, 0.3), 1e-9);
	}
}
