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
		double[][] values = readDoubleMatrix(path, rows, cols);
		int[][] matrix = new int[rows][cols];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				matrix[i][j] = (int) values[i][j];
		return matrix;
	}

	/** The first cols values of each of the first rows lines. */
	public static double[][] readDoubleMatrix(String path, int rows, int cols) throws IOException, ParseException {
		double[][] matrix = new double[rows][cols];
		try (BufferedReader in = new BufferedReader(new FileReader(path))) {
			for (int i = 0; i < rows; i++) {
				String line = in.readLine();
				String[] tokens = line == null ? new String[0] : line.trim().split("[\\s,]+");
				if (tokens.length < cols)
					throw new ParseException(path + ": row " + (i + 1) + " has fewer than " + cols + " values", i);
				for (int j = 0; j < cols; j++) {
					try {
						matrix[i][j] = Double.parseDouble(tokens[j]);
					} catch (NumberFormatException e) {
						throw new ParseException(path + ": row " + (i + 1) + ": not a number: " + tokens[j], i);
					}
				}
			}
		}
		return matrix;
	}
}
