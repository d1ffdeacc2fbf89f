/*
 * Callback delivering a chosen MyPrintTemplate, plus a no-argument refresh hook.
 */
package com.brimeno.qrcode.listener;

import com.brimeno.qrcode.model.MyPrintTemplate;

public interface PrintTemplateSelectListener {
    void onTemplateSelect(MyPrintTemplate model);

    void onRefresh();
}
