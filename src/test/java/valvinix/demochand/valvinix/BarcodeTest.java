/*
 * Checks that tapping the barcode button starts a scan only when the camera permission is held.
 * scans counts B4A log lines that read exactly "scan began: myzx", and that count is taken as the
 * number of scans started. tapBarcode clicks the view showing the barcode text and lets queued
 * work run. A denied request gives no scan and does not stop the next tap from asking again; a
 * grant then starts exactly one scan.
 */
package valvinix.demochand.valvinix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
	static long scans() {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals("scan began: myzx")).count();
	}

	static void tapBarcode(act_search a) {
		Screen.find(a.getWindow().getDecorView(), "بارکد").performClick();
		Screen.idle();
	}

	@Test
	public void withThePermissionGrantedTheScanBeginsAtOnce() throws Exception {
		// Granted before the screen opens, so no permission request is expected at all.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		act_search a = Screen.open();
		tapBarcode(a);
		assertEquals(1, scans());
		assertNull(shadowOf(a).getLastRequestedPermission());
	}

	@Test
	public void withoutItThePermissionIsAskedForAndTheAnswerDecides() throws Exception {
		act_search a = Screen.open();
		tapBarcode(a);
		ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
		assertArrayEquals(new String[] {Manifest.permission.CAMERA}, r.requestedPermissions);
		// The answer is given straight to the activity, as the system would give it after the
		// dialog.
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		Screen.idle();
		assertEquals(0, scans());
		tapBarcode(a);
		r = shadowOf(a).getLastRequestedPermission();
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		Screen.idle();
		assertEquals(1, scans());
	}
}
