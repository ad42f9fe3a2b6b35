/*
 * Base for AVTransport event subscriptions made through Cling, which asks the renderer for a
 * three-hour subscription. Failure and end are only logged, and establishment and missed events
 * are ignored. Handling of the events themselves is left to subclasses, so the class stays
 * abstract.
 */
package tv.master.dlna.dmc;

import android.util.Log;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class AvTransportSubscriptionCallback extends SubscriptionCallback {
	private static final String TAG = AvTransportSubscriptionCallback.class.getSimpleName();

	/**
	 * 60 * 60 * 3 = 10800 seconds, the subscription duration the constructor passes to the
	 * superclass.
	 */
	private static final int DURATION_SECONDS = 60 * 60 * 3;

	protected AvTransportSubscriptionCallback(Service service) {
		super(service, DURATION_SECONDS);
	}

	@Override
	protected void failed(GENASubscription gENASubscription, UpnpResponse responseStatus, Exception exception,
			String defaultMsg) {
		Log.e(TAG, "AVTransportSubscriptionCallback failed.");
	}

	@Override
	protected void established(GENASubscription genaSubscription) {
	}

	@Override
	protected void ended(GENASubscription genaSubscription, CancelReason reason, UpnpResponse responseStatus) {
		Log.i(TAG, "ended");
	}

	@Override
	protected void eventsMissed(GENASubscription genaSubscription, int i) {
	}
}
