package com.univocity.parsers.common.processor;

import com.univocity.parsers.common.ParsingContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link RowProcessor} that stores all values of each input record after parsing it. Stores the result in a list of string arrays.
 *
 * @see RowWriterProcessor
 */
public class RowListProcessor implements RowProcessor {

	private String[] headers;
	private List<String[]> rows;

	/**
	 * Initializes the internal list of parsed rows Can only be accessed after {@link #processStarted(ParsingContext)} is invoked.
	 *
	 * @param context A context with information about the input. Not used.
	 */
	@Override
	public void processStarted(ParsingContext context) {
		// A new list on each run discards the rows from any earlier parse. The 100 is an initial
		// capacity, not a limit.
		rows = new ArrayList<String[]>(100);
	}

	/**
	 * Stores the parsed input row.
	 * <p>
	 * Can only be accessed after {@link #rowProcessed(String[], ParsingContext)} is invoked.
	 *
	 * @param row     the data extracted from a single from the input.
	 * @param context A context with information about the input.
	 */
	@Override
	public void rowProcessed(String[] row, ParsingContext context) {
		// The array is stored exactly as it is passed in, with no copy made here.
		rows.add(row);
	}

	/**
	 * Stores the headers parsed from the input.
	 *
	 * @param context A context with information about the input.
	 */
	@Override
	public void processEnded(ParsingContext context) {
		// This is null when the context has no headers.
		headers = context.headers();
	}

	/**
	 * Returns all rows parsed from the given input. Can only be accessed after the parsing process is finished.
	 *
	 * @return a {@link List} of string arrays, each one holding the values of a single row parsed from the input. It will be an empty {@link List} if nothing has been parsed yet.
	 */
	public List<String[]> getRows() {
		// Before the first parse this returns an empty immutable list instead of null.
		return rows == null ? Collections.<String[]>emptyList() : rows;
	}

	/**
	 * Returns the column names, if any, parsed from the input. Can only be accessed after the parsing process is finished.
	 *
	 * @return the headers parsed from the first row of the input, or null if there was nothing to parse.
	 */
	public String[] getHeaders() {
		return headers;
	}
}
