package com.valmeza.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.valmeza.R;

/**
 * Screen that only inflates activity_voice and holds no state or logic of its own.
 */
public class VoiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
    }
}
