package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：种植地点 列表的model</p>
 */
public class Location extends BaseModel implements Parcelable {
    public String name;
    public String description;

    public Location() {
    }

    /**
     * QRCode列表，解析地点数据. A null object gives null, so a QR code without a location has none
     * (the detail page then hides the row).
     */
    public static Location parseQRCodeListLocation(JSONObject obj) {
        Location location = null;
        if (obj != null) {
            location = new Location();
            location.id = obj.getIntValue("id");
            location.name = obj.getString("name");
            location.description = obj.getString("description");
        }
        return location;
    }

    /**
     * Each element is read like the single-object overload. A null array gives an empty list.
     */
    public static List<Location> parseQRCodeListLocation(JSONArray array) {
        List<Location> locationList = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                locationList.add(parseQRCodeListLocation(array.getJSONObject(i)));
            }
        }
        return locationList;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, name, description.
     */
    public Location(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
