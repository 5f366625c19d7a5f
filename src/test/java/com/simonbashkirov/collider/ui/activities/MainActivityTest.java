/*
 * Robolectric tests of the main screen that drive Start and the physics updater and check
 * positions and speeds against hand-worked numbers. A fresh activity is built for each test.
 * GameConfig.settings is one static object, though, so each test sets the fields it depends on
 * before pressing Start or building stones.
 */
package com.simonbashkirov.collider.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.ui.handlers.StonePhysicsUpdater;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import physics.Stone;
import physics.StoneBox;
import physics.Vector2D;
import settings.GameConfig;
import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Settings settings = GameConfig.settings;

    @Test
    public void launchShowsTheDrawViewAndOpensTheSettings() {
        assertTrue(activity.binding.drawView.isShown());
        // A non-zero size matters because the box that Start builds takes its bottom from this
        // view's height, as the next test checks.
        assertTrue(activity.binding.drawView.getWidth() > 0 && activity.binding.drawView.getHeight() > 0);
        activity.binding.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startFillsTheBoxAndTheUpdaterMovesTheStones() throws Exception {
        settings.ballsNumber = 5;
        settings.randomSpeed = true;
        settings.randomPosition = true;
        activity.binding.startButton.performClick();
        StoneBox box = activity.box;
        assertEquals(5, box.stones.size());
        assertEquals(activity.binding.drawView.getHeight(), box.bottom, 0.0f);
        float firstX = box.stones.get(0).position.x;
        // The updater runs on the activity's executor thread, so the test sleeps to let some steps
        // move the first stone.
        Thread.sleep(200);
        assertNotEquals(firstX, box.stones.get(0).position.x, 0.0f);

        // Restarting cancels the running updater and builds a new box.
        ScheduledFuture<?> first = activity.updateFuture;
        // The second click cancels the first future and replaces box and updateFuture. The new
        // future is then cancelled so that no background steps keep running.
        activity.binding.startButton.performClick();
        activity.updateFuture.cancel(true);
        assertTrue(first.isCancelled());
        assertNotSame(box, activity.box);
    }

    @Test
    public void switchesOffGiveAStoneAtRestAtTheFixedSpawn() {
        // One stone without gravity: the running updater leaves its height and speed alone.
        settings.ballsNumber = 1;
        settings.gravity = 0;
        settings.randomSpeed = false;
        settings.randomPosition = false;
        activity.binding.startButton.performClick();
        activity.updateFuture.cancel(true);
        Stone stone = activity.box.stones.get(0);
        assertEquals(0.0f, stone.velocity.x, 0.0f);
        assertEquals(0.0f, stone.velocity.y, 0.0f);
        assertEquals(330.5f, stone.position.y, 0.5f);
    }

    @Test
    public void updaterBouncesCollidesMovesAndTheViewDrawsTheStones() {
        // These are set before the stones are made, because each Stone copies its factors at
        // construction. With e = 0.5 the wall factor is 0.5, transfer is (1 + 0.5) / 2 = 0.75 and
        // retain is (1 - 0.5) / 2 = 0.25.
        settings.gravity = 100;
        settings.wallsRestitution = 50;
        settings.ballsRestitution = 50;
        StoneBox box = new StoneBox(0.0f, 500.0f, 0.0f, 400.0f);
        Stone floor = stone(box, 100.0f, 490.0f, 0.0f, 1.0f);
        Stone left = stone(box, 10.0f, 100.0f, -1.0f, 0.0f);
        Stone right = stone(box, 390.0f, 300.0f, 1.0f, 0.0f);
        Stone ceiling = stone(box, 300.0f, 10.0f, 0.0f, -1.0f);
        // These two centres are 40 apart, less than two radii (44), and only the upper one moves,
        // downward at 1.
        Stone moving = stone(box, 200.0f, 150.0f, 0.0f, 1.0f);
        Stone resting = stone(box, 200.0f, 190.0f, 0.0f, 0.0f);
        Stone falling = stone(box, 100.0f, 300.0f, 0.5f, 0.0f);
        // Only this stone gets a past update time, about 100 ms back; the others keep the default
        // 0.
        falling.lastUpdateTime = System.currentTimeMillis() - 100;
        new StonePhysicsUpdater(box, activity).run();

        // Each wall stone is pushed back to one radius inside its wall: 500 - 22 = 478 here, 22 at
        // the left wall and ceiling, and 400 - 22 = 378 on the right.
        assertEquals(478.0f, floor.position.y, 0.0f);
        // Half the speed, less what sinking 12 below the floor gained: -0.5 * sqrt(1 - 0.000392 * 24).
        assertEquals(-0.49765f, floor.velocity.y, 1e-5f);
        assertEquals(22.0f, left.position.x, 0.0f);
        // The speed reverses and is scaled by the wall factor: -1 becomes 1 * 0.5 = 0.5.
        assertEquals(0.5f, left.velocity.x, 1e-6f);
        assertEquals(378.0f, right.position.x, 0.0f);
        assertEquals(-0.5f, right.velocity.x, 1e-6f);
        assertEquals(22.0f, ceiling.position.y, 0.0f);
        assertEquals(0.49765f, ceiling.velocity.y, 1e-5f);
        // Head on: e = 0.5 leaves a quarter with the mover and hands three quarters on.
        assertEquals(0.25f, moving.velocity.y, 1e-6f);
        assertEquals(0.75f, resting.velocity.y, 1e-6f);
        assertEquals(0.0f, resting.velocity.x, 1e-6f);
        // The overlap of 4 is split evenly along the centre line, 2 each, leaving the centres
        // exactly 44 apart.
        assertEquals(148.0f, moving.position.y, 1e-4f);
        assertEquals(192.0f, resting.position.y, 1e-4f);

        // A stepped stone moves by velocity times the elapsed milliseconds and falls under gravity.
        float elapsed = falling.velocity.y / 0.000392f;
        assertTrue(elapsed >= 100.0f);
        assertEquals(100.0f + 0.5f * elapsed, falling.position.x, 1e-3f);
        // The drop uses the average of the start and end vertical speeds, 0 and velocity.y, over
        // that time.
        assertEquals(300.0f + falling.velocity.y * elapsed / 2.0f, falling.position.y, 1e-3f);

        List<float[]> circles = new ArrayList<>();
        activity.binding.drawView.setDrawDelegate(box);
        // This Canvas records each drawCircle call. draw reaches onDraw, which goes through the
        // stones in list order, so the first record is the floor stone.
        activity.binding.drawView.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles.add(new float[] {cx, cy, radius});
            }
        });
        assertEquals(7, circles.size());
        assertEquals(floor.position.x, circles.get(0)[0], 0.0f);
        assertEquals(floor.position.y, circles.get(0)[1], 0.0f);
        assertEquals(22.0f, circles.get(0)[2], 0.0f);
    }

    private static Stone stone(StoneBox box, float x, float y, float vx, float vy) {
        Stone stone = new Stone(new Vector2D(x, y, 0.0f), new Vector2D(vx, vy, 0.0f));
        box.stones.add(stone);
        return stone;
    }
}
