package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * User-defined key/value entry of a plant or a QR code.
 */
public class PlantQRCodeExtra implements Parcelable {

    /**
     * type is left out when this object is serialized to JSON; only key and value are written.
     * The extra editor copies it to the edited entry.
     */
    @JSONField(serialize = false)
    public int type;

    @JSONField(name = "key")
    public String key = "";

    @JSONField(name = "value")
    public String value = "";

    public PlantQRCodeExtra() {
    }

    /**
     * Read order must match writeToParcel: type, key, value.
     */
    public PlantQRCodeExtra(Parcel in) {
        type = in.readInt();
        key = in.readString();
        value = in.readString();
    }

    /**
     * A null array gives an empty list, never null.
     */
    public static List<PlantQRCodeExtra> parsePlantList(JSONArray array) {
        List<PlantQRCodeExtra> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject obj = array.getJSONObject(i);
                PlantQRCodeExtra item = new PlantQRCodeExtra();
                item.key = obj.getString("key");
                item.value = obj.getString("value");
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Creator<PlantQRCodeExtra> CREATOR = new Creator<PlantQRCodeExtra>() {
        @Override
        public PlantQRCodeExtra createFromParcel(Parcel in) {
            return new PlantQRCodeExtra(in);
        }

        @Override
        public PlantQRCodeExtra[] newArray(int size) {
            return new PlantQRCodeExtra[size];
        }
    };
}
