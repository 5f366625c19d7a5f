/*
 * Inflates the main layout and looks up the draw view and both buttons once by id, keeping them as
 * final fields for MainActivity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.ui.views.DrawView;

import com.simonbashkirov.collider.free.R;

/**
 * View binding of the main layout, written as the build would make it.
 */
public final class MainBinding {
    public final View root;
    public final DrawView drawView;
    public final Button startButton;
    public final Button settingsButton;

    private MainBinding(View root) {
        this.root = root;
        this.drawView = root.findViewById(R.id.drawView);
        this.startButton = root.findViewById(R.id.startButton);
        this.settingsButton = root.findViewById(R.id.settingsButton);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root itself, unattached until
        // the activity hands it to setContentView.
        return new MainBinding(inflater.inflate(R.layout.main, null, false));
    }

    public View getRoot() {
        return root;
    }
}
