/*
 * Inflates the settings layout and resolves each control once by id. That means a label and a seek
 * bar for each of four numeric settings, three switches and the advanced settings button.
 * SettingsActivity reads these fields to bind values and listeners, and it also passes the whole
 * binding to the seek-bar listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.simonbashkirov.collider.free.R;

/**
 * View binding of the settings layout, written as the build would make it.
 */
public final class SettingsBinding {
    public final View root;
    /**
     * Each label is paired with the seek bar after it; the activity writes the formatted value
     * into it when the screen opens.
     */
    public final TextView ballsNumberLabel;
    public final SeekBar ballsNumberSeekBar;
    public final TextView gravityLabel;
    public final SeekBar gravitySeekBar;
    public final TextView wallsRestitutionLabel;
    public final SeekBar wallsRestitutionSeekBar;
    public final TextView ballsRestitutionLabel;
    public final SeekBar ballsRestitutionSeekBar;
    /**
     * Typed as CompoundButton, so any checkable widget the layout puts at these ids works with
     * setChecked and the check listener.
     */
    public final CompoundButton randomSpeedSwitch;
    public final CompoundButton randomPositionSwitch;
    public final CompoundButton extraSwitch;
    public final Button advancedSettingsButton;

    private SettingsBinding(View root) {
        this.root = root;
        this.ballsNumberLabel = root.findViewById(R.id.ballsNumberLabel);
        this.ballsNumberSeekBar = root.findViewById(R.id.ballsNumberSeekBar);
        this.gravityLabel = root.findViewById(R.id.gravityLabel);
        this.gravitySeekBar = root.findViewById(R.id.gravitySeekBar);
        this.wallsRestitutionLabel = root.findViewById(R.id.wallsRestitutionLabel);
        this.wallsRestitutionSeekBar = root.findViewById(R.id.wallsRestitutionSeekBar);
        this.ballsRestitutionLabel = root.findViewById(R.id.ballsRestitutionLabel);
        this.ballsRestitutionSeekBar = root.findViewById(R.id.ballsRestitutionSeekBar);
        this.randomSpeedSwitch = root.findViewById(R.id.randomSpeedSwitch);
        this.randomPositionSwitch = root.findViewById(R.id.randomPositionSwitch);
        this.extraSwitch = root.findViewById(R.id.extraSwitch);
        this.advancedSettingsButton = root.findViewById(R.id.advancedSettingsButton);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Same inflation as the main binding: no parent and not attached, with the root returned
        // for setContentView.
        return new SettingsBinding(inflater.inflate(R.layout.settings, null, false));
    }

    public View getRoot() {
        return root;
    }
}
