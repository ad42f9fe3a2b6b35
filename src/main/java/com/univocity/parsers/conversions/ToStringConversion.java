package com.univocity.parsers.conversions;

/**
 * A conversion that invokes {@link Object#toString()} on the input, if not null. Effectively sets every input as a String.
 */
public class ToStringConversion implements Conversion<Object, Object> {

	@Override
	public Object execute(Object input) {
		return input != null ? input.toString() : null;
	}

	@Override
	public Object revert(Object input) {
		// Reverting does the same as converting, so both directions give a String, and null stays
		// null.
		return execute(input);
	}

}
