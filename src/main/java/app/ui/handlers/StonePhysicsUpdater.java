/*
 * Runs one physics step over the stones of a StoneBox and is called again and again by an
 * executor. For each stone in list order it bounces the stone off the four walls, resolves
 * overlaps with each later stone, then advances it by the time since that stone's own previous
 * step, and afterwards asks the draw view to repaint. Stones have radius 22, so walls sit 22
 * inside the box edges and two stones touch when their centres are 44 apart. The delta,
 * frameVelocity and offset vectors are scratch space, overwritten for each pair.
 */
package app.ui.handlers;

import com.simonbashkirov.collider.ui.activities.MainActivity;

import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import physics.Physics;
import physics.Stone;
import physics.StoneBox;
import physics.Vector2D;
import settings.GameConfig;

public final class StonePhysicsUpdater implements Runnable {
    public final StoneBox box;
    public final MainActivity activity;

    @Override
    public final void run() {
        StoneBox stoneBox = box;
        MainActivity mainActivity = activity;
        // The size is read once, and the inner loop starts at j = i + 1, so each pair is handled
        // once.
        int size = stoneBox.stones.size();
        for (int i = 0; i < size; i++) {
            Stone stone = stoneBox.stones.get(i);
            float bottomLimit = stoneBox.bottom - 22.0f;
            float y = stone.position.y;
            if (y >= bottomLimit) {
                Vector2D velocity = stone.velocity;
                float vy = velocity.y;
                // Gravity here is gravity/100 * 0.000392 * Physics.scale per ms squared. A stone
                // that overshot the floor by d has gained about 2*g*d in squared speed, so that is
                // taken out of vy*vy before the root. The sign is forced negative, which is upward
                // because y grows downward, and the result is scaled by wall restitution.
                stone.velocity.y = (-Math.abs((float) Math.sqrt(Math.abs((vy * vy) - ((((((float) GameConfig.settings.gravity) / 100.0f) * 0.000392f) * Physics.scale) * ((y - bottomLimit) * 2.0f)))))) * stone.wallRestitution;
                stone.position.y = bottomLimit;
            }
            float leftLimit = stoneBox.left + 22.0f;
            float x = stone.position.x;
            if (x <= leftLimit) {
                Vector2D velocity = stone.velocity;
                // Side walls only flip x, and abs or negated abs turns the stone away from the
                // wall even if it was already heading back.
                velocity.x = Math.abs(velocity.x) * stone.wallRestitution;
                stone.position.x = leftLimit;
            }
            float rightLimit = stoneBox.right - 22.0f;
            float rightX = stone.position.x;
            if (rightX >= rightLimit) {
                Vector2D velocity = stone.velocity;
                velocity.x = (-Math.abs(velocity.x)) * stone.wallRestitution;
                stone.position.x = rightLimit;
            }
            float topLimit = stoneBox.top + 22.0f;
            float topY = stone.position.y;
            if (topY <= topLimit) {
                Vector2D velocity = stone.velocity;
                float vy = velocity.y;
                // Mirrors the floor case: the overshoot is topLimit - topY, and the result is
                // forced positive, which is downward.
                stone.velocity.y = Math.abs((float) Math.sqrt(Math.abs((vy * vy) - ((((((float) GameConfig.settings.gravity) / 100.0f) * 0.000392f) * Physics.scale) * ((topLimit - topY) * 2.0f))))) * stone.wallRestitution;
                stone.position.y = topLimit;
            }
            for (int j = i + 1; j < size; j++) {
                Stone otherStone = stoneBox.stones.get(j);
                Vector2D otherPosition = otherStone.position;
                Vector2D delta = stone.delta;
                delta.x = otherPosition.x;
                delta.y = otherPosition.y;
                delta.z = otherPosition.z;
                stone.delta.subtract(stone.position);
                Vector2D diff = stone.delta;
                float dx = diff.x;
                float dy = diff.y;
                float dz = diff.z;
                float distance = (float) Math.sqrt((dz * dz) + ((dy * dy) + (dx * dx)));
                if (distance <= 44.0f) {
                    Vector2D otherVelocity = otherStone.velocity;
                    Vector2D frameVelocity = stone.frameVelocity;
                    // The other stone's velocity is saved before it is subtracted and zeroed,
                    // because it is added back to both stones at the end.
                    frameVelocity.x = otherVelocity.x;
                    frameVelocity.y = otherVelocity.y;
                    frameVelocity.z = otherVelocity.z;
                    // work in the other stone's frame of reference
                    stone.velocity.subtract(otherStone.velocity);
                    Vector2D resetVelocity = otherStone.velocity;
                    resetVelocity.x = 0.0f;
                    resetVelocity.y = 0.0f;
                    Vector2D normal = stone.delta;
                    float cos = normal.x / distance;
                    float sin = (-normal.y) / distance;
                    // rotate the velocity so that x runs along the line between the centres
                    Vector2D velocity = stone.velocity;
                    float vx = velocity.x;
                    float vy = velocity.y;
                    velocity.x = (vx * cos) - (vy * sin);
                    velocity.y = (vy * cos) + (vx * sin);
                    Vector2D offset = stone.offset;
                    // offset is a vector one radius long on the centre line, pointing at the other
                    // stone.
                    offset.x = cos * 22.0f;
                    offset.y = (-sin) * 22.0f;
                    normal.x *= 0.5f;
                    normal.y *= 0.5f;
                    normal.z *= 0.5f;
                    Vector2D position = stone.position;
                    position.add(normal);
                    // Both stones move to 22 either side of their midpoint, ending exactly 44
                    // apart; for centres at x 0 and 40 the midpoint is 20, so this stone moves to
                    // -2 and the other to 42.
                    position.subtract(stone.offset);
                    Vector2D otherPos = otherStone.position;
                    otherPos.subtract(stone.delta);
                    otherPos.add(stone.offset);
                    Vector2D otherVel = otherStone.velocity;
                    Vector2D ownVel = stone.velocity;
                    // The other stone was at rest in this frame; it takes transferFactor of the
                    // speed along the line, this stone keeps retainFactor of it, and this stone's
                    // cross-line speed is left as it was.
                    otherVel.x = ownVel.x * stone.transferFactor;
                    ownVel.x *= stone.retainFactor;
                    ownVel.rotateBack(cos, sin);
                    otherStone.velocity.rotateBack(cos, sin);
                    stone.velocity.add(stone.frameVelocity);
                    otherStone.velocity.add(stone.frameVelocity);
                }
            }
            long lastUpdate = stone.lastUpdateTime;
            long currentTimeMillis = System.currentTimeMillis();
            // A zero timestamp marks the stone's first step, which only records the time.
            if (lastUpdate != 0) {
                long elapsed = currentTimeMillis - stone.lastUpdateTime;
                Vector2D position = stone.position;
                float px = position.x;
                Vector2D velocity = stone.velocity;
                float vx = velocity.x;
                float t = (float) elapsed;
                position.x = (vx * t) + px;
                float pz = position.z;
                position.z = (velocity.z * t) + pz;
                float py = position.y;
                float dy = velocity.y * t;
                // velocity gained from gravity during the elapsed time
                float dv = (((((float) GameConfig.settings.gravity) / 100.0f) * 0.000392f) * Physics.scale) * t;
                // Constant-acceleration update: y gains vy*t + dv*t/2 and vy gains dv; with t = 5
                // ms, dv is 5g and y moves by 5*vy + 12.5g.
                position.y = ((t * dv) / 2.0f) + dy + py;
                velocity.y = dv + velocity.y;
            }
            stone.lastUpdateTime = currentTimeMillis;
        }
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            // postInvalidate, unlike invalidate, can be called from a thread other than the UI
            // thread, such as the executor thread that runs this step.
            mainBinding.drawView.postInvalidate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public StonePhysicsUpdater(StoneBox stoneBox, MainActivity mainActivity) {
        this.box = stoneBox;
        this.activity = mainActivity;
    }
}
