/*
 * Container that shows a PrintTemplateFragment created without arguments.
 */
package com.brimeno.qrcode.activity;

import com.brimeno.qrcode.fragment.PrintTemplateFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class PrintTemplateActivity extends BaseFragmentActivity {

    @Override protected SupportFragment getFragment() {
        return new PrintTemplateFragment();
    }
}
