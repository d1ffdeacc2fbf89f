/*
 * Opens the detail page of one print template. The template is parceled into the intent extras
 * under "data", and the root fragment the base class loads gets those same extras.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.fragment.MyPrintTemplateDetailFragment;
import com.brimeno.qrcode.model.MyPrintTemplate;

import me.yokeyword.fragmentation.SupportFragment;

public class MyPrintTemplateDetailActivity extends BaseFragmentActivity {

    public static Intent getCallIntent(Context context, MyPrintTemplate template) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", template);
        Intent intent = new Intent(context, MyPrintTemplateDetailActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override protected SupportFragment getFragment() {
        // The whole extras bundle is passed on, so the fragment reads the template under the key
        // that getCallIntent used.
        return MyPrintTemplateDetailFragment.newInstance(getIntent().getExtras());
    }
}
