package com.mimero.scanstats;

import com.mimero.common.ColorableGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * Colour coding for the connected node set of largest Berk-Jones statistic (NPSS), node prizes
 * being p-values; it runs the dynamic programme of ParametricRefinedColorCodingExtended.
 */
public class RefinedColorCoding {
	private static Random random = new Random();

	/**
	 * Plain, not refined: every node needs a colour of its own, so a set holds at most k nodes.
	 * Each p-value of G from l (the lowest level considered) up to alphaMax is tried as the level.
	 * Returns the best set found with its Berk-Jones statistic in G.
	 */
	public static MacsSolution colCodeMACSIter(ColorableGraph G, double alphaMax, int k, int repeat, double l) {
		List<List<Integer>> units = ParametricRefinedColorCodingExtended.units(G, u -> false);
		int[][] neighbours = ParametricRefinedColorCodingExtended.neighbours(G, units);
		int m = units.size();
		int[] weight = new int[m];
		Arrays.fill(weight, 1);
		Set<Double> levels = new TreeSet<Double>();
		for (Integer u : G.getAllNodes())
			if (G.getPrize(u) >= l && G.getPrize(u) <= alphaMax)
				levels.add(G.getPrize(u));
		List<MacsSolution> top = new ArrayList<MacsSolution>();
		for (int r = 0; r < repeat; r++) {
			int[] colour = new int[m];
			for (int i = 0; i < m; i++)
				colour[i] = random.nextInt(k);
			for (double a : levels) {
				int[] value = new int[m];
				for (int i = 0; i < m; i++)
					value[i] = G.getPrize(units.get(i).get(0)) <= a ? 1 : 0;
				for (ParametricRefinedColorCodingExtended.Tree tree : ParametricRefinedColorCodingExtended.trees(colour,
						weight, value, neighbours, k))
					ParametricRefinedColorCodingExtended.offer(top, 1, NPSS.berkJones(tree.value, tree.weight, a), tree,
							units);
			}
		}
		Set<Integer> nodes = top.isEmpty() ? new TreeSet<Integer>() : top.get(0).getNodes();
		return new MacsSolution(nodes, NPSS.berkJones(G, nodes, alphaMax));
	}
}
