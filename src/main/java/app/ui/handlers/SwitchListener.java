package app.ui.handlers;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import settings.Settings;

/**
 * kind 0 sets randomSpeed, 1 sets randomPosition, and any other value sets extraEnabled.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Settings settings;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                Settings settings = this.settings;
                Intrinsics.checkParameterIsNotNull(settings, "$this_with");
                settings.randomSpeed = isChecked;
                return;
            case 1:
                Settings settings2 = this.settings;
                Intrinsics.checkParameterIsNotNull(settings2, "$this_with");
                settings2.randomPosition = isChecked;
                return;
            default:
                Settings settings3 = this.settings;
                Intrinsics.checkParameterIsNotNull(settings3, "$this_with");
                settings3.extraEnabled = isChecked;
                return;
        }
    }

    public SwitchListener(Settings settings, int kind) {
        this.kind = kind;
        // Both branches store the same settings, so kind only affects which flag onCheckedChanged
        // writes.
        if (kind != 1) {
            this.settings = settings;
        } else {
            this.settings = settings;
        }
    }
}
