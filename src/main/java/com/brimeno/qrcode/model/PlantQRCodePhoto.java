/*
 * Holds one photo attached to a plant or a QR code. It is parsed from JSON, carried in parcels,
 * and serialized back to JSON through its annotated fields without its id and type. parsePlantList
 * builds the plant photos that Plant.parseDetail reads and tags each one TYPE_PLANT; the
 * four-argument constructor lets code create an entry of any type. The Parcel constructor reads
 * the same seven values, in the same order, that writeToParcel writes.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class PlantQRCodePhoto implements Parcelable {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PLANT = 1;
    public static final int TYPE_QRCODE = 2;

    /**
     * Excluded from fastjson serialization along with id, so JSON written from this object carries
     * only url, title, description, width and height.
     */
    @JSONField(serialize = false)
    public int type = TYPE_NONE;

    @JSONField(serialize = false)
    public int id;

    /**
     * The empty-string defaults hold only for objects built by constructors; parsePlantList
     * overwrites them with getString, which yields null for absent keys.
     */
    @JSONField(name = "url")
    public String url = "";

    @JSONField(name = "title")
    public String title = "";

    @JSONField(name = "description")
    public String description = "";

    @JSONField(name = "width")
    public int width;

    @JSONField(name = "height")
    public int height;

    public PlantQRCodePhoto() {
    }

    public PlantQRCodePhoto(int id, int type, String url, String desc) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.description = desc;
    }

    public PlantQRCodePhoto(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        url = in.readString();
        title = in.readString();
        description = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * A null array gives an empty list, never null; width and height become 0 when their keys are
     * absent.
     */
    public static List<PlantQRCodePhoto> parsePlantList(JSONArray array) {
        List<PlantQRCodePhoto> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject obj = array.getJSONObject(i);
                PlantQRCodePhoto item = new PlantQRCodePhoto();
                item.id = obj.getIntValue("id");
                item.title = obj.getString("title");
                item.description = obj.getString("description");
                item.url = obj.getString("url");
                item.width = obj.getIntValue("width");
                item.height = obj.getIntValue("height");
                item.type = TYPE_PLANT;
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
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<PlantQRCodePhoto> CREATOR = new Creator<PlantQRCodePhoto>() {
        @Override
        public PlantQRCodePhoto createFromParcel(Parcel in) {
            return new PlantQRCodePhoto(in);
        }

        @Override
        public PlantQRCodePhoto[] newArray(int size) {
            return new PlantQRCodePhoto[size];
        }
    };
}
