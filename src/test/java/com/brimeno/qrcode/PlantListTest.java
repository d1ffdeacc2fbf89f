/*
 * Checks that a plant tapped in the home list opens the editor with its id, and that a rename
 * saved there shows in the list once home resumes. Home is built from the activity the app's start
 * screen launches with a stored login.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PlantEditActivity;
import com.brimeno.qrcode.fragment.PlantListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The plant list's paging and load errors are those of every list (QRCodeListTest). */
public class PlantListTest extends AppTestCase {

    /** The name in the list's first row, or null while it has none. */
    private static String firstName(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : text(holder.itemView, R.id.tv_name);
    }

    @Test
    public void tapOpensEditorAndSavedPlantShowsAfterReturn() throws Exception {
        int id = newPlant("name", "月季");
        // Home is built from the activity the app's start screen starts, so the stored login is
        // what signs the user in.
        storeLogin(PHONE, PASSWORD);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(startApp()).getNextStartedActivity()).setup();
        tab(home.get(), 2);
        RecyclerView list = child(home.get(), PlantListFragment.class).getView().findViewById(R.id.rv_list);
        waitUntil(() -> "月季".equals(firstName(list)));

        row(list, 0).performClick();
        // The row hands the plant's id to the editor as the int extra "id".
        assertEquals(id, shadowOf(home.get()).peekNextStartedActivity().getIntExtra("id", 0));
        PlantEditActivity edit = next(home.get(), PlantEditActivity.class);
        waitUntil(() -> text(edit, R.id.et_plant_name).equals("月季"));
        type(edit, R.id.et_plant_name, "月季花");
        edit.findViewById(R.id.topbar_right).performClick();
        waitUntil(edit::isFinishing);

        // The list shows the new name only after home is paused and resumed, which is the point at
        // which it reloads.
        home.pause().resume();
        waitUntil(() -> "月季花".equals(firstName(list)));
    }
}
