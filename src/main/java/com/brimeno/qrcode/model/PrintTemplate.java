/*
 * Holds a print template's name, size and preview image. It is bound from JSON by the field
 * annotations, passed as a parcel, and can format its size for display.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PrintTemplate extends BaseModel implements Parcelable {
    @JSONField(name = "name")
    public String name;

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "width")
    public int width;

    /**
     * The unit codes are stored, but getUnitString maps every code, 0 included, to mm.
     */
    @JSONField(name = "width_unit")
    public int widthUnit;

    @JSONField(name = "height")
    public int height;

    @JSONField(name = "height_unit")
    public int heightUnit;

    @JSONField(name = "image")
    public String imageUrl;

    @JSONField(name = "created_at")
    public String createAt;

    public PrintTemplate() {
    }

    /**
     * Joins each dimension with its unit text, so width 50 and height 30 give "50mm x 30mm".
     */
    public String getSize() {
        return width + getUnitString(widthUnit) + " x " + height + getUnitString(heightUnit);
    }

    public static String getUnitString(int unit) {
        return "mm";
    }

    /**
     * Re-serializes the array so fastjson binds each element with the annotated keys.
     */
    public static List<PrintTemplate> parseList(JSONArray arr) {
        return JSON.parseArray(JSON.toJSONString(arr), PrintTemplate.class);
    }


    /**
     * Reads values in the order writeToParcel writes them, starting with the inherited id, so the
     * two methods must change together.
     */
    public PrintTemplate(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        width = in.readInt();
        widthUnit = in.readInt();
        height = in.readInt();
        heightUnit = in.readInt();
        imageUrl = in.readString();
        createAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(widthUnit);
        dest.writeInt(height);
        dest.writeInt(heightUnit);
        dest.writeString(imageUrl);
        dest.writeString(createAt);
    }

    public static final Creator<PrintTemplate> CREATOR = new Creator<PrintTemplate>() {
        @Override
        public PrintTemplate createFromParcel(Parcel in) {
            return new PrintTemplate(in);
        }

        @Override
        public PrintTemplate[] newArray(int size) {
            return new PrintTemplate[size];
        }
    };
}
