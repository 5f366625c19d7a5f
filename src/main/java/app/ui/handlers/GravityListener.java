/*
 * Seek-bar callback for gravity: only changes made by the user are stored, as the raw progress, in
 * the settings and shown in the gravity label.
 */
package app.ui.handlers;

import android.widget.SeekBar;
import android.widget.TextView;

import com.simonbashkirov.collider.free.R;
import com.simonbashkirov.collider.ui.activities.SettingsActivity;

import databinding.SettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import settings.Settings;

public final class GravityListener extends Lambda implements Function3 {
    public final Settings settings;
    public final SettingsBinding binding;
    public final SettingsActivity activity;

    @Override
    public Object invoke(Object seekBarObject, Object progress, Object fromUser) {
        SeekBar seekBar = (SeekBar) seekBarObject;
        int intValue = ((Number) progress).intValue();
        // fromUser is false for changes made in code, and those are skipped.
        if (((Boolean) fromUser).booleanValue()) {
            // The physics step divides its gravity setting by 100, so on that scale 50 gives half
            // the acceleration of 100.
            this.settings.gravity = intValue;
            TextView textView = this.binding.gravityLabel;
            textView.setText(this.activity.getString(R.string.setting_gravity, new Object[]{Integer.valueOf(intValue)}));
        }
        return Unit.INSTANCE;
    }

    public GravityListener(Settings settings, SettingsBinding settingsBinding, SettingsActivity settingsActivity) {
        super(3);
        this.settings = settings;
        this.binding = settingsBinding;
        this.activity = settingsActivity;
    }
}
