/*
 * Hosts PrintTemplateMarketDetailFragment for one print template. getCallIntent stores the
 * template as a Parcelable under "data", and getFragment passes the intent's extras on.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.fragment.PrintTemplateMarketDetailFragment;
import com.brimeno.qrcode.model.PrintTemplate;

import me.yokeyword.fragmentation.SupportFragment;

public class PrintTemplateMarketDetailActivity extends BaseFragmentActivity {

    public static Intent getCallIntent(Context context, PrintTemplate template) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", template);
        Intent intent = new Intent(context, PrintTemplateMarketDetailActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override protected SupportFragment getFragment() {
        // The extras pass through unchanged, so the "data" entry set above reaches the fragment.
        return PrintTemplateMarketDetailFragment.newInstance(getIntent().getExtras());
    }
}
