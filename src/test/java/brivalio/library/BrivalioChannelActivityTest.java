/*
 * Robolectric tests for BrivalioChannelActivity: each test builds a fresh activity through one
 * helper and drives it only as far through its lifecycle as the check needs. They cover the
 * manifest entry, where the layout is shown, which results raise a toast, the channel id mapping
 * and starting the notification service.
 */
package brivalio.library;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrivalioChannelActivityTest {
	/**
	 * Returns an activity that has not been created yet, so each test can still change the
	 * activity or pick create(state) or the full setup() itself.
	 */
	private ActivityController<BrivalioChannelActivity> build() {
		return Robolectric.buildActivity(BrivalioChannelActivity.class);
	}

	@Test
	public void launchesFromManifest() throws Exception {
		// getActivityInfo throws when the activity is not declared in the manifest, which fails
		// the test before the lifecycle check.
		RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new ComponentName("brivalio.library", BrivalioChannelActivity.class.getName()), 0);
		// mCalled is true after create only when onCreate reached the framework's own onCreate.
		assertTrue(ReflectionHelpers.getField(build().create().get(), "mCalled"));
	}

	@Test
	public void showsLayoutInOtherActivityOnlyWhenFlagged() {
		for (boolean flag : new boolean[] {true, false}) {
			Activity other = Robolectric.setupActivity(Activity.class);
			ActivityController<BrivalioChannelActivity> channel = build();
			// The host activity must be set before create, because creation reads the restored
			// flag and decides where the layout goes.
			channel.get().setActivity(other);
			Bundle state = new Bundle();
			state.putBoolean("KEY_START_FROM_OTHER_ACTIVITY", flag);
			channel.create(state);
			assertEquals(flag, ((ViewGroup) other.findViewById(android.R.id.content)).getChildCount() > 0);
		}
	}

	@Test
	public void toastsOnlyAnOkResult() {
		BrivalioChannelActivity activity = build().setup().get();
		Intent data = new Intent().putExtra("code", 1).putExtra("userid", "u42");
		activity.onActivityResult(1, Activity.RESULT_CANCELED, data);
		// Neither a missing data intent nor one without extras may toast; only the earlier
		// cancelled call carried extras.
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		assertNull(ShadowToast.getLatestToast());
		activity.onActivityResult(1, Activity.RESULT_OK, data);
		// The toast joins the "code" and "userid" extras with a colon, so 1 and "u42" give
		// "1:u42".
		assertEquals("1:u42", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mapsChannelIds() {
		BrivalioChannelActivity activity = build().setup().get();
		// Each pair is input then expected id; "07" expects 997 and 7 expects 999, so the input is
		// compared as a string.
		for (String pair : "7:999 8:998 168:996 160:995 89:994 161:993 156:992 16:991 202:990 387:989 400:988 345:889 07:997".split(" ")) {
			String[] ids = pair.split(":");
			assertEquals(pair, ids[1], activity.getChanleId(ids[0]));
		}
	}

	@Test
	public void startsNotificationService() {
		assertTrue(build().setup().get().startNotificationService(1L, 2, 3));
	}
}
