/*
 * Lets the user type a code instead of scanning it. A non-empty code entered with the done key is
 * returned as the activity result under EXTRA_CODE, and back closes with no result.
 */
package com.dalbelia.zxinglibrary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbelia.zxinglibrary.databinding.ActInputCodeBinding;

/**
 * Typing the code by hand instead of scanning it: the "done" key returns the text to the scan
 * screen.
 */
public class InputCodeActivity extends AppCompatActivity {

    /**
     * The key ZxingActivity reads the typed code from.
     */
    static final String EXTRA_CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActInputCodeBinding binding = ActInputCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBtnBack.setOnClickListener(v -> finish());
        binding.etCode.setOnEditorActionListener((v, actionId, event) -> {
            String code = binding.etCode.getText().toString().trim();
            // Other actions and blank text return false, so the editor keeps its default handling.
            // Because of the trim, text of only spaces counts as blank.
            if (actionId != EditorInfo.IME_ACTION_DONE || TextUtils.isEmpty(code)) {
                return false;
            }
            // The result goes back to the launcher in ZxingActivity, which treats it like a
            // scanned code.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CODE, code));
            finish();
            return true;
        });
    }
}
