/*
 * Main screen that inflates its binding and wires two buttons: Settings starts SettingsActivity,
 * and Start goes to a ClickListener that is handed the whole activity. The public box,
 * updateFuture and executor are the state that listener shares with the activity. The tests read
 * box and updateFuture after Start to find the stones and the running updater.
 */
package com.simonbashkirov.collider.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.ClickListener;

import databinding.MainBinding;
import physics.StoneBox;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * The main screen: the draw view, Start, and the way to the settings.
 */
public final class MainActivity extends AppCompatActivity {
    public MainBinding binding;
    public StoneBox box;
    public ScheduledFuture<?> updateFuture;
    /**
     * A single scheduler thread, so scheduled updater runs never overlap one another.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.startButton.setOnClickListener(new ClickListener(this));
        binding.settingsButton.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));
    }
}
