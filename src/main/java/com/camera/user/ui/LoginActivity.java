package com.camera.user.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.user.manager.UserManager;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;

import java.util.UUID;

/**
 * Route 29 (登录): a stand-in for the real sign-in. It checks nothing: the typed user id is saved
 * with a new random token as the logged-in user, and the screen closes.
 */
public class LoginActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTopBar();
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = ((EditText) findViewById(R.id.et_input)).getText().toString();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                UserManager.getInstance().saveLogin(userId, UUID.randomUUID().toString());
                finish();
            }
        });
    }
}
