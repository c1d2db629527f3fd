/*
 * Provides baseline ways to pick an anomalous node set when the same graph comes in several
 * replicates with different node prizes. Each method runs one solver on a single graph: a chosen
 * replicate, a random replicate, or a copy of the first replicate whose prizes are merged across
 * all replicates. It then rescores the found nodes over every replicate, by average or by minimum,
 * and returns a new MacsSolution holding those nodes and that score. All methods read
 * replicates[0] or index the array randomly, so an empty array throws.
 */
package com.mimero.uncertainty;

import com.mimero.common.ColorableGraph;
import com.mimero.common.ColorableSizeableGraph;
import com.mimero.scanstats.MacsSolution;
import com.mimero.scanstats.NPSS;
import com.mimero.scanstats.PSS;
import com.mimero.scanstats.ParametricRefinedColorCodingExtended;
import com.mimero.scanstats.RefinedColorCoding;

import java.util.Random;

public class Baselines {

	/**
	 * Solves each replicate on its own, scores each candidate by its average over all replicates,
	 * and keeps the highest-scoring one.
	 */
	public static MacsSolution bestMaxSolution(ColorableGraph[] replicates,
			double alphaMax, int k, int repeat, double l) {
		MacsSolution bestSolution = RefinedColorCoding.colCodeMACSIter(replicates[0], alphaMax, k, repeat, l);
		double bestScore = NPSS.averageBJ(replicates, bestSolution.getNodes(), alphaMax);
		for (int i = 1; i < replicates.length; i++) {
			MacsSolution candidateSolution = RefinedColorCoding.colCodeMACSIter(replicates[i], alphaMax, k, repeat, l);
			double candidateScore = NPSS.averageBJ(replicates, candidateSolution.getNodes(), alphaMax);				
			// The comparison is strict, so on a tie the candidate from the earlier replicate is
			// kept.
			if(candidateScore>bestScore) {
				bestSolution = candidateSolution;
				bestScore = candidateScore;
			}
			
		}
		// The solver's own single-replicate score is replaced by the score over all replicates, so
		// the returned score is comparable across the baselines.
		return new MacsSolution(bestSolution.getNodes(), bestScore);
	}

	public static MacsSolution aggregatedMinSingleInstance(ColorableGraph[] replicates, double alphaMax, int k,
			int repeat, double l) {
		// The node ids come from this copy of the first replicate, so every other replicate must
		// answer getPrize for each of those ids.
		ColorableGraph minG = replicates[0].shallowCopy();
		for(Integer i : minG.getAllNodes()) {
			 double nodePrize = Double.MIN_VALUE;
			 for(ColorableGraph G: replicates) {
				 nodePrize = Math.max(nodePrize, G.getPrize(i));
			 }
			 minG.setPrize(i, nodePrize);
		 }
		 MacsSolution solution = RefinedColorCoding.colCodeMACSIter(minG, alphaMax, k, repeat, l);
		 // The node set found on the merged graph is judged by its minimum score across
		 // replicates, not by its score on the merged graph.
		 double score = NPSS.minBJ(replicates, solution.getNodes(), alphaMax);
		 return new MacsSolution(solution.getNodes(), score);
	}

	public static MacsSolution pickOneMin(ColorableGraph[] replicates, double alphaMax, int k, int repeat, double l) {
		// The Random is unseeded, so which replicate is solved can differ between runs.
		Random random = new Random();
		ColorableGraph G = replicates[random.nextInt(replicates.length)]; 
		MacsSolution solution = RefinedColorCoding.colCodeMACSIter(G, alphaMax, k, repeat, l);
		double score = NPSS.minBJ(replicates, solution.getNodes(), alphaMax);
		return new MacsSolution(solution.getNodes(), score);
	}

	/**
	 * Like bestMaxSolution, but each candidate is ranked by its worst (minimum) score across
	 * replicates rather than its average.
	 */
	public static MacsSolution bestMaxMinSolution(ColorableGraph[] replicates, double alphaMax, int k, int repeat,
			double l) {
		MacsSolution bestSolution = RefinedColorCoding.colCodeMACSIter(replicates[0], alphaMax, k, repeat, l);
		double bestScore = NPSS.minBJ(replicates, bestSolution.getNodes(), alphaMax);
		for (int i = 1; i < replicates.length; i++) {
			MacsSolution candidateSolution = RefinedColorCoding.colCodeMACSIter(replicates[i], alphaMax, k, repeat, l);
			double candidateScore = NPSS.minBJ(replicates, candidateSolution.getNodes(), alphaMax);				
			if(candidateScore>bestScore) {
				bestSolution = candidateSolution;
				bestScore = candidateScore;
			}
			
		}
		return new MacsSolution(bestSolution.getNodes(), bestScore);
	}

	/**
	 * Replaces each node's prize with its mean over all replicates, solves that one graph, then
	 * scores the result by its average across the replicates.
	 */
	public static MacsSolution aggregatedSingleInstance(ColorableGraph[] replicates, double alphaMax, int k, int repeat,
			double l) {
		ColorableGraph averageG = replicates[0].shallowCopy();
		for(Integer i : averageG.getAllNodes()) {
			 double nodePrize = 0;
			 for(ColorableGraph G: replicates) {
				 nodePrize += G.getPrize(i);
			 }
			 // Mean prize, e.g. prizes 1, 0, 0, 0, 0 over five replicates give 0.2.
			 nodePrize /= replicates.length;
			 averageG.setPrize(i, nodePrize);
		 }
		 MacsSolution solution = RefinedColorCoding.colCodeMACSIter(averageG, alphaMax, k, repeat, l);
		 double score = NPSS.averageBJ(replicates, solution.getNodes(), alphaMax);
		 return new MacsSolution(solution.getNodes(), score);
	}

	public static MacsSolution pickOne(ColorableGraph[] replicates, double alphaMax, int k, int repeat, double l) {
		Random random = new Random();
		ColorableGraph G = replicates[random.nextInt(replicates.length)];
		MacsSolution solution = RefinedColorCoding.colCodeMACSIter(G, alphaMax, k, repeat, l);
		double score = NPSS.averageBJ(replicates, solution.getNodes(), alphaMax);
		return new MacsSolution(solution.getNodes(), score);
	}

	/**
	 * Uses the same best-of-replicates loop as bestMaxSolution, but with the size-aware solver
	 * bounded by maxSize and average Kulldorff scoring.
	 */
	public static MacsSolution bestMaxSolutionKulldorff(ColorableSizeableGraph[] replicates, int k, int maxSize,
			int repeat) {
		MacsSolution bestSolution = ParametricRefinedColorCodingExtended.colCodeMACSIter(replicates[0], k, maxSize, repeat);
		double bestScore = PSS.averageKulldorff(replicates, bestSolution.getNodes());
		for (int i = 1; i < replicates.length; i++) {
			MacsSolution candidateSolution = ParametricRefinedColorCodingExtended.colCodeMACSIter(replicates[i], k, maxSize, repeat);
			double candidateScore = PSS.averageKulldorff(replicates, candidateSolution.getNodes());			
			if(candidateScore>bestScore) {
				bestSolution = candidateSolution;
				bestScore = candidateScore;
			}
			
		}
		return new MacsSolution(bestSolution.getNodes(), bestScore);
	}

	public static MacsSolution aggregatedSingleInstanceKulldorff(ColorableSizeableGraph[] replicates, int k,
			int maxSize, int repeat) {
		ColorableSizeableGraph averageG = replicates[0].shallowCopy();
		for(Integer i : averageG.getAllNodes()) {
			 double nodePrize = 0;
			 for(ColorableSizeableGraph G: replicates) {
				 nodePrize += G.getPrize(i);
			 }
			 nodePrize /= replicates.length;
			 // The cast truncates the mean toward zero, so a node with prize 1 in only one of five
			 // replicates gets 0.2 and then 0, and only prizes present in every replicate survive
			 // as 1.
			 nodePrize = (int) nodePrize;
			 averageG.setPrize(i, nodePrize);
		 }
		 MacsSolution solution = ParametricRefinedColorCodingExtended.colCodeMACSIter(averageG, k, maxSize, repeat);
		 double score = PSS.averageKulldorff(replicates, solution.getNodes());
		 return new MacsSolution(solution.getNodes(), score);
	}

	/**
	 * Solves one random replicate; nextInt throws IllegalArgumentException when the array is
	 * empty.
	 */
	public static MacsSolution pickOneKulldorff(ColorableSizeableGraph[] replicates, int k, int maxSize, int repeat) {
		Random random = new Random();
		ColorableSizeableGraph G = replicates[random.nextInt(replicates.length)];
		MacsSolution solution = ParametricRefinedColorCodingExtended.colCodeMACSIter(G, k, maxSize, repeat);
		double score = PSS.averageKulldorff(replicates, solution.getNodes());
		return new MacsSolution(solution.getNodes(), score);
	}

	public static MacsSolution bestMaxSolutionKulldorffNotRefined(ColorableSizeableGraph[] replicates, int k,
			int maxSize, int repeat) {
		// The non-refined solver returns several results, and only the element at index 0 is used
		// as this replicate's candidate.
		MacsSolution bestSolution = ParametricRefinedColorCodingExtended.colCodeMACSIterNotRefined(replicates[0], k, maxSize, 1, repeat).get(0);
		double bestScore = PSS.averageKulldorff(replicates, bestSolution.getNodes());
		for (int i = 1; i < replicates.length; i++) {
			MacsSolution candidateSolution = ParametricRefinedColorCodingExtended.colCodeMACSIterNotRefined(replicates[i], k, maxSize, 1, repeat).get(0);
			double candidateScore = PSS.averageKulldorff(replicates, candidateSolution.getNodes());			
			if(candidateScore>bestScore) {
				bestSolution = candidateSolution;
				bestScore = candidateScore;
			}
			
		}
		return new MacsSolution(bestSolution.getNodes(), bestScore);
	}

	public static MacsSolution aggregatedSingleInstanceKulldorffNotRefined(ColorableSizeableGraph[] replicates, int k,
			int maxSize, int repeat) {
		ColorableSizeableGraph averageG = replicates[0].shallowCopy();
		for(Integer i : averageG.getAllNodes()) {
			 double nodePrize = 0;
			 for(ColorableSizeableGraph G: replicates) {
				 nodePrize += G.getPrize(i);
			 }
			 nodePrize /= replicates.length;
			 // The mean is truncated to an integer before it is stored, as in
			 // aggregatedSingleInstanceKulldorff.
			 nodePrize = (int) nodePrize;
			 averageG.setPrize(i, nodePrize);
		 }
		 MacsSolution solution = ParametricRefinedColorCodingExtended.colCodeMACSIterNotRefined(averageG, k, maxSize, 1, repeat).get(0);
		 double score = PSS.averageKulldorff(replicates, solution.getNodes());
		 return new MacsSolution(solution.getNodes(), score);
	}

	/**
	 * Keeps the replicate solution whose minimum Kulldorff score over all replicates is highest,
	 * so it favours node sets that stay anomalous in every replicate.
	 */
	public static MacsSolution bestMaxMinSolutionKulldorff(ColorableSizeableGraph[] replicates, int k, int maxSize,
			int repeat) {
		MacsSolution bestSolution = ParametricRefinedColorCodingExtended.colCodeMACSIter(replicates[0], k, maxSize, repeat);
		double bestScore = PSS.minKulldorff(replicates, bestSolution.getNodes());
		for (int i = 1; i < replicates.length; i++) {
			MacsSolution candidateSolution = ParametricRefinedColorCodingExtended.colCodeMACSIter(replicates[i], k, maxSize, repeat);
			double candidateScore = PSS.minKulldorff(replicates, candidateSolution.getNodes());			
			if(candidateScore>bestScore) {
				bestSolution = candidateSolution;
				bestScore = candidateScore;
			}
			
		}
		return new MacsSolution(bestSolution.getNodes(), bestScore);
	}

	public static MacsSolution aggregatedMinSingleInstanceKulldorff(ColorableSizeableGraph[] replicates, int k,
			int maxSize, int repeat) {
		ColorableSizeableGraph minG = replicates[0].shallowCopy();
		for(Integer i : minG.getAllNodes()) {
			 // Starting from Double.MAX_VALUE means the first replicate's prize always replaces
			 // it, so the loop yields the true minimum.
			 double nodePrize = Double.MAX_VALUE;
			 for(ColorableSizeableGraph G: replicates) {
				 nodePrize = Math.min(G.getPrize(i), nodePrize);
			 }
			 // The minimum is truncated toward zero, e.g. prizes 2.7 and 3 give 2.7 and then 2.
			 nodePrize = (int) nodePrize;
			 minG.setPrize(i, nodePrize);
		 }
		 MacsSolution solution = ParametricRefinedColorCodingExtended.colCodeMACSIter(minG, k, maxSize, repeat);
		 double score = PSS.minKulldorff(replicates, solution.getNodes());
		 return new MacsSolution(solution.getNodes(), score);
	}

	/**
	 * Same as pickOneKulldorff, but the solution from the random replicate is scored by its
	 * minimum Kulldorff value across replicates.
	 */
	public static MacsSolution pickOneMinKulldorff(ColorableSizeableGraph[] replicates, int k, int maxSize, int repeat) {
		Random random = new Random();
		ColorableSizeableGraph G = replicates[random.nextInt(replicates.length)];
		MacsSolution solution = ParametricRefinedColorCodingExtended.colCodeMACSIter(G, k, maxSize, repeat);
		double score = PSS.minKulldorff(replicates, solution.getNodes());
		return new MacsSolution(solution.getNodes(), score);
	}

}
