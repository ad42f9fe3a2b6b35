package com.univocity.parsers.common.processor;

import com.univocity.parsers.common.ParsingContext;
import com.univocity.parsers.common.processor.core.BeanConversionProcessor;

/**
 * A {@link RowProcessor} that converts each input record into an instance of a given class, then delegates the action of processing the instance to the user.
 *
 * {@link #beanProcessed(Object, ParsingContext)} should be implemented by users so that each instance can be processed as desired.
 *
 * @param <T> the type of the bean that will be created from the input data
 */
public abstract class BeanProcessor<T> extends BeanConversionProcessor<T> implements RowProcessor {

	/**
	 * Creates a RowProcessor to forward each object after being parsed and converted, to the user. This RowProcessor retrieves all annotations in the fields of given type T.
	 *
	 * @param beanType the class annotated with Parsed annotations, to be used to extract metadata and instantiate objects of type T from the input.
	 */
	public BeanProcessor(Class<T> beanType) {
		// The bean type is only stored here; its annotations are read when processStarted runs
		// initialize.
		super(beanType);
	}

	/**
	 * Initializes the reusable parser settings and annotations correspondent to the {@link Parsed} fields in the given annotated class. This is invoked before the parsing process starts so the same instance
	 * of the custom class can be used as many times as necessary, without requiring its annotations to be re-read in every run.
	 *
	 * @param context context with information about the input. Not used
	 */
	@Override
	public void processStarted(ParsingContext context) {
		// Runs at the start of every parse, so the same processor can be used for several inputs
		// in a row.
		super.initialize();
	}

	/**
	 * Does nothing
	 *
	 * @param context context with information about the input. Not used
	 */
	@Override
	public void processEnded(ParsingContext context) {

	}

	/**
	 * Converts the incoming parsed row into an instance of the type specified in the constructor.
	 *
	 * @param row     the data extracted from the parsing process, with the correspondent values set into the fields of a newly created instance of {@link T}.
	 * @param context context with information about the input.
	 */
	@Override
	public final void rowProcessed(String[] row, ParsingContext context) {
		// createBean may return null. That row is then skipped, so beanProcessed never receives a
		// null bean.
		T instance = createBean(row, context);
		// This method is final so subclasses cannot skip the conversion step. They only see
		// finished beans.
		if (instance != null) {
			beanProcessed(instance, context);
		}
	}

	/**
	 * Processes the instance of the custom class created in {@link #rowProcessed(String[], ParsingContext)}. This should be implemented according to user needs for processing the data.
	 *
	 * @param bean    the instance of the type specified in the constructor.
	 * @param context context with information about the input.
	 */
	public abstract void beanProcessed(T bean, ParsingContext context);

}
