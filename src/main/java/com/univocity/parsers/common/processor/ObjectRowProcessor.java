package com.univocity.parsers.common.processor;

import com.univocity.parsers.common.DefaultConversionProcessor;
import com.univocity.parsers.common.ParsingContext;

/**
 * A {@link RowProcessor} that converts, or format, each parsed input record to a single object[]. This processor has no state and can be reused with any {@link AbstractWriter} implementation.
 *
 * This is used for writing custom objects using the following process:
 *
 * <ol>
 * <li>parse input</li>
 * <li>format/preprocess each parsed row into an object[] using an instance of this this class</li>
 * <li>write each object[] produced by applying conversions to the parsed row, using an {@link AbstractWriter} implementation.</li>
 * </ol>
 *
 * @see ObjectRowListProcessor
 */
public abstract class ObjectRowProcessor extends DefaultConversionProcessor implements RowProcessor {

	/**
	 * Applies the defined conversions to a parsed row, then invokes {@link #rowProcessed(Object[], ParsingContext)}, passing the output of the conversions to the user-defined implementation.
	 *
	 * @param row     the data extracted from a given row in the input.
	 * @param context A context with information about the output.
	 */
	@Override
	public void rowProcessed(String[] row, ParsingContext context) {
		// A null result means the row is dropped. The Object[] overload is then never called for
		// that row.
		Object[] objectRow = applyConversions(row, context);
		if (objectRow != null) {
			// The static type Object[] selects the abstract overload, so this call does not
			// recurse into itself.
			rowProcessed(objectRow, context);
		}
	}

	/**
	 * Does nothing.
	 *
	 * @param context context with information about the input. Not used
	 */
	@Override
	public void processStarted(ParsingContext context) {

	}

	/**
	 * Does nothing.
	 *
	 * @param context context with information about the input. Not used
	 */
	@Override
	public void processEnded(ParsingContext context) {

	}

	/**
	 * Implemented according to the application need. This method is used to process the output of the conversions defined when transforming the record into a new Object[].
	 *
	 * @param row     the converted objects from the row parsed with the {@link AbstractParser} instance using this processor.
	 * @param context A context with information about the output.
	 */
	public abstract void rowProcessed(Object[] row, ParsingContext context);

}
