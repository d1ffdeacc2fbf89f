/*
 * Holds one saved print entry with its plant, party and location. fastjson binds it through the
 * field annotations, and it passes between Android components as a parcel. The nested plant is
 * bound from the plant key and goes into the parcel as its own Parcelable.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.List;

public class PrintLibrary extends BaseModel implements Parcelable {
    @JSONField(name = "plant_id")
    public int plantId;

    @JSONField(name = "cover_img")
    public String coverUrl;

    @JSONField(name = "remarks")
    public String remarks;

    @JSONField(name = "partya_id")
    public int partyAId;

    @JSONField(name = "partya")
    public String partyA;

    @JSONField(name = "created_at")
    public String createdAt;

    @JSONField(name = "count")
    public int count;

    @JSONField(name = "plant")
    public Plant plant;

    @JSONField(name = "location")
    public Location location;

    /**
     * Falls back to a fixed placeholder text when remarks is null or empty.
     */
    public String getRemarks() {
        return StringUtils.isEmpty(remarks) ? "无备注" : remarks;
    }

    /**
     * Binds through a string round trip, so the annotations map each key to its field.
     */
    public static List<PrintLibrary> parseList(JSONArray arr) {
        return JSON.parseArray(JSON.toJSONString(arr), PrintLibrary.class);
    }

    public PrintLibrary() {
    }

    /**
     * Reads in the order writeToParcel writes: the inherited id, then plantId and the rest, with
     * the nested plant last, rebuilt through Plant's Creator and class loader.
     */
    public PrintLibrary(Parcel in) {
        id = in.readInt();
        plantId = in.readInt();
        coverUrl = in.readString();
        remarks = in.readString();
        partyAId = in.readInt();
        partyA = in.readString();
        createdAt = in.readString();
        count = in.readInt();
        plant = in.readParcelable(Plant.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(plantId);
        dest.writeString(coverUrl);
        dest.writeString(remarks);
        dest.writeInt(partyAId);
        dest.writeString(partyA);
        dest.writeString(createdAt);
        dest.writeInt(count);
        dest.writeParcelable(plant, 0);
    }

    public static final Creator<PrintLibrary> CREATOR = new Creator<PrintLibrary>() {
        @Override
        public PrintLibrary createFromParcel(Parcel in) {
            return new PrintLibrary(in);
        }

        @Override
        public PrintLibrary[] newArray(int size) {
            return new PrintLibrary[size];
        }
    };
}
