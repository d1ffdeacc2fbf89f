/*
 * Hosts PrintLibraryDetailFragment for a single print library. getCallIntent puts the library in
 * the extras as a Parcelable.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.fragment.PrintLibraryDetailFragment;
import com.brimeno.qrcode.model.PrintLibrary;

import me.yokeyword.fragmentation.SupportFragment;

public class PrintLibraryDetailActivity extends BaseFragmentActivity {

    public static Intent getCallIntent(Context context, PrintLibrary printLibrary) {
        Intent intent = new Intent(context, PrintLibraryDetailActivity.class);
        Bundle bundle = new Bundle();
        // Stored under the key "printLibrary".
        bundle.putParcelable("printLibrary", printLibrary);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected SupportFragment getFragment() {
        // The whole extras bundle goes to the fragment unchanged.
        return PrintLibraryDetailFragment.newInstance(getIntent().getExtras());
    }
}
