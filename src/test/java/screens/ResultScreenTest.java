/*
 * One Robolectric test of the result screen's two buttons: back finishes it, and the other
 * finishes it and starts the home screen with the showPermissionDialog extra set to false. That
 * intent is then used to build a home screen, which must show no dialog.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J15: the result screen goes back, or home without the call-screening prompt. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    @Test
    public void backReturnsAndHomeOpensHomeWithoutThePrompt() {
        Application app = RuntimeEnvironment.getApplication();
        ActResult result = Robolectric.buildActivity(ActResult.class).setup().get();
        result.findViewById(R.id.btn_back_main).performClick();
        assertTrue(result.isFinishing());

        // A second instance is built because the first is already finishing.
        result = Robolectric.buildActivity(ActResult.class).setup().get();
        result.findViewById(R.id.btn_share).performClick();
        assertTrue(result.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(ActHome.class.getName(), home.getComponent().getClassName());
        // The default passed here is true, so the check only passes if the extra is present and
        // false.
        assertFalse(home.getBooleanExtra("showPermissionDialog", true));
        // Clearing the record of dialogs first means the null check sees only what the new home
        // screen shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(ActHome.class, home).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
