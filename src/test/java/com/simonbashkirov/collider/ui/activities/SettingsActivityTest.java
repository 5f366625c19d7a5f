/*
 * Robolectric tests of the settings screen. launch resets the shared settings to known values
 * before building the activity. Each test then moves a control by hand or from code, and checks
 * what reaches GameConfig.settings, the labels and the started intent.
 */
package com.simonbashkirov.collider.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.simonbashkirov.collider.free.R;

import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import settings.GameConfig;
import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Settings settings = GameConfig.settings;
    /**
     * Field initializers run in order, so settings is assigned before launch writes to it.
     * Resetting there keeps values left by other tests from leaking in.
     */
    private final SettingsActivity activity = launch();

    private SettingsActivity launch() {
        settings.ballsNumber = 10;
        settings.gravity = 100;
        settings.wallsRestitution = 80;
        settings.ballsRestitution = 90;
        settings.randomSpeed = true;
        // randomPosition starts false, unlike the other two switches, so one click each must give
        // false, true, true.
        settings.randomPosition = false;
        settings.extraEnabled = false;
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void seekBarsStartAtTheSettingsAndStoreWhatTheUserMoves() {
        // Balls starts at progress 9 but shows 10; the other bars show their progress unchanged.
        moveByHand(R.id.ballsNumberSeekBar, R.id.ballsNumberLabel, "Balls: ", 9, 10, () -> settings.ballsNumber);
        moveByHand(R.id.gravitySeekBar, R.id.gravityLabel, "Gravity: ", 100, 100, () -> settings.gravity);
        moveByHand(R.id.wallsRestitutionSeekBar, R.id.wallsRestitutionLabel, "Wall restitution: ", 80, 80, () -> settings.wallsRestitution);
        moveByHand(R.id.ballsRestitutionSeekBar, R.id.ballsRestitutionLabel, "Ball restitution: ", 90, 90, () -> settings.ballsRestitution);
    }

    private void moveByHand(int seekBarId, int labelId, String label, int progress, int shown, IntSupplier stored) {
        SeekBar seekBar = activity.findViewById(seekBarId);
        TextView text = activity.findViewById(labelId);
        assertEquals(progress, seekBar.getProgress());
        assertEquals(label + shown, text.getText().toString());
        // A right-arrow key goes through the seek bar's own key handling, so the change arrives
        // with fromUser true, as a drag would.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Maps the new progress back to a stored value by the same offset. For balls, moving from
        // 9 to 10 gives 10 - 9 + 10 = 11.
        int moved = seekBar.getProgress() - progress + shown;
        assertTrue(moved > shown);
        assertEquals(moved, stored.getAsInt());
        assertEquals(label + moved, text.getText().toString());
    }

    @Test
    public void seekBarSetFromCodeStoresNothing() {
        SeekBar gravity = activity.findViewById(R.id.gravitySeekBar);
        // A change from code has fromUser false, so 500 is not stored and the label still shows
        // 100.
        gravity.setProgress(500);
        assertEquals(100, settings.gravity);
        assertEquals("Gravity: 100", ((TextView) activity.findViewById(R.id.gravityLabel)).getText().toString());
    }

    @Test
    public void switchesStartAtTheSettingsAndStoreTheirState() {
        activity.findViewById(R.id.randomSpeedSwitch).performClick();
        activity.findViewById(R.id.randomPositionSwitch).performClick();
        activity.findViewById(R.id.extraSwitch).performClick();
        assertFalse(settings.randomSpeed);
        assertTrue(settings.randomPosition);
        assertTrue(settings.extraEnabled);
    }

    @Test
    public void advancedSettingsDialogOpensTheProStorePage() {
        activity.findViewById(R.id.advancedSettingsButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Get it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click queued, so the started intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected id applies the same free-to-pro swap to the package name of R.
        assertEquals("market://details?id=" + R.class.getPackage().getName().replace("free", "pro"), intent.getDataString());
    }
}
