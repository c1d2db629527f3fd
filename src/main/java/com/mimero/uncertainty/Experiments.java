/*
 * Runs one graph anomaly-detection experiment over a set of replicate node values and prints its
 * result, with main choosing among thirteen run methods by the first argument. Each run method
 * reads a graph file and a matrix whose row i holds one value per node for replicate i. It builds
 * t shallow copies of the graph and sets each copy's prizes from one row. It then times a single
 * Baselines call over that replicate array and prints the predicted node set plus a
 * comma-separated line of file name, anomaly score and elapsed milliseconds. Kulldorff runs use
 * the parametric reader, integer counts and a maxSize argument; BJ runs use the plain reader,
 * double values, a fixed alphaMax and an optional l.
 */
package com.mimero.uncertainty;

import com.mimero.common.ColorableGraph;
import com.mimero.common.ColorableSizeableGraph;
import com.mimero.common.Graph;
import com.mimero.scanstats.APDM_Reader;
import com.mimero.scanstats.APDM_Reader_Parametric;
import com.mimero.scanstats.MacsSolution;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;

/**
 * experiments for experiments with uncertain data
 *
 */
public class Experiments
{
    /**
     * Expects args as op, graph file, replicates file, null-scores file, t, maxSize and null-score
     * count, then optional k and iter, so it needs at least seven entries; fewer throw
     * ArrayIndexOutOfBoundsException. Besides the Baselines.bestMaxSolutionKulldorff result, it
     * reads nullScoresSize values from the first row of the null-scores file. After the score and
     * run time, it prints the fraction of those values at or above the observed score.
     */
    public static void runKulldorffPval(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        String nullScoresFile = args[3];
        // t sets both how many matrix rows are read and how many replicate graphs are built.
        int t                 = Integer.parseInt(args[4]);
        int maxSize           = Integer.parseInt(args[5]);
        int nullScoresSize    = Integer.parseInt(args[6]);
        
        // Optional arguments fall back by position: with args.length == 8, k comes from args[7]
        // and iter stays 1000; with 7 entries both defaults apply, k = 6 and iter = 1000.
        int k      = (args.length > 7 ? Integer.parseInt(args[7]) : 6);
        int iter   = (args.length > 8 ? Integer.parseInt(args[8]) : 1000);
    
        APDM_Reader_Parametric reader = new APDM_Reader_Parametric();
        Object[] parsedObjects             = reader.read(graphFile);
        // The reader returns an Object array and only element 0 is used; a graph file whose first
        // parsed object is not a ColorableSizeableGraph fails here with ClassCastException.
        ColorableSizeableGraph  G          = (ColorableSizeableGraph) parsedObjects[0];
        
        // Row i of counts gives replicate i and column j gives node j, so the result must hold at
        // least t rows of G.size() integers each; a shorter row makes the loop below throw
        // ArrayIndexOutOfBoundsException.
        int[][] counts = MatrixReader.readIntegerMatrix(replicatesFile, t, G.size());
        
        ColorableSizeableGraph replicates[] = new ColorableSizeableGraph[t];
        for (int i = 0; i < t; i++) {
            // Every replicate starts from the same parsed graph, and its prize is overwritten for
            // every node index from 0 to G.size() - 1, so the replicates differ in the prize
            // values taken from counts.
            ColorableSizeableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        // Only the solver call is timed; the graph and matrix reading above and the null-score
        // reading below fall outside the measured interval. The difference is wall-clock
        // milliseconds, converted to double.
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.bestMaxSolutionKulldorff(replicates, k, maxSize, iter);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        // Read null scores
        double[] nullScores = MatrixReader.readDoubleMatrix(nullScoresFile, 1, nullScoresSize)[0];
        
        
        // Compute the p-value
        double pvalue = 0;
        // The observed score is read once and used both for the p-value count and for the printed
        // line.
        double score = p.getAnomalyScore();
        for (double nullScore: nullScores) {
            // Null scores at or above the observed score are counted, so ties count too.
            // For example, a score of 5.0 against null scores {3, 5, 7, 4} counts 2.
            if (nullScore >= score) {
                pvalue++;
            }
        }
        // This turns the count into the fraction of null scores at least as large as the observed
        // score, in [0, 1]. The example above gives 2 / 4 = 0.5. With zero null scores this is
        // 0.0 / 0 and prints NaN.
        pvalue /= nullScores.length;
        
        // Print results
        System.out.println("Pred set: " + p.getNodes());
        // The first CSV field is the replicates path after its last slash, so data/run3.txt gives
        // run3.txt. A path with no slash gives lastIndexOf = -1, and substring(0) keeps the whole
        // string. The fields that follow are score, run time and p-value.
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + score + "," 
                + runTime + "," + pvalue);
    }
    
    /**
     * Follows the same pipeline as the p-value run without null scores. Args are op, graph file,
     * replicates file, t and maxSize, then optional k at index 5 and iter at index 6, so at least
     * five entries are required. It prints the predicted set, then file name, score and run time.
     */
    public static void runKulldorffBestMax(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        int maxSize           = Integer.parseInt(args[4]);
        
        // With six entries, k = Integer.parseInt(args[5]) and iter keeps its default of 1000.
        int k      = (args.length > 5 ? Integer.parseInt(args[5]) : 6);
        int iter   = (args.length > 6 ? Integer.parseInt(args[6]) : 1000);
    
        APDM_Reader_Parametric reader = new APDM_Reader_Parametric();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableSizeableGraph  G          = (ColorableSizeableGraph) parsedObjects[0];
        
        int[][] counts = MatrixReader.readIntegerMatrix(replicatesFile, t, G.size());
        
        ColorableSizeableGraph replicates[] = new ColorableSizeableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableSizeableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        // The whole replicate array goes to one solver call, which returns a single MacsSolution
        // whose nodes and anomaly score are printed below.
        MacsSolution p = Baselines.bestMaxSolutionKulldorff(replicates, k, maxSize, iter);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," 
                + runTime);
    }
    
    /**
     * Takes the same arguments in the same positions as runKulldorffBestMax and differs only in
     * calling Baselines.aggregatedSingleInstanceKulldorff. The Kulldorff CSV lines share the
     * layout name,score,runtime only while these methods print the same fields.
     */
    public static void runKulldorffAggregate(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        int maxSize           = Integer.parseInt(args[4]);
        
        int k      = (args.length > 5 ? Integer.parseInt(args[5]) : 6);
        int iter   = (args.length > 6 ? Integer.parseInt(args[6]) : 1000);
    
        APDM_Reader_Parametric reader = new APDM_Reader_Parametric();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableSizeableGraph  G          = (ColorableSizeableGraph) parsedObjects[0];
        
        // A t of zero reads no rows and passes an empty replicates array to the solver.
        int[][] counts = MatrixReader.readIntegerMatrix(replicatesFile, t, G.size());
        
        ColorableSizeableGraph replicates[] = new ColorableSizeableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableSizeableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.aggregatedSingleInstanceKulldorff(replicates, k, maxSize, iter);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," 
                + runTime);
    }

    /**
     * Uses the same argument layout as the other Kulldorff runs without a p-value; the solver is
     * Baselines.pickOneKulldorff, which receives k, maxSize and iter in that order.
     */
    public static void runKulldorffPickOne(String[] args) throws FileNotFoundException, IOException, ParseException
{
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        int maxSize           = Integer.parseInt(args[4]);
        
        int k      = (args.length > 5 ? Integer.parseInt(args[5]) : 6);
        int iter   = (args.length > 6 ? Integer.parseInt(args[6]) : 1000);
    
        APDM_Reader_Parametric reader = new APDM_Reader_Parametric();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableSizeableGraph  G          = (ColorableSizeableGraph) parsedObjects[0];
        
        int[][] counts = MatrixReader.readIntegerMatrix(replicatesFile, t, G.size());
        
        ColorableSizeableGraph replicates[] = new ColorableSizeableGraph[t];
        for (int i = 0; i < t; i++) {
            // shallowCopy is called once per replicate, so t replicates mean t copies of G, each
            // receiving its own row counts[i].
            ColorableSizeableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.pickOneKulldorff(replicates, k, maxSize, iter);
        long end = System.currentTimeMillis();
        // Run time is end minus start from System.currentTimeMillis, so its resolution is that of
        // the system clock, and a very fast solve can print 0.0.
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," 
                + runTime);
    }
    
    /**
     * Takes the same inputs and prints the same layout as runKulldorffBestMax; only the solver
     * differs, Baselines.bestMaxMinSolutionKulldorff.
     */
    public static void runKulldorffBestMaxMin(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        int maxSize           = Integer.parseInt(args[4]);
        
        int k      = (args.length > 5 ? Integer.parseInt(args[5]) : 6);
        int iter   = (args.length > 6 ? Integer.parseInt(args[6]) : 1000);
    
        APDM_Reader_Parametric reader = new APDM_Reader_Parametric();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableSizeableGraph  G          = (ColorableSizeableGraph) parsedObjects[0];
        
        int[][] counts = MatrixReader.readIntegerMatrix(replicatesFile, t, G.size());
        
        ColorableSizeableGraph replicates[] = new ColorableSizeableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableSizeableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.bestMaxMinSolutionKulldorff(replicates, k, maxSize, iter);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        // If replicatesFile ends with a slash, the printed name is an empty string and the line
        // starts with a comma.
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," 
                + runTime);
    }
    
    /**
     * Mirrors runKulldorffAggregate with Baselines.aggregatedMinSingleInstanceKulldorff as the
     * solver; arguments at indexes 1 to 6 mean the same.
     */
    public static void runKulldorffAggregateMin(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        int maxSize           = Integer.parseInt(args[4]);
        
        int k      = (args.length > 5 ? Integer.parseInt(args[5]) : 6);
        int iter   = (args.length > 6 ? Integer.parseInt(args[6]) : 1000);
    
        APDM_Reader_Parametric reader = new APDM_Reader_Parametric();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableSizeableGraph  G          = (ColorableSizeableGraph) parsedObjects[0];
        
        // The column count comes from G.size() of the parsed graph, so how many values per row are
        // read follows the graph's node count, not the file's layout.
        int[][] counts = MatrixReader.readIntegerMatrix(replicatesFile, t, G.size());
        
        ColorableSizeableGraph replicates[] = new ColorableSizeableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableSizeableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.aggregatedMinSingleInstanceKulldorff(replicates, k, maxSize, iter);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," 
                + runTime);
    }
    
    /**
     * Mirrors runKulldorffPickOne, calling Baselines.pickOneMinKulldorff with the same k, maxSize
     * and iter.
     */
    public static void runKulldorffPickOneMin(String[] args) throws FileNotFoundException, IOException, ParseException
{
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        int maxSize           = Integer.parseInt(args[4]);
        
        int k      = (args.length > 5 ? Integer.parseInt(args[5]) : 6);
        int iter   = (args.length > 6 ? Integer.parseInt(args[6]) : 1000);
    
        APDM_Reader_Parametric reader = new APDM_Reader_Parametric();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableSizeableGraph  G          = (ColorableSizeableGraph) parsedObjects[0];
        
        int[][] counts = MatrixReader.readIntegerMatrix(replicatesFile, t, G.size());
        
        ColorableSizeableGraph replicates[] = new ColorableSizeableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableSizeableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.pickOneMinKulldorff(replicates, k, maxSize, iter);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," 
                + runTime);
    }
    
    /**
     * The argument layout differs from the Kulldorff runs: op, graph file, replicates file and t,
     * then optional k at index 4, iter at index 5 and l at index 6. There is no maxSize, so at
     * least four entries are required. The graph comes from APDM_Reader, and replicate values are
     * doubles.
     */
    public static void runBJBestMax(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        
        int k      = (args.length > 4 ? Integer.parseInt(args[4]) : 6);
        int iter   = (args.length > 5 ? Integer.parseInt(args[5]) : 1000);
        // l defaults to 0.0 when fewer than seven arguments are given. alphaMax cannot be set from
        // the command line and is 0.15 in every BJ run.
        double l   = (args.length > 6 ? Double.parseDouble(args[6]) : 0.0);
        double alphaMax  = 0.15;
    
        APDM_Reader reader                 = new APDM_Reader();
        Object[] parsedObjects             = reader.read(graphFile);
        // Element 0 of the parsed objects is cast to Graph and wrapped in a new ColorableGraph,
        // whose shallow copies below serve as the replicates.
        ColorableGraph  G          = new ColorableGraph((Graph) parsedObjects[0]);
        
        // Unlike the Kulldorff runs, values are read as doubles and set as prizes directly, with
        // each row again holding one value per node.
        double[][] counts = MatrixReader.readDoubleMatrix(replicatesFile, t, G.size());
        
        ColorableGraph replicates[] = new ColorableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        // The BJ solvers take their arguments in the order replicates, alphaMax, k, iter, l, which
        // differs from the Kulldorff order of k, maxSize, iter.
        MacsSolution p = Baselines.bestMaxSolution(replicates, alphaMax, k, iter, l);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," + runTime);
    }
    
    /**
     * Takes the same inputs and prints the same line as runBJBestMax; the solver is
     * Baselines.aggregatedSingleInstance.
     */
    public static void runBJAggregate(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        
        int k      = (args.length > 4 ? Integer.parseInt(args[4]) : 6);
        int iter   = (args.length > 5 ? Integer.parseInt(args[5]) : 1000);
        // For example, args of length 6 leave l at 0.0, while k and iter come from args[4] and
        // args[5].
        double l   = (args.length > 6 ? Double.parseDouble(args[6]) : 0.0);
        double alphaMax  = 0.15;
    
        APDM_Reader reader                 = new APDM_Reader();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableGraph  G          = new ColorableGraph((Graph) parsedObjects[0]);
        
        double[][] counts = MatrixReader.readDoubleMatrix(replicatesFile, t, G.size());
        
        ColorableGraph replicates[] = new ColorableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.aggregatedSingleInstance(replicates, alphaMax, k, iter, l);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," + runTime);
    }
    
    /**
     * Takes the same inputs and gives the same output as the other BJ runs, with Baselines.pickOne
     * as the solver.
     */
    public static void runBJPickOne(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        
        int k      = (args.length > 4 ? Integer.parseInt(args[4]) : 6);
        int iter   = (args.length > 5 ? Integer.parseInt(args[5]) : 1000);
        double l   = (args.length > 6 ? Double.parseDouble(args[6]) : 0.0);
        double alphaMax  = 0.15;
    
        APDM_Reader reader                 = new APDM_Reader();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableGraph  G          = new ColorableGraph((Graph) parsedObjects[0]);
        
        double[][] counts = MatrixReader.readDoubleMatrix(replicatesFile, t, G.size());
        
        ColorableGraph replicates[] = new ColorableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.pickOne(replicates, alphaMax, k, iter, l);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        // BJ lines have three fields, file name, score and run time, matching the Kulldorff runs
        // that have no p-value.
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," + runTime);
    }
    
    /**
     * Takes the same inputs as runBJBestMax; the solver is Baselines.bestMaxMinSolution.
     */
    public static void runBJBestMaxMin(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        
        int k      = (args.length > 4 ? Integer.parseInt(args[4]) : 6);
        int iter   = (args.length > 5 ? Integer.parseInt(args[5]) : 1000);
        double l   = (args.length > 6 ? Double.parseDouble(args[6]) : 0.0);
        double alphaMax  = 0.15;
    
        APDM_Reader reader                 = new APDM_Reader();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableGraph  G          = new ColorableGraph((Graph) parsedObjects[0]);
        
        double[][] counts = MatrixReader.readDoubleMatrix(replicatesFile, t, G.size());
        
        ColorableGraph replicates[] = new ColorableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.bestMaxMinSolution(replicates, alphaMax, k, iter, l);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," + runTime);
    }
    
    /**
     * Takes the same inputs as runBJAggregate; the solver is
     * Baselines.aggregatedMinSingleInstance.
     */
    public static void runBJAggregateMin(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        
        int k      = (args.length > 4 ? Integer.parseInt(args[4]) : 6);
        int iter   = (args.length > 5 ? Integer.parseInt(args[5]) : 1000);
        double l   = (args.length > 6 ? Double.parseDouble(args[6]) : 0.0);
        double alphaMax  = 0.15;
    
        APDM_Reader reader                 = new APDM_Reader();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableGraph  G          = new ColorableGraph((Graph) parsedObjects[0]);
        
        double[][] counts = MatrixReader.readDoubleMatrix(replicatesFile, t, G.size());
        
        ColorableGraph replicates[] = new ColorableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.aggregatedMinSingleInstance(replicates, alphaMax, k, iter, l);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," + runTime);
    }
    
    /**
     * Takes the same inputs as runBJPickOne; the solver is Baselines.pickOneMin.
     */
    public static void runBJPickOneMin(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String graphFile = args[1];
        String replicatesFile = args[2];
        int t                 = Integer.parseInt(args[3]);
        
        int k      = (args.length > 4 ? Integer.parseInt(args[4]) : 6);
        int iter   = (args.length > 5 ? Integer.parseInt(args[5]) : 1000);
        double l   = (args.length > 6 ? Double.parseDouble(args[6]) : 0.0);
        double alphaMax  = 0.15;
    
        APDM_Reader reader                 = new APDM_Reader();
        Object[] parsedObjects             = reader.read(graphFile);
        ColorableGraph  G          = new ColorableGraph((Graph) parsedObjects[0]);
        
        double[][] counts = MatrixReader.readDoubleMatrix(replicatesFile, t, G.size());
        
        ColorableGraph replicates[] = new ColorableGraph[t];
        for (int i = 0; i < t; i++) {
            ColorableGraph copy = G.shallowCopy();
            for (int j = 0; j < G.size(); j++) {
                copy.setPrize(j, counts[i][j]);
            }
            replicates[i] = copy;
        }
        
        long start = System.currentTimeMillis();
        MacsSolution p = Baselines.pickOneMin(replicates, alphaMax, k, iter, l);
        long end = System.currentTimeMillis();
        double runTime = end - start;
        
        System.out.println("Pred set: " + p.getNodes());
        System.out.println(replicatesFile.substring(replicatesFile.lastIndexOf("/") + 1) + "," + p.getAnomalyScore() + "," + runTime);
    }
    
    
    /**
     * args[0] selects the run by exact, case-sensitive string match. The whole args array,
     * including args[0], is passed on, which is why each run method reads its own inputs from
     * index 1. An empty args array throws ArrayIndexOutOfBoundsException here.
     */
    public static void main(String[] args) throws FileNotFoundException, IOException, ParseException
    {
        String opType  = args[0];
        
        if (opType.equals("run-kulldorff-bestmax")) {
            runKulldorffBestMax(args);
        } else if (opType.equals("run-kulldorff-aggregate")) {
            runKulldorffAggregate(args);
        } else if (opType.equals("run-kulldorff-pickone")) {
            runKulldorffPickOne(args);
        } else if (opType.equals("run-kulldorff-bestmax-min")) {
            runKulldorffBestMaxMin(args);
        } else if (opType.equals("run-kulldorff-aggregate-min")) {
            runKulldorffAggregateMin(args);
        } else if (opType.equals("run-kulldorff-pickone-min")) {
            runKulldorffPickOneMin(args);
        } else if (opType.equals("run-bj-bestmax")) {
            runBJBestMax(args);
        } else if (opType.equals("run-bj-aggregate")) {
            runBJAggregate(args);
        } else if (opType.equals("run-bj-pickone")) {
            runBJPickOne(args);
        } else if (opType.equals("run-bj-bestmax-min")) {
            runBJBestMaxMin(args);
        } else if (opType.equals("run-bj-aggregate-min")) {
            runBJAggregateMin(args);
        } else if (opType.equals("run-bj-pickone-min")) {
            runBJPickOneMin(args);
        } else if (opType.equals("run-kulldorff-pval")) {
            runKulldorffPval(args);
        } else {
            // An unknown option only prints a message and returns normally, so no exception
            // signals the failure.
            System.out.println("Unrecogized option " + opType);
        }
    }

}
