/*
 * Seek-bar callback for ball restitution: a change made by the user stores the raw progress as the
 * setting and refreshes the matching label, and changes made in code are ignored.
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

public final class BallsRestitutionListener extends Lambda implements Function3 {
    public final Settings settings;
    public final SettingsBinding binding;
    public final SettingsActivity activity;

    @Override
    public Object invoke(Object seekBarObject, Object progress, Object fromUser) {
        SeekBar seekBar = (SeekBar) seekBarObject;
        int intValue = ((Number) progress).intValue();
        // Unlike the ball count there is no offset, so progress 0 stores 0 and the label shows the
        // stored number.
        if (((Boolean) fromUser).booleanValue()) {
            this.settings.ballsRestitution = intValue;
            TextView textView = this.binding.ballsRestitutionLabel;
            textView.setText(this.activity.getString(R.string.setting_balls_restitution, new Object[]{Integer.valueOf(intValue)}));
        }
        return Unit.INSTANCE;
    }

    public BallsRestitutionListener(Settings settings, SettingsBinding settingsBinding, SettingsActivity settingsActivity) {
        // Kotlin's Lambda base takes the arity, three for the seek bar, its progress and the
        // from-user flag.
        super(3);
        this.settings = settings;
        this.binding = settingsBinding;
        this.activity = settingsActivity;
    }
}
