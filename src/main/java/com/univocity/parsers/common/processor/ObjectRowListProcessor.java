package com.univocity.parsers.common.processor;

import com.univocity.parsers.common.ParsingContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link RowProcessor} that coverts all values of each input record after parsing it, then stores the result in a list of Object arrays. The conversions applied by this processor are similar to those
 * applied to instances of Objects created from annotated classes when using a {@link BeanListProcessor}; the metadata of these conversions must be specified in the arguments given to this processor's
 * constructor.
 *
 * @see ObjectRowWriterProcessor
 */
public class ObjectRowListProcessor extends ObjectRowProcessor {

	private String[] headers;
	/**
	 * Stays null until processStarted runs. getRows covers that case.
	 */
	private List<Object[]> rows;

	/**
	 * Initializes the internal list of object rows Can only be accessed after {@link #processStarted(ParsingContext)} is invoked.
	 *
	 * @param context context with information about the input. Not used.
	 */
	@Override
	public void processStarted(ParsingContext context) {
		// The parent's start step runs first so any conversion setup happens before rows arrive.
		super.processStarted(context);
		// Each parse starts a new list, which drops the rows from any earlier run. The 100 is only
		// the initial capacity, not a limit.
		rows = new ArrayList<Object[]>(100);
	}

	/**
	 * Stores the converted output row.
	 * <p>
	 * Can only be accessed after {@link #rowProcessed(Object[], ParsingContext)} is invoked.
	 *
	 * @param row     the converted data from a single record parsed from the input
	 * @param context A context with information about the output.
	 */
	@Override
	public void rowProcessed(Object[] row, ParsingContext context) {
		// Only rows whose conversion produced a non-null array reach this method.
		rows.add(row);
	}

	/**
	 * Stores the headers parsed from the input.
	 *
	 * @param context context with information about the input.
	 */
	@Override
	public void processEnded(ParsingContext context) {
		super.processEnded(context);
		headers = context.headers();
	}

	/**
	 * Returns all the converted objects in all rows parsed from the given input. Can only be accessed after the parsing process is finished.
	 *
	 * @return a {@link List} of Object arrays, each one holding the converted output from a single row parsed from the input. It will be an empty {@link List} if nothing has been parsed yet.
	 */
	public List<Object[]> getRows() {
		// Before the first parse this returns an empty immutable list. After that it returns the
		// live list.
		return rows == null ? Collections.<Object[]>emptyList() : rows;
	}

	/**
	 * Returns the field names, if any, parsed from the input. Can only be accessed after the parsing process is finished.
	 *
	 * @return the headers parsed from the first row of the input, or null if there was nothing to parse.
	 */
	public String[] getHeaders() {
		return headers;
	}
}
