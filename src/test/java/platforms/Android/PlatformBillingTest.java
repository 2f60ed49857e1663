package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.events.PurchaseDoneEventHandler.PurchaseResult;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformBillingTest {

	@Test
	public void purchaseEndsUnpaidAndQueuesItsResult() throws Exception {
		((PlatformFactory) Platform.getFactory()).setContext(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidBilling billing = (AndroidBilling) Platform.getFactory().getBilling();
		billing.onStart(activity);
		int queued = BasicCanvas.myPurchaseDoneEventHandler.getDelayQueueSize();

		billing.purchase("20bucks");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(queued + 1, BasicCanvas.myPurchaseDoneEventHandler.getDelayQueueSize());
		// The result is also kept for the next start: the last stored record is this purchase.
		ByteBuffer records = ByteBuffer.wrap(Platform.getFactory().getStorage().getProperty("persistentPurchaseQueue"));
		String productId = null;
		int state = -1;
		while (records.hasRemaining()) {
			byte[] id = new byte[records.getInt()];
			records.get(id);
			productId = new String(id, "ISO8859_1");
			state = records.getInt();
		}
		assertEquals("20bucks", productId);
		assertTrue(state == PurchaseResult.STATE_FAILED || state == PurchaseResult.STATE_CANCELED);
	}
}
