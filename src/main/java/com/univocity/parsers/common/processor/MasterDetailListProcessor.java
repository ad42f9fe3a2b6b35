package com.univocity.parsers.common.processor;

import com.univocity.parsers.common.ParsingContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A RowListProcessor for processing two related records where one record (master) contains information about other records (detail). An example of this situation would be two records coming from an Order
 * table in a database:
 *
 * <pre>
 *     <code>
 * ORDER_ID, ORDER_DATE, CUSTOMER_ID, CUSTOMER_NAME
 *
 *   1,      2012-10-01,  345,         John Smith
 *  </code>
 * </pre>
 * <p>
 * and some detail records:
 *
 * <pre>
 *     <code>
 * ORDER_ID, ITEM_ID
 *
 *   1,        455
 *   1,        378
 *   1,        984
 *  </code>
 * </pre>
 * <p>
 * To map these records as a master (Order instance) and a detail (list of Item instances), a {@link TableExpansionProcessor} has to be used to expand the Order record by 3 rows, so each detail record will
 * contain the master record information.
 * <p>
 * Once the order record is {@link #masterDetailRecordProcessed(MasterDetailRecord, ParsingContext)} the every ordered item will be contained in a {@link MasterDetailRecord} holding an Order instance and a
 * List with every associated Item instance.
 * <p>
 * The use of {@link #masterDetailRecordProcessed(MasterDetailRecord, ParsingContext)} as an event indicating that a Order record has been parsed may bring some confusion and is explained by:
 * <ul>
 * <li>the table expansion processor converts an Order record in 3 rows on-the-fly and can't process what's coming next; and</li>
 * <li>The conversion of detail records to Item instances is done exclusively by the {@link ObjectRowListProcessor} passed as argument to the master-detail processor. Example:</li>
 * </ul>
 *
 * <pre>
 *     <code>
 * <b>MasterDetailListProcessor</b> rowProcessor = new <b>MasterDetailListProcessor</b>(
 *     new {@link RowPlacement}(Orders.class, Items.class),
 *     new {@link ObjectRowListProcessor}(){
 *         {@literal @}Override{@code
 *         protected Object[] applyConversions(String[] row, ParsingContext context) {
 *             //converts each input record to an instance of Items
 *         }}{@literal }
 *     }
 * ){@literal
 *    }
 *    @Override
 *    public void masterDetailRecordProcessed(MasterDetailRecord orderDetailRecord, ParsingContext context) {
 *       //processes the order here
 *       //retrieves the detailed list of ordered items using orderDetailRecord.getDetails();
 *    }
 *
 *    };
 *
 *    //RowPlacement.Orders and RowPlacement.Items must be annotated with @Parsed, and are used by the rowProcessor here to identify the master record
 *    //from detail records so they can be handled as awhole.

 *  </code>
 * </pre>
 *
 * @see RowPlacement
 * @see MasterDetailRecord
 */
public abstract class MasterDetailListProcessor extends MasterDetailProcessor {

	/**
	 * Stays null until processEnded copies the headers from the context.
	 */
	private String[] headers;
	/**
	 * Entries are only ever added, never removed. If the processor is reused for another parse,
	 * the earlier records stay in the list and new ones are appended.
	 */
	private final List<MasterDetailRecord> records = new ArrayList<MasterDetailRecord>();

	/**
	 * Creates a new master detail row processor in which the values of {@link MasterDetailRecord#details} are instances of the {@link ObjectRowListProcessor} argument.
	 * <p>
	 * It is assumed that the detail records (those represented as instances of the {@link MasterDetailRecord#details} List) are the following records after the master record.
	 * <p>
	 * When constructing this row processor you may want to use {@link DetailProcessorFactory} methods to create the detail processor argument.
	 * <p>
	 * To tell how to identify master and detail records in the input, pass a class and the positions of its annotated elements using the constructors that receive extra {@link RowPlacement} arguments.
	 *
	 * @param detailProcessor a {@link ObjectRowListProcessor} to generate instances from detail records. The value of {@link MasterDetailRecord#details} will be whatever is returned from the
	 *                        {@link ObjectRowListProcessor#getRows()} method.
	 */
	public MasterDetailListProcessor(ObjectRowListProcessor detailProcessor) {
		// Master rows are told apart from detail rows by the parent class. This class only
		// collects the records it produces.
		super(detailProcessor);
	}

	/**
	 * Creates a new master detail row processor in which the values of {@link MasterDetailRecord#details} are instances of the {@link ObjectRowListProcessor} argument.
	 * <p>
	 * It is assumed that the detail records (those represented as instances of the {@link MasterDetailRecord#details} List) are following their respective master records.
	 * <p>
	 * When constructing this row processor you may want to use {@link DetailProcessorFactory} methods to create the detail processor argument.
	 *
	 * @param rowPlacement a {@link RowPlacement} containing the class of the master and detail records used to identify each input type and where to find their data in the input.
	 * @param detailProcessor a {@link ObjectRowListProcessor} to generate instances from detail records. The value of {@link MasterDetailRecord#details} will be whatever is returned from the
	 *                        {@link ObjectRowListProcessor#getRows()} method.
	 */
	public MasterDetailListProcessor(RowPlacement rowPlacement, ObjectRowListProcessor detailProcessor) {
		// The row placement decides which input rows count as master rows and which as detail
		// rows.
		super(rowPlacement, detailProcessor);
	}

	/**
	 * Stores each {@link MasterDetailRecord} in the internal {@link #records} list
	 *
	 * @param masterDetail a master record and the list of its detail records
	 * @param context      A context with information about the parsed file.
	 */
	@Override
	protected void masterDetailRecordProcessed(MasterDetailRecord masterDetail, ParsingContext context) {
		// Called once for each master row, together with the detail rows gathered for it. The
		// order of the list follows the order of these calls.
		records.add(masterDetail);
	}

	/**
	 * Stores the headers parsed from the input.
	 *
	 * @param context context with information about the input.
	 */
	@Override
	public void processEnded(ParsingContext context) {
		// Read from the context at the end of the parse. This is null if the context has no
		// headers.
		headers = context.headers();
		super.processEnded(context);
	}

	/**
	 * Returns the list of processed master-detail records.
	 * <p>
	 * Can only be accessed after the parsing process is finished.
	 *
	 * @return a {@link List} of {@link MasterDetailRecord} instances, each one holding information from one row in the master table and the detailed list of data from the detail table (in a table-view). It
	 * will be an empty {@link List} if nothing has been parsed yet.
	 */
	public List<MasterDetailRecord> getRecords() {
		// Returns the live internal list, not a copy. Changes the caller makes to it affect this
		// processor.
		return records;
	}

	/**
	 * Returns the field names, if any, parsed from the input. Can only be accessed after the parsing process is finished.
	 *
	 * @return the headers parsed from the first row of the input, or null if there was nothing to parse.
	 */
	public String[] getHeaders() {
		// Stays null until a parse has ended.
		return headers;
	}

}
