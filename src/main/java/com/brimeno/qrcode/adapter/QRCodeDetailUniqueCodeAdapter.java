/*
 * Lists the unique codes of a QR code record with a checkbox on each row, and keeps a listener
 * told how many are selected. Selection lives in each item's isSelected flag. Checkbox clicks,
 * selectedAll and the overridden setNewData, addData and remove all end in notifySelectedChanged,
 * which recounts the whole list and reports the selected and total counts. getSelectedUniqueCode
 * reads the same flags to return the chosen items.
 */
package com.brimeno.qrcode.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.listener.ListSelectedCountChangeListener;
import com.brimeno.qrcode.model.UniqueCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 二维码详情
 */
public class QRCodeDetailUniqueCodeAdapter extends BaseQuickAdapter<UniqueCode, BaseViewHolder> {

    private ListSelectedCountChangeListener listSelectedCountChangeListener;

    public QRCodeDetailUniqueCodeAdapter() {
        super(R.layout.adapter_qrcode_detail_unique_code, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UniqueCode item) {

        helper.setText(R.id.tv_unique_code, item.uniqueId)
                .setText(R.id.tv_verify_code, "校验码: " + item.verifyCode);

        // Print and more clicks go to the adapter's child click listener, so the screen tells them
        // apart by view id.
        helper.addOnClickListener(R.id.item_btn_print)
                .addOnClickListener(R.id.item_btn_more);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Rows are recycled, so the checkbox is reset from the item on every bind; otherwise it
        // would keep the previous item's state.
        checkBox.setChecked(item.isSelected);

        checkBox.setOnClickListener(v -> {

            // The checkbox already shows its new state, so only the flag changes and the count is
            // reported. For example, checking one of 3 rows sends (1, 3).
            item.isSelected = !item.isSelected;
            notifySelectedChanged();
        });
    }

    @Override
    public void setNewData(@Nullable List<UniqueCode> data) {
        super.setNewData(data);

        // New data can change both counts, so the listener is refreshed; the new items keep
        // whatever isSelected value they carry.
        notifySelectedChanged();
    }

    @Override
    public void addData(@NonNull Collection<? extends UniqueCode> newData) {
        super.addData(newData);

        notifySelectedChanged();
    }

    @Override
    public void remove(int position) {
        super.remove(position);

        notifySelectedChanged();
    }

    public void setListSelectedCountChangeListener(ListSelectedCountChangeListener listener) {
        this.listSelectedCountChangeListener = listener;
    }

    /**
     * 全选/全不选
     *
     * @param selected selected
     */
    public void selectedAll(boolean selected) {
        List<UniqueCode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            UniqueCode uniqueCode = data.get(i);
            uniqueCode.isSelected = selected;
        }

        // Every row is redrawn so each checkbox matches the new flags, and then the count is
        // reported. For example, selectedAll(true) on 5 items sends (5, 5).
        notifyDataSetChanged();
        notifySelectedChanged();
    }

    /**
     * 获取选中的数据
     *
     * @return uniqueCodes
     */
    public List<UniqueCode> getSelectedUniqueCode() {
        List<UniqueCode> data = getData();
        List<UniqueCode> selectedList = new ArrayList<>();
        for (UniqueCode uniqueCode : data) {
            if (uniqueCode.isSelected) {
                selectedList.add(uniqueCode);
            }
        }

        return selectedList;
    }

    /**
     * 通知列表选中变化
     */
    private void notifySelectedChanged() {

        List<UniqueCode> data = getData();
        int selectedCount = 0;
        for (UniqueCode uniqueCode : data) {
            if (uniqueCode.isSelected) {
                selectedCount++;
            }
        }

        // With no listener set, the count is computed and dropped, so set the listener before
        // loading data to get the first count.
        if (listSelectedCountChangeListener != null) {

            listSelectedCountChangeListener.onCountChanged(selectedCount, data.size());
        }
    }

}
