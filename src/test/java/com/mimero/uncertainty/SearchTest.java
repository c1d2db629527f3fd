package com.mimero.uncertainty;

import com.mimero.common.ColorableGraph;
import com.mimero.common.Graph;
import com.mimero.common.ColorableSizeableGraph;
import com.mimero.scanstats.APDM_Reader;
import com.mimero.scanstats.APDM_Reader_Parametric;
import com.mimero.scanstats.MacsSolution;
import com.mimero.scanstats.ParametricRefinedColorCodingExtended;
import com.mimero.scanstats.RefinedColorCoding;

import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * The searches on the example files; expected sets and scores were found by trying every
 * connected set.
 */
public class SearchTest {

	static ColorableSizeableGraph[] countReplicates() throws Exception {
		ColorableSizeableGraph G = (ColorableSizeableGraph) new APDM_Reader_Parametric().read("examples/graph_parametric.txt")[0];
		int[][] counts = MatrixReader.readIntegerMatrix("examples/counts.txt", 3, G.size());
		ColorableSizeableGraph[] replicates = new ColorableSizeableGraph[3];
		for (int i = 0; i < 3; i++) {
			replicates[i] = G.shallowCopy();
			for (int j = 0; j < G.size(); j++)
				replicates[i].setPrize(j, counts[i][j]);
		}
		return replicates;
	}

	@Test
	public void testNotRefinedBaselinesBoundTheNodesByK() throws Exception {
		// With k = 2 no set of two nodes holds both 3 and 5; replicate 1's {5} has the best mean.
		MacsSolution best = Baselines.bestMaxSolutionKulldorffNotRefined(countReplicates(), 2, 30, 100);
		Assert.assertEquals(Set.of(5), best.getNodes());
		Assert.assertEquals(6.2000209556701, best.getAnomalyScore(), 1e-9);
		MacsSolution aggregated = Baselines.aggregatedSingleInstanceKulldorffNotRefined(countReplicates(), 3, 30, 100);
		Assert.assertEquals(Set.of(3, 4, 5), aggregated.getNodes());
		Assert.assertEquals(10.7657853404448, aggregated.getAnomalyScore(), 1e-9);
	}

	@Test
	public void testRefinedSearchKeepsTheSizeBoundAndJoinsZeroPrizeConnectors() throws Exception {
		ColorableSizeableGraph G = countReplicates()[0];
		// 3 and 5 (counts 6 and 5) need the zero-count node 4 between them: sizes 10 each.
		MacsSolution within30 = ParametricRefinedColorCodingExtended.colCodeMACSIter(G, 2, 30, 50);
		Assert.assertEquals(Set.of(3, 4, 5), within30.getNodes());
		Assert.assertEquals(11.1685347598775, within30.getAnomalyScore(), 1e-9);
		MacsSolution within20 = ParametricRefinedColorCodingExtended.colCodeMACSIter(G, 2, 20, 50);
		Assert.assertEquals(Set.of(3), within20.getNodes());
	}

	@Test
	public void testBerkJonesSearchTriesNoLevelBelowL() throws Exception {
		ColorableGraph G = new ColorableGraph((Graph) new APDM_Reader().read("examples/graph.txt")[0]);
		// Node prizes 0.01, 0.02, 0.03 on 3, 4, 5; every other p-value is above alphaMax 0.15.
		Assert.assertEquals(Set.of(3, 4, 5), RefinedColorCoding.colCodeMACSIter(G, 0.15, 3, 100, 0.0).getNodes());
		Assert.assertEquals(Set.of(), RefinedColorCoding.colCodeMACSIter(G, 0.15, 3, 100, 0.05).getNodes());
	}
}
