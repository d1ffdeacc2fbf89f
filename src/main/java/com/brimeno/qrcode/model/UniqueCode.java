/*
 * Represents one unique code tied to a QR code. fastjson binds it from JSON using the field
 * annotations, and it is passed between components as a Parcelable.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UniqueCode extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<UniqueCode> CREATOR = new Parcelable.Creator<UniqueCode>() {
        @Override
        public UniqueCode createFromParcel(Parcel source) {
            return new UniqueCode(source);
        }

        @Override
        public UniqueCode[] newArray(int size) {
            return new UniqueCode[size];
        }
    };

    @JSONField(name = "qrcode_id")
    public int qrcodeId;

    @JSONField(name = "unique_id")
    public String uniqueId;

    @JSONField(name = "verify_code")
    public String verifyCode;

    @JSONField(name = "created_at")
    public String createdAt;

    /**
     * UI selection flag kept out of serialized JSON, yet still written to and restored from the
     * parcel, so the selection survives being passed in a bundle.
     */
    @JSONField(serialize = false)
    public boolean isSelected = false;

    public UniqueCode() {
    }

    /**
     * Must mirror writeToParcel's order exactly; isSelected travels as an int where 1 means true.
     */
    public UniqueCode(Parcel in) {
        id = in.readInt();
        qrcodeId = in.readInt();
        uniqueId = in.readString();
        verifyCode = in.readString();
        createdAt = in.readString();
        isSelected = in.readInt() == 1;
    }

    /**
     * Converts the array to a string and parses it back, so fastjson maps each element onto the
     * annotated fields.
     */
    public static List<UniqueCode> parseList(JSONArray jsonData) {
        return JSON.parseArray(JSON.toJSONString(jsonData), UniqueCode.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.qrcodeId);
        dest.writeString(this.uniqueId);
        dest.writeString(this.verifyCode);
        dest.writeString(this.createdAt);
        dest.writeInt(this.isSelected ? 1 : 0);
    }
}
