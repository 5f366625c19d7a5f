/*
 * Switch handler that writes the checked state into one boolean of the settings object, the field
 * being chosen by the kind given at construction.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import settings.Settings;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Settings settings;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                Settings settings = this.settings;
                settings.randomSpeed = isChecked;
                return;
            case 1:
                Settings settings2 = this.settings;
                settings2.randomPosition = isChecked;
                return;
            // Any kind other than 0 or 1 ends up here, so 2 and every higher value drive
            // extraEnabled.
            default:
                Settings settings3 = this.settings;
                settings3.extraEnabled = isChecked;
                return;
        }
    }

    public SwitchListener(Settings settings, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.settings = settings;
        } else {
            this.settings = settings;
        }
    }
}
