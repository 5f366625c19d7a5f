/*
 * Builds the settings screen from the shared GameConfig.settings. Each of four seek bars is set to
 * its stored value, and its label is filled from a format string. A listener that holds the
 * settings and the binding then takes later moves. Three switches are set and bound in the same
 * way, and Advanced settings opens a promo dialog through a ClickListener.
 */
package com.simonbashkirov.collider.ui.activities;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.BallsNumberListener;
import app.ui.handlers.BallsRestitutionListener;
import app.ui.handlers.ClickListener;
import app.ui.handlers.GravityListener;
import app.ui.handlers.SwitchListener;
import app.ui.handlers.WallsRestitutionListener;

import com.simonbashkirov.collider.free.R;

import databinding.SettingsBinding;
import dialogs.PromoDialogProvider;
import kotlin.jvm.functions.Function3;
import settings.GameConfig;
import settings.Settings;

/**
 * The settings screen: seek bars and switches start at the current settings and write back through
 * their listeners.
 */
public final class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsBinding binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Settings settings = GameConfig.settings;
        // The balls bar runs one below the count, so progress 0 stands for one ball. With
        // ballsNumber 10 the bar sits at 9 and the label reads 10. The other three bars use the
        // raw value for both.
        bindSeekBar(binding.ballsNumberSeekBar, settings.ballsNumber - 1, binding.ballsNumberLabel, R.string.setting_balls_number, settings.ballsNumber, new BallsNumberListener(settings, binding, this));
        bindSeekBar(binding.gravitySeekBar, settings.gravity, binding.gravityLabel, R.string.setting_gravity, settings.gravity, new GravityListener(settings, binding, this));
        bindSeekBar(binding.wallsRestitutionSeekBar, settings.wallsRestitution, binding.wallsRestitutionLabel, R.string.setting_walls_restitution, settings.wallsRestitution, new WallsRestitutionListener(settings, binding, this));
        bindSeekBar(binding.ballsRestitutionSeekBar, settings.ballsRestitution, binding.ballsRestitutionLabel, R.string.setting_balls_restitution, settings.ballsRestitution, new BallsRestitutionListener(settings, binding, this));
        // The int picks the flag: the tests show 0, 1 and 2 toggling randomSpeed, randomPosition
        // and extraEnabled.
        bindSwitch(binding.randomSpeedSwitch, settings.randomSpeed, new SwitchListener(settings, 0));
        bindSwitch(binding.randomPositionSwitch, settings.randomPosition, new SwitchListener(settings, 1));
        bindSwitch(binding.extraSwitch, settings.extraEnabled, new SwitchListener(settings, 2));
        binding.advancedSettingsButton.setOnClickListener(new ClickListener(new PromoDialogProvider(this)));
    }

    private void bindSeekBar(SeekBar seekBar, int progress, TextView label, int labelId, int value, Function3 listener) {
        // Progress is set before the listener is attached, so this initial value never reaches the
        // listener.
        seekBar.setProgress(progress);
        label.setText(getString(labelId, value));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int newProgress, boolean fromUser) {
                // All three arguments pass on unchanged. The tests show that progress set from
                // code changes neither the setting nor the label.
                listener.invoke(bar, newProgress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private static void bindSwitch(CompoundButton button, boolean checked, SwitchListener listener) {
        // The state is set before the listener is attached, so the initial check is not written
        // back.
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }
}
