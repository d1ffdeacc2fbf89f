/*
 * Opens one of three pickers, for plants, party A entries or locations, in a single activity. Each
 * public factory packs its list into a new bundle, and the private getCallIntent adds the "select"
 * code and the target class. getFragment reads that code back and builds the matching picker from
 * the same bundle. If the code is missing or unknown, it shows the error page instead.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.brimeno.qrcode.fragment.QRCodeEditLocationSelectFragment;
import com.brimeno.qrcode.fragment.QRCodeEditPartyASelectFragment;
import com.brimeno.qrcode.fragment.QRCodeEditPlantSelectFragment;
import com.brimeno.qrcode.fragment.QRCodeEditSelectErrorFragment;
import com.brimeno.qrcode.model.Location;
import com.brimeno.qrcode.model.PartyA;
import com.brimeno.qrcode.model.Plant;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

//选择植物、甲方、地点页面
public class PlantPartyALocationSelectActivity extends BaseFragmentActivity {
    /**
     * Values of "select": which picker the page shows. Anything else shows the error page.
     */
    private static final int SELECT_PLANT = 1;
    private static final int SELECT_PARTYA = 2;
    private static final int SELECT_LOCATION = 3;

    /**
     * The lists must be ArrayLists or null for the casts; the pickers read the keys used here.
     */
    public static Intent getPlantSelect(Context context, List<Plant> plants, int selectedPlantId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("plants", (ArrayList<? extends Parcelable>) plants);
        // selectedId marks the plant that is already chosen, and only the plant picker gets one.
        bundle.putInt("selectedId", selectedPlantId);
        return getCallIntent(context, SELECT_PLANT, bundle);
    }

    public static Intent getPartyASelect(Context context, List<PartyA> partyAs) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("partya", (ArrayList<? extends Parcelable>) partyAs);
        return getCallIntent(context, SELECT_PARTYA, bundle);
    }

    public static Intent getLocationSelect(Context context, List<Location> locations) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("locations", (ArrayList<? extends Parcelable>) locations);
        return getCallIntent(context, SELECT_LOCATION, bundle);
    }

    private static Intent getCallIntent(Context context, int select, Bundle bundle) {
        // All three factories go through here, so "select" is always present when one of them
        // built the intent.
        bundle.putInt("select", select);
        Intent intent = new Intent(context, PlantPartyALocationSelectActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected SupportFragment getFragment() {
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle or a missing key gives 0, which falls to the default branch. For
        // example, an intent built with only the class and no extras shows
        // QRCodeEditSelectErrorFragment.
        switch (bundle == null ? 0 : bundle.getInt("select", 0)) {
            case SELECT_PLANT:
                // The whole bundle, "select" included, goes to the picker, which reads its own
                // list key from it.
                return QRCodeEditPlantSelectFragment.newInstance(bundle);
            case SELECT_PARTYA:
                return QRCodeEditPartyASelectFragment.newInstance(bundle);
            case SELECT_LOCATION:
                return QRCodeEditLocationSelectFragment.newInstance(bundle);
            default:
                return new QRCodeEditSelectErrorFragment();
        }
    }
}
