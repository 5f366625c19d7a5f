/*
 * Click handler whose behaviour depends on which constructor built it. For a MainActivity it
 * restarts the simulation: it stops any scheduled update task, builds a new StoneBox sized to the
 * draw view, fills it with stones from the global settings, hands the box to the view for drawing
 * and schedules a StonePhysicsUpdater on the activity's executor. For a promo provider it shows a
 * dialog whose positive button is wired to that provider.
 */
package app.ui.handlers;

import android.view.View;

import com.simonbashkirov.collider.free.R;
import com.simonbashkirov.collider.ui.activities.MainActivity;

import databinding.MainBinding;
import dialogs.PromoDialogOkListener;
import dialogs.PromoDialogProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import physics.Stone;
import physics.StoneBox;
import physics.Vector2D;
import settings.GameConfig;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ClickListener implements View.OnClickListener {
    /**
     * 0 restarts the simulation with target as a MainActivity; any other value shows the dialog
     * with target as a PromoDialogProvider.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                ScheduledFuture<?> scheduledFuture = activity.updateFuture;
                // A null future means nothing was scheduled yet; otherwise the previous task is
                // cancelled so it is no longer rescheduled.
                if (scheduledFuture != null) {
                    scheduledFuture.cancel(true);
                }
                float inset = "free".equals("pro") ? ((float) activity.getResources().getDimension(R.dimen.border)) / 2.0f : 0.0f;
                MainBinding mainBinding = activity.binding;
                if (mainBinding != null) {
                    StoneBox box = new StoneBox(inset, ((float) mainBinding.drawView.getHeight()) - inset, inset, ((float) mainBinding.drawView.getWidth()) - inset);
                    activity.box = box;
                    int i = 0;
                    for (int count = GameConfig.settings.ballsNumber; i < count; ) {
                        i++;
                        Vector2D velocity;
                        Vector2D position;
                        if (GameConfig.settings.randomSpeed) {
                            velocity = new Vector2D((float) Random.Default.nextDouble(-3.0d, 3.0d), (float) Random.Default.nextDouble(-3.0d, 3.0d), 0.0f);
                        } else {
                            velocity = new Vector2D(0.0f, 0.0f, 0.0f);
                        }
                        if (GameConfig.settings.randomPosition) {
                            // Kotlin's nextDouble(from, until) throws when until is not above
                            // from, so random placement needs box.right and box.bottom above 44.
                            position = new Vector2D((float) Random.Default.nextDouble(22.0d, box.right - 22.0f), (float) Random.Default.nextDouble(22.0d, box.bottom - 22.0f), 0.0f);
                        } else {
                            // Fixed placement puts every stone near (330, 330); the added
                            // Math.random() fraction makes an exact shared point unlikely, and at
                            // such a point the collision step would divide 0 by 0.
                            position = new Vector2D(((float) Math.random()) + 330.0f, ((float) Math.random()) + 330.0f, 0.0f);
                        }
                        box.stones.add(new Stone(position, velocity));
                    }
                    MainBinding mainBinding2 = activity.binding;
                    if (mainBinding2 != null) {
                        mainBinding2.drawView.setDrawDelegate(box);
                        // The updater first runs 5 ms after this call and then 5 ms after each run
                        // ends, on an executor thread rather than the UI thread.
                        activity.updateFuture = activity.executor.scheduleWithFixedDelay(new StonePhysicsUpdater(box, activity), 5, 5, TimeUnit.MILLISECONDS);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PromoDialogProvider promoDialogProvider = (PromoDialogProvider) target;
                PromoDialogOkListener okListener = new PromoDialogOkListener(promoDialogProvider);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(promoDialogProvider.context);
                builder.setTitle(R.string.advanced_settings_caption);
                builder.setMessage(R.string.advanced_settings_message);
                builder.setPositiveButton(R.string.get_it, okListener);
                builder.create().show();
                return;
        }
    }

    public ClickListener(MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ClickListener(PromoDialogProvider promoDialogProvider) {
        this.kind = 1;
        this.target = promoDialogProvider;
    }
}
