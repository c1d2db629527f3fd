package com.mimero.scanstats;

import com.mimero.common.ColorableSizeableGraph;
import com.mimero.common.Graph;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.IntPredicate;

/**
 * Colour coding for the connected node set of largest Kulldorff statistic (PSS) whose total node
 * size is at most maxSize; prizes are integer counts. Holds the dynamic programme that
 * RefinedColorCoding shares.
 */
public class ParametricRefinedColorCodingExtended {
	private static Random random = new Random();

	/** Makes the colourings repeatable. */
	public static void setRandomSeed(long seed) {
		random = new Random(seed);
	}

	/**
	 * Refined: each connected group of positive-prize nodes is one unit that needs a colour of its
	 * own, zero-prize nodes join freely as connectors, so a set holds at most k such groups, whole.
	 */
	public static MacsSolution colCodeMACSIter(ColorableSizeableGraph G, int k, int maxSize, int repeat) {
		return search(G, k, maxSize, 1, repeat, true).get(0);
	}

	/**
	 * Not refined: every node needs a colour of its own, so a set holds at most k nodes. Returns the
	 * numSolutions best distinct sets found, best first.
	 */
	public static List<MacsSolution> colCodeMACSIterNotRefined(ColorableSizeableGraph G, int k, int maxSize,
			int numSolutions, int repeat) {
		return search(G, k, maxSize, numSolutions, repeat, false);
	}

	private static List<MacsSolution> search(ColorableSizeableGraph G, int k, int maxSize, int numSolutions,
			int repeat, boolean refined) {
		List<List<Integer>> units = units(G, u -> refined && G.getPrize(u) > 0);
		int m = units.size();
		int[] weight = new int[m];
		int[] value = new int[m];
		double Ct = 0, Bt = 0;
		for (int i = 0; i < m; i++) {
			for (int u : units.get(i)) {
				weight[i] += G.getSize(u);
				value[i] += (int) G.getPrize(u);
			}
			Ct += value[i];
			Bt += weight[i];
		}
		int[][] neighbours = neighbours(G, units);
		List<MacsSolution> top = new ArrayList<MacsSolution>();
		for (int r = 0; r < repeat; r++) {
			int[] colour = new int[m];
			for (int i = 0; i < m; i++)
				colour[i] = !refined || value[i] > 0 ? random.nextInt(k) : -1;
			for (Tree tree : trees(colour, weight, value, neighbours, maxSize))
				offer(top, numSolutions, PSS.kulldorff(tree.value, tree.weight, Ct, Bt), tree, units);
		}
		List<MacsSolution> solutions = new ArrayList<MacsSolution>();
		for (MacsSolution s : top)
			solutions.add(new MacsSolution(s.getNodes(), PSS.kulldorff(G, s.getNodes())));
		if (solutions.isEmpty())
			solutions.add(new MacsSolution(new TreeSet<Integer>(), 0.0));
		return solutions;
	}

	/** A tree of units: their colour set, total weight and total value. */
	static final class Tree {
		final int colours, weight, value;
		final BitSet units;

		Tree(int colours, int weight, int value, BitSet units) {
			this.colours = colours;
			this.weight = weight;
			this.value = value;
			this.units = units;
		}
	}

	/**
	 * One colouring's dynamic programme over trees of units. A coloured unit (colour >= 0) needs a
	 * colour that no other unit of the tree has; an uncoloured one (-1) joins freely; the total
	 * weight is at most maxWeight. A tree of t units rooted at v is a tree of fewer units rooted at
	 * v joined to one rooted at a neighbour of v. For each t, root, colour set and weight the trees
	 * of largest and smallest value are kept; all kept trees are returned.
	 */
	static List<Tree> trees(int[] colour, int[] weight, int[] value, int[][] neighbours, int maxWeight) {
		int m = colour.length;
		List<List<HashMap<Long, Tree[]>>> byUnits = new ArrayList<List<HashMap<Long, Tree[]>>>();
		List<HashMap<Long, Tree[]>> level = new ArrayList<HashMap<Long, Tree[]>>();
		List<Tree> all = new ArrayList<Tree>();
		boolean found = false;
		for (int v = 0; v < m; v++) {
			HashMap<Long, Tree[]> kept = new HashMap<Long, Tree[]>();
			if (weight[v] <= maxWeight) {
				BitSet units = new BitSet();
				units.set(v);
				keep(kept, new Tree(colour[v] < 0 ? 0 : 1 << colour[v], weight[v], value[v], units));
				found = true;
			}
			level.add(kept);
		}
		while (found) {
			byUnits.add(level);
			int t = byUnits.size() + 1;
			level = new ArrayList<HashMap<Long, Tree[]>>();
			found = false;
			for (int v = 0; v < m; v++) {
				HashMap<Long, Tree[]> kept = new HashMap<Long, Tree[]>();
				for (int t1 = 1; t1 < t; t1++)
					for (Tree[] a : byUnits.get(t1 - 1).get(v).values())
						for (int u : neighbours[v])
							for (Tree[] b : byUnits.get(t - t1 - 1).get(u).values())
								if ((a[0].colours & b[0].colours) == 0 && a[0].weight + b[0].weight <= maxWeight)
									for (Tree x : a)
										for (Tree y : b)
											if (!x.units.intersects(y.units)) {
												BitSet units = (BitSet) x.units.clone();
												units.or(y.units);
												keep(kept, new Tree(x.colours | y.colours, x.weight + y.weight,
														x.value + y.value, units));
											}
				found |= !kept.isEmpty();
				level.add(kept);
			}
		}
		for (List<HashMap<Long, Tree[]>> kept : byUnits)
			for (HashMap<Long, Tree[]> atRoot : kept)
				for (Tree[] extremes : atRoot.values()) {
					all.add(extremes[0]);
					if (extremes[1] != extremes[0])
						all.add(extremes[1]);
				}
		return all;
	}

	/** Keeps tree if its value is the largest or smallest of its colour set and weight. */
	private static void keep(HashMap<Long, Tree[]> kept, Tree tree) {
		Tree[] extremes = kept.computeIfAbsent(((long) tree.weight << 32) | tree.colours, key -> new Tree[] { tree, tree });
		if (tree.value > extremes[0].value)
			extremes[0] = tree;
		if (tree.value < extremes[1].value)
			extremes[1] = tree;
	}

	/**
	 * The units of G in node order: each connected group of nodes that grouped accepts is one unit,
	 * every other node a unit of its own.
	 */
	static List<List<Integer>> units(Graph G, IntPredicate grouped) {
		List<List<Integer>> units = new ArrayList<List<Integer>>();
		Set<Integer> seen = new HashSet<Integer>();
		for (Integer start : G.getAllNodes()) {
			if (!seen.add(start))
				continue;
			List<Integer> unit = new ArrayList<Integer>();
			ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
			queue.add(start);
			while (!queue.isEmpty()) {
				int u = queue.poll();
				unit.add(u);
				if (grouped.test(u))
					for (Integer v : G.getNeighbors(u))
						if (grouped.test(v) && seen.add(v))
							queue.add(v);
			}
			units.add(unit);
		}
		return units;
	}

	/** For each unit, the units next to it. */
	static int[][] neighbours(Graph G, List<List<Integer>> units) {
		HashMap<Integer, Integer> unitOf = new HashMap<Integer, Integer>();
		for (int i = 0; i < units.size(); i++)
			for (int u : units.get(i))
				unitOf.put(u, i);
		int[][] neighbours = new int[units.size()][];
		for (int i = 0; i < units.size(); i++) {
			Set<Integer> next = new LinkedHashSet<Integer>();
			for (int u : units.get(i))
				for (Integer v : G.getNeighbors(u))
					if (unitOf.get(v) != i)
						next.add(unitOf.get(v));
			neighbours[i] = next.stream().mapToInt(Integer::intValue).toArray();
		}
		return neighbours;
	}

	/** Puts the nodes of tree, with score, into top (best first, at most limit distinct sets). */
	static void offer(List<MacsSolution> top, int limit, double score, Tree tree, List<List<Integer>> units) {
		if (top.size() == limit && score <= top.get(limit - 1).getAnomalyScore())
			return;
		Set<Integer> nodes = new TreeSet<Integer>();
		for (int i = tree.units.nextSetBit(0); i >= 0; i = tree.units.nextSetBit(i + 1))
			nodes.addAll(units.get(i));
		int at = 0;
		for (MacsSolution s : top) {
			if (s.getNodes().equals(nodes))
				return;
			if (s.getAnomalyScore() >= score)
				at++;
		}
		top.add(at, new MacsSolution(nodes, score));
		if (top.size() > limit)
			top.remove(limit);
	}
}
