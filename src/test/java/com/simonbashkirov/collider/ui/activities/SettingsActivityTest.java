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
    private final SettingsActivity activity = launch();

    private SettingsActivity launch() {
        settings.ballsNumber = 10;
        settings.gravity = 100;
        settings.wallsRestitution = 80;
        settings.ballsRestitution = 90;
        settings.randomSpeed = true;
        settings.randomPosition = false;
        settings.extraEnabled = false;
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void seekBarsStartAtTheSettingsAndStoreWhatTheUserMoves() {
        moveByHand(R.id.ballsNumberSeekBar, 9, R.id.ballsNumberLabel, "Balls: ", () -> settings.ballsNumber - 1);
        moveByHand(R.id.gravitySeekBar, 100, R.id.gravityLabel, "Gravity: ", () -> settings.gravity);
        moveByHand(R.id.wallsRestitutionSeekBar, 80, R.id.wallsRestitutionLabel, "Wall restitution: ", () -> settings.wallsRestitution);
        moveByHand(R.id.ballsRestitutionSeekBar, 90, R.id.ballsRestitutionLabel, "Ball restitution: ", () -> settings.ballsRestitution);
    }

    private void moveByHand(int seekBarId, int progress, int labelId, String label, IntSupplier storedProgress) {
        SeekBar seekBar = activity.findViewById(seekBarId);
        TextView text = activity.findViewById(labelId);
        assertEquals(progress, seekBar.getProgress());
        assertEquals(label + (seekBarId == R.id.ballsNumberSeekBar ? progress + 1 : progress), text.getText().toString());
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(seekBar.getProgress() > progress);
        assertEquals(seekBar.getProgress(), storedProgress.getAsInt());
        assertTrue(text.getText().toString().endsWith(" " + (storedProgress.getAsInt() + (seekBarId == R.id.ballsNumberSeekBar ? 1 : 0))));
    }

    @Test
    public void seekBarSetFromCodeStoresNothing() {
        SeekBar gravity = activity.findViewById(R.id.gravitySeekBar);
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
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.simonbashkirov.collider.pro", intent.getDataString());
    }
}
