package com.mimero.uncertainty;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;

/**
 * Reads a matrix from a text file: one row a line, values separated by white space or commas.
 */
public class MatrixReader {

	public static int[][] readIntegerMatrix(String path, int rows, int cols) throws IOException, ParseException {
		String[][] tokens = readTokens(path, rows, cols);
		int[][] matrix = new int[rows][cols];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				matrix[i][j] = (int) parse(tokens[i][j], i);
		return matrix;
	}

	public static double[][] readDoubleMatrix(String path, int rows, int cols) throws IOException, ParseException {
		String[][] tokens = readTokens(path, rows, cols);
		double[][] matrix = new double[rows][cols];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				matrix[i][j] = parse(tokens[i][j], i);
		return matrix;
	}

	/** The first cols values of each of the first rows lines. */
	private static String[][] readTokens(String path, int rows, int cols) throws IOException, ParseException {
		String[][] tokens = new String[rows][];
		try (BufferedReader in = new BufferedReader(new FileReader(path))) {
			for (int i = 0; i < rows; i++) {
				String line = in.readLine();
				tokens[i] = line == null ? new String[0] : line.trim().split("[\\s,]+");
				if (tokens[i].length < cols)
					throw new ParseException(path + ": row " + (i + 1) + " has fewer than " + cols + " values", i);
			}
		}
		return tokens;
	}

	private static double parse(String token, int row) throws ParseException {
		try {
			return Double.parseDouble(token);
		} catch (NumberFormatException e) {
			throw new ParseException("row " + (row + 1) + ": not a number: " + token, row);
		}
	}
}
