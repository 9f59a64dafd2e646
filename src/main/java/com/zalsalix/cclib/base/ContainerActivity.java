/*
 * Builds the named Fragment with its arguments and makes it the only fragment in the activity's
 * content view.
 */
package com.zalsalix.cclib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the Fragment whose class name is in the extra "fragment", with the Bundle extra "bundle" as
 * its arguments (BaseMvvmActivity.startContainerActivity).
 */
public class ContainerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment by itself, so adding another
        // here would put a second copy on top.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"),
                    getIntent().getBundleExtra("bundle"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
