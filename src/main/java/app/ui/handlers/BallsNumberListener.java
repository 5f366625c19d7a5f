/*
 * Seek-bar callback for the ball count, called with the bar, its progress and whether the user
 * moved it. Only moves made by the user count: they write the count into the settings object and
 * rewrite the count label from a format string, so setProgress calls made in code change neither.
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

public final class BallsNumberListener extends Lambda implements Function3 {
    public final Settings settings;
    public final SettingsBinding binding;
    public final SettingsActivity activity;

    @Override
    public Object invoke(Object seekBarObject, Object progress, Object fromUser) {
        SeekBar seekBar = (SeekBar) seekBarObject;
        int intValue = ((Number) progress).intValue();
        // Progress starts at zero but the count does not, so progress 0 stores 1 ball and progress
        // 9 stores 10.
        if (((Boolean) fromUser).booleanValue()) {
            int i = intValue + 1;
            this.settings.ballsNumber = i;
            TextView textView = this.binding.ballsNumberLabel;
            textView.setText(this.activity.getString(R.string.setting_balls_number, new Object[]{Integer.valueOf(i)}));
        }
        return Unit.INSTANCE;
    }

    public BallsNumberListener(Settings settings, SettingsBinding settingsBinding, SettingsActivity settingsActivity) {
        // Kotlin's Lambda base takes the arity, three here for the bar, its progress and the
        // from-user flag.
        super(3);
        this.settings = settings;
        this.binding = settingsBinding;
        this.activity = settingsActivity;
    }
}
